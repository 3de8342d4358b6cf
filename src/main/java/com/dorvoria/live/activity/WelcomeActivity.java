/*
 * Splash screen that decides where the app starts. onCreate first closes a duplicate launcher
 * start. Otherwise it reads the optional "router" extra, sizes the bottom image, and starts
 * checking any saved token alongside the agreement flow. Nothing moves on until the agreement is
 * accepted, now or earlier. Acceptance starts a one-second fade, and at its end the app either
 * opens the web home at once or asks the server for the launch barrier, whose answer picks the web
 * or native home. UserSession holds the shared flags, URL and token, and routerPath is handed on
 * to the native home.
 */
package com.dorvoria.live.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.UserSession;
import api.ApiObserver;
import api.ApiServiceProvider;
import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drasalia.utils.ActivityStack;
import com.drasalia.utils.ScreenUtils;
import com.drasalia.utils.SpUtils;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.LaunchBarrierRequest;
import com.dorvoria.base.network.request.UserTokenVerifyRequest;
import com.dorvoria.base.network.response.LaunchBarrierResponse;
import com.dorvoria.base.network.response.LoginResponse;
import com.dorvoria.base.utils.ChannelUtil;
import com.dorvoria.base.utils.CustomDialog;
import com.dorvoria.live.R;
import com.network.exception.ApiException;

import java.util.List;

/**
 * desc: 启动页
 */
@Route(path = "/mojiety/welcome")
public class WelcomeActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; setupBottomImage sizes it and picks its background.
     */
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    /**
     * Faded in by playSplashFade; the end of that fade is what triggers navigation.
     */
    @BindView(R.id.fl_flash)
    FrameLayout flFlash;

    /**
     * Value of the launching intent's "router" extra, read in onCreate before any navigation;
     * stays null when the extra is absent and is passed unchanged to MainActivity.
     */
    private String routerPath;

    /**
     * 保存登录信息
     */
    private void saveLoginInfo(LoginResponse response) {
        // Only the first entry of the response list is stored; a null or empty list leaves the
        // session unchanged.
        List<LoginResponse.RespBean> datalist = response.getResp();
        if (datalist == null || datalist.isEmpty()) {
            return;
        }
        LoginResponse.RespBean bean = datalist.get(0);
        UserSession.getInstance().saveLoginInfo(bean);
    }

    /**
     * 获取屏障
     */
    private void requestLaunchBarrier() {
        // Asks the server whether the web home is open. Each callback below ends by leaving the
        // splash screen, so a failed call or an empty answer still gets the user to the native
        // home.
        BaseRequest baseRequest = new LaunchBarrierRequest();
        ApiServiceProvider.createApiService()
                .getLaunchBarrier(baseRequest.getSign(), baseRequest.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<LaunchBarrierResponse>(this) {
                    @Override
                    protected void showFailureMessage(LaunchBarrierResponse baseBean) {
                        // The base handling runs first, then the native home opens as the
                        // fallback.
                        super.showFailureMessage(baseBean);
                        openNativeHome();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Same fallback as a failure message: base error handling first, then the
                        // native home.
                        super.onError(e);
                        openNativeHome();
                    }

                    @Override
                    protected void onSuccess(LaunchBarrierResponse baseBean) {
                        List<LaunchBarrierResponse.RespBean> datalist = baseBean.getResp();
                        // An empty resp list goes native too, as a failed call does.
                        if (datalist != null && !datalist.isEmpty()) {
                            LaunchBarrierResponse.RespBean bean = datalist.get(0);
                            // A barrier_state of 0 turns the web home on and any other value turns
                            // it off. The URL is stored even when it is off, and the flag saved in
                            // the session is what the branch below and later fades read.
                            UserSession.getInstance().setH5Enabled(bean.getBarrier_state() == 0);
                            UserSession.getInstance().setH5Url(bean.getUnbarrier_url());
                            if (UserSession.getInstance().isH5Enabled()) {
                                openH5Home();
                            } else {
                                openNativeHome();
                            }
                        } else {
                            openNativeHome();
                        }
                    }
                });
    }

    /**
     * 打开H5主页
     */
    private void openH5Home() {
        // Opens the stored web URL as the main screen (is_main true), then finishes the splash so
        // it is removed from the back stack.
        Bundle bundle = new Bundle();
        bundle.putString("web_url", UserSession.getInstance().getH5Url());
        bundle.putBoolean("is_main", true);
        navigateTo(PublicWebActivity.class, bundle);
        finish();
    }

    /**
     * 进入原生主页
     */
    private void openNativeHome() {
        Bundle bundle = new Bundle();
        // routerPath may be null; it is passed on as is.
        bundle.putString("router", routerPath);
        navigateTo(MainActivity.class, bundle);
        finish();
        // Called after finish so the closing transition uses the no-animation resources instead of
        // the default.
        overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
    }

    /**
     * 闪屏动画结束后决定跳转
     */
    private void playSplashFade() {
        // Fades the splash frame from 40% to full opacity over 1000 ms; only the end callback does
        // any work.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(flFlash, "alpha", 0.4F, 1.0F);
        objectAnimator.setDuration(1000L);
        objectAnimator.start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the session already reports the web home enabled, the barrier request is
                // skipped and the stored URL is used directly; otherwise the server decides.
                if (UserSession.getInstance().isH5Enabled()) {// 走H5
                    openH5Home();
                } else {
                    requestLaunchBarrier();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void readRouterFromIntent() {
        if (getIntent() != null) {
            // getStringExtra returns null when no "router" extra was sent.
            routerPath = getIntent().getStringExtra("router");
        }
    }

    private void checkUserAgreement() {
        // An earlier acceptance skips the dialog and goes straight to the fade.
        if (UserSession.getInstance().isUserAgreed()) {
            playSplashFade();
            return;
        }

        CustomDialog.Builder builder = new CustomDialog.Builder(this, R.layout.dialog_user_agreement);
        builder.setThemeResId(R.style.BottomDialog);
        builder.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back and outside touches cannot close the dialog, so only the two buttons set below lead
        // anywhere.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        final CustomDialog dialog = builder.create();

        TextView textView = (TextView) builder.getView(R.id.tv_content);
        // 文案中的 1、2、3、4 标记两段链接的起止位置
        String text = getString(R.string.welcome_user_agreement);
        // Each marker is found after the earlier ones are removed, so every index is a position in
        // the final marker-free text. For example, "a1bc2de3fg4h" gives startProtocol 1, then
        // endProtocol 3 in "abc2de3fg4h", startPrivacy 5 in "abcde3fg4h" and endPrivacy 7 in
        // "abcdefg4h", leaving "abcdefgh". The string must hold each digit 1 to 4 exactly once,
        // because replace removes every copy.
        int startProtocol = text.indexOf("1");
        text = text.replace("1", "");
        int endProtocol = text.indexOf("2");
        text = text.replace("2", "");
        int startPrivacy = text.indexOf("3");
        text = text.replace("3", "");
        int endPrivacy = text.indexOf("4");
        text = text.replace("4", "");
        SpannableStringBuilder builderSpan = new SpannableStringBuilder(text);
        ForegroundColorSpan colorProtocol = new ForegroundColorSpan(Color.parseColor("#2C79F8"));
        ForegroundColorSpan colorPrivacy = new ForegroundColorSpan(Color.parseColor("#2C79F8"));
        // Spans end at the marker index plus one, so each range also takes the character that
        // followed its closing marker: in the example above, [1,4) covers "bcd" and [5,8) covers
        // "fgh".
        builderSpan.setSpan(colorProtocol, startProtocol, endProtocol + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builderSpan.setSpan(colorPrivacy, startPrivacy, endPrivacy + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan protocolClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the span's default link colour and underline are not
                // applied; the ForegroundColorSpan set above supplies the colour.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // The base address comes from the sportsapi.service_url system property, with a
                // built-in fallback; the dialog stays open behind the page that opens.
                bundle.putString("web_url", System.getProperty("sportsapi.service_url", "https://service.example/") + "app/static/userserviceprotocol.html");
                navigateTo(PublicWebActivity.class, bundle);
            }
        };

        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // Uses the same base address rule as the protocol link, with the privacy page
                // path.
                bundle.putString("web_url", System.getProperty("sportsapi.service_url", "https://service.example/") + "app/static/privacypolicy.html");
                navigateTo(PublicWebActivity.class, bundle);
            }
        };

        builderSpan.setSpan(protocolClickableSpan, startProtocol, endProtocol + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builderSpan.setSpan(privacyClickableSpan, startPrivacy, endPrivacy + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builderSpan);

        builder.setClickListener(R.id.tv_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 标识同意
                UserSession.getInstance().setUserAgreed(true);
                // The flag is saved before the fade starts, so checkUserAgreement skips the dialog
                // whenever it later finds the flag set.
                dialog.dismiss();
                playSplashFade();
            }
        });

        builder.setClickListener(R.id.tv_exit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                // Declining closes this screen and then asks ActivityStack to finish the rest; the
                // agreement flag stays unset, so the dialog shows again next time.
                ActivityStack.finishAllActivities();
            }
        });

        dialog.showSafely();
    }

    private void setupBottomImage() {
        // The bottom image spans the screen width at a 25:6 ratio; for example, a screen 1080 px
        // wide gives 1080*6/25 = 259 px high after integer division.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ScreenUtils.getScreenWidth(context),
                ScreenUtils.getScreenWidth(context) * 6 / 25);
        layoutParams.gravity = Gravity.BOTTOM;
        ivBottom.setLayoutParams(layoutParams);

        String channel = ChannelUtil.getChannelName();
        // A substring match on the channel name chooses which of the two bottom images is shown.
        ivBottom.setBackgroundResource(channel.contains("yingyongbao") ? R.mipmap.ic_welcome_bottom_1 : R.mipmap.ic_welcome_bottom_2);
    }

    /**
     * 验证账号
     */
    private void verifyUserToken() {
        // A missing token reads as the empty default; then no request is sent and the session
        // token is left as it was.
        String token = SpUtils.getPreference("token", "");

        if (TextUtils.isEmpty(token)) {
            return;
        }

        // The token goes into the session before the request, so it is there even if verification
        // fails.
        UserSession.getInstance().setToken(token);

        BaseRequest request = new UserTokenVerifyRequest(token, UserSession.getInstance().getSessionId());
        // Only success is handled here, by saving the first login entry; failures are left to
        // ApiObserver's own handling.
        ApiServiceProvider.createApiService()
                .verifyUserToken(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<LoginResponse>(this, false, false) {
                    @Override
                    protected void onSuccess(LoginResponse baseBean) {
                        saveLoginInfo(baseBean);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while BaseActivity.onCreate
        // runs.
        loadingEnabled = false;
        super.onCreate(savedInstanceState);

        // A launcher MAIN start while this is not the task's root means a task for the app already
        // exists; the splash closes at once, before any layout, leaving the activities already in
        // that task.
        if (!isTaskRoot() && getIntent() != null) {
            String action = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_welcome);
        // Binding must come before setupBottomImage and the fade, which use the bound views;
        // reading the router first ensures routerPath is set before any path reaches
        // openNativeHome.
        ButterKnife.bind(this);
        readRouterFromIntent();
        setupBottomImage();
        checkUserAgreement();
        // Token verification starts without waiting for the agreement dialog or the fade; the two
        // proceed independently.
        verifyUserToken();
    }
}
