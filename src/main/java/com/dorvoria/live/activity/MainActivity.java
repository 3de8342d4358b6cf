/*
 * Hosts the app's five bottom-tab pages behind a splash overlay. onCreate binds the views and
 * registers for events. It then asks for storage and phone-state permissions, builds the tab
 * descriptors and fragments, wires the navigation bar and the splash tap, and sends the push
 * device id to the server. Finally it loads system parameters (which supply the splash image and
 * its router link) and starts a 2.5 s fade on the splash. When the fade ends, the overlay is
 * hidden and tab 0 is shown. Later taps pass their index to switchFragment, so fragments and
 * navigationBeans must keep the same order. A sticky push-registration event sends the device id
 * again, and a second back press within two seconds kills the process.
 */
package com.dorvoria.live.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.network.UserSession;
import app.core.base.event.PushRegisteredEvent;
import api.ApiObserver;
import api.ApiServiceProvider;
import app.image.loader.ImageRequestFactory;
import app.image.config.ImageRequest;
import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.telralor.customviews.bottomNavigation.NavigationBar;
import com.telralor.customviews.bottomNavigation.NavigationBean;
import com.telralor.customviews.bottomNavigation.NavigationOnClickCallBack;
import com.drasalia.utils.ActivityStack;
import com.drasalia.utils.LogUtils;
import com.drasalia.utils.ScreenUtils;
import com.drasalia.utils.ToastUtils;
import com.drasalia.utils.permisson.PermissionListener;
import com.drasalia.utils.permisson.PermissionRequester;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.DeviceDataRequest;
import com.dorvoria.base.network.request.SystemParamsRequest;
import com.dorvoria.base.network.response.BaseResponse;
import com.dorvoria.base.network.response.SystemParamsResponse;
import com.dorvoria.base.utils.ChannelUtil;
import com.dorvoria.live.R;
import com.dorvoria.live.fragment.MainComparisonFragment;
import com.dorvoria.live.fragment.MainHomeFragment;
import com.dorvoria.live.fragment.MainMatchFragment;
import com.dorvoria.live.fragment.MainMeFragment;
import com.dorvoria.live.fragment.MainNewsFragment;
import com.dorvoria.live.service.MyAliMessageIntentService;
import com.dorvoria.live.utils.UrlRouter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route annotation lets the router open this activity by path; the fragment list and the
 * splash router link live for the life of this instance.
 */
@Route(path = "/mojiety/main")
public class MainActivity extends BaseActivity {

    /**
     * Container that switchFragment adds the tab fragments into; initFragments empties it first.
     */
    @BindView(R.id.fl_main_container)
    FrameLayout flMainContainer;
    /**
     * Receives navigationBeans in initListeners; the positions it reports index straight into
     * fragments.
     */
    @BindView(R.id.nb_main)
    NavigationBar nbMain;
    /**
     * Splash image whose alpha is animated; loadSystemParams loads the remote splash picture into
     * it.
     */
    @BindView(R.id.iv_flash)
    ImageView ivFlash;
    /**
     * Bottom strip of the splash, sized and given its picture in startSplashAnimation.
     */
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    /**
     * Splash overlay, hidden when the fade ends; taps on it route to routerUrl.
     */
    @BindView(R.id.fl_flash)
    FrameLayout flFlash;

    /**
     * Tab pages in tab order; index i belongs to the descriptor at index i of navigationBeans.
     */
    private List<Fragment> fragments;
    private List<NavigationBean> navigationBeans;
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Router link of the splash, set by loadSystemParams; it stays null until that request
     * succeeds, and an early tap passes null to the router.
     */
    private String routerUrl;

    /**
     * Builds one tab descriptor, decoding both icons from resources and giving every tab the same
     * selected and unselected text colours; isSelect marks the tab that starts highlighted.
     */
    private NavigationBean createTab(boolean isSelect, String name, int selectedResId, int unselectedResId) {
        NavigationBean navigationBean = new NavigationBean();
        navigationBean.setSelect(isSelect);
        navigationBean.setTabName(name);
        navigationBean.setSelectedTabBitmap(BitmapFactory.decodeResource(getResources(), selectedResId));
        navigationBean.setUnselectedBitmap(BitmapFactory.decodeResource(getResources(), unselectedResId));
        navigationBean.setSelectedNameColor(R.color.main_color);
        navigationBean.setUnselectedNameColor(R.color.tab_text_unselect);
        return navigationBean;
    }

    /**
     * Rebuilds both lists in tab order. After a restore, the fragment manager already holds the
     * earlier fragments. Each one is therefore looked up by its class simple name (the tag that
     * switchFragment adds it under) and reused, and a new one is made only when none is found.
     */
    private void initFragments(Bundle savedInstanceState) {
        // Drops any views already in the container before the pages are rebuilt.
        flMainContainer.removeAllViews();

        fragments = new ArrayList<>();
        navigationBeans = new ArrayList<>();

        ////导航栏标题与图标///////////////////////////////////////////////////////////////////////////////////////////////
        navigationBeans.add(createTab(true, getResources().getString(R.string.main_bottom_live_hall),
                R.mipmap.tab_live_select, R.mipmap.tab_live_unselect));
        // Only the first tab is marked selected, matching the switchFragment(0) call when the
        // splash ends; the others start unselected.
        navigationBeans.add(createTab(false, getResources().getString(R.string.main_bottom_data_match),
                R.mipmap.tab_data_select, R.mipmap.tab_data_unselect));
        navigationBeans.add(createTab(false, getResources().getString(R.string.main_bottom_schedule),
                R.mipmap.tab_match_schedule_select, R.mipmap.tab_match_schedule_unselect));
        navigationBeans.add(createTab(false, getResources().getString(R.string.main_bottom_compettive_game),
                R.mipmap.tab_match_select, R.mipmap.tab_match_unselect));
        navigationBeans.add(createTab(false, getResources().getString(R.string.main_bottom_me),
                R.mipmap.tab_me_select, R.mipmap.tab_me_unselect));
        ////导航栏标题与图标//////////////////////////////////////////////////////////////////////////////////////////////
        MainHomeFragment homeFragment = null;
        MainComparisonFragment comparisonFragment = null;
        MainMatchFragment matchFragment = null;
        MainNewsFragment newsFragment = null;
        MainMeFragment meFragment = null;
        // Lookups run only on a restore; on a fresh start all five stay null and are created
        // below.
        if (savedInstanceState != null) {
            homeFragment = (MainHomeFragment) getSupportFragmentManager().findFragmentByTag(MainHomeFragment.class.getSimpleName());
            comparisonFragment = (MainComparisonFragment) getSupportFragmentManager().findFragmentByTag(MainComparisonFragment.class.getSimpleName());
            matchFragment = (MainMatchFragment) getSupportFragmentManager().findFragmentByTag(MainMatchFragment.class.getSimpleName());
            newsFragment = (MainNewsFragment) getSupportFragmentManager().findFragmentByTag(MainNewsFragment.class.getSimpleName());
            meFragment = (MainMeFragment) getSupportFragmentManager().findFragmentByTag(MainMeFragment.class.getSimpleName());
        }

        ////添加Fragment//////////////////////////////////////////////////////////////////////////////////////////////
        homeFragment = homeFragment == null ? new MainHomeFragment() : homeFragment;
        // The order of these adds fixes positions 0 to 4 (home, comparison, match, news, me) and
        // has to line up with the descriptor order above.
        fragments.add(homeFragment);
        comparisonFragment = comparisonFragment == null ? new MainComparisonFragment() : comparisonFragment;
        fragments.add(comparisonFragment);
        matchFragment = matchFragment == null ? new MainMatchFragment() : matchFragment;
        fragments.add(matchFragment);
        newsFragment = newsFragment == null ? new MainNewsFragment() : newsFragment;
        fragments.add(newsFragment);
        meFragment = meFragment == null ? new MainMeFragment() : meFragment;
        fragments.add(meFragment);
        ////添加Fragment//////////////////////////////////////////////////////////////////////////////////////////////
    }

    /**
     * Posts the device id to the server, with the request map signed by the request object,
     * through the lifecycle binding and the response transformer. Only success is handled here, by
     * logging; anything else is left to ApiObserver.
     */
    private void registerDevice(String deviceId) {
        BaseRequest request = new DeviceDataRequest(deviceId);
        ApiServiceProvider.createApiService()
                .postDeviceData(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<BaseResponse>(context, false, false) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        LogUtils.print("onReceiveClientId", "发送成功");
                    }
                });
    }

    /**
     * Builds a single transaction that shows the fragment at position and hides all the others.
     * The target is added on first use, under its class simple name, which is the tag
     * initFragments searches for after a restore. Example: the first tap on position 2 adds and
     * shows the match fragment and hides indices 0, 1, 3 and 4. A position outside 0 to 4 hides
     * every page and shows none.
     */
    private void switchFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int index = 0; index < fragments.size(); index++) {
            Fragment fragment = fragments.get(index);
            if (position == index) {
                // The check means a fragment is added only once, since adding one that is already
                // added throws.
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_main_container, fragment, fragment.getClass().getSimpleName());
                }
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // The splash animation's end calls this too, and it can come after the state is saved (the
        // app left during the splash) or after the activity is gone (a turn).
        transaction.commitAllowingStateLoss();
    }

    /**
     * 退出app
     */
    private void exitApp() {
        // Finishes every activity tracked by ActivityStack and lets the analytics library save its
        // data. Both steps come before killProcess, because nothing after that call runs.
        ActivityStack.finishAllActivities();
        MobclickAgent.onKillProcess(this);
        Process.killProcess(Process.myPid());
    }

    /**
     * 系统参数-请求
     */
    private void loadSystemParams() {
        // Requests the system parameters and uses only the first entry. A null or empty list
        // leaves the splash image and routerUrl untouched.
        BaseRequest request = new SystemParamsRequest();
        ApiServiceProvider.createApiService()
                .getSystemParams(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<SystemParamsResponse>(context, false, false) {
                    @Override
                    protected void onSuccess(SystemParamsResponse response) {
                        List<SystemParamsResponse.RespBean> resp = response.getResp();
                        if (resp == null || resp.isEmpty()) {
                            return;
                        }
                        // The first entry's splash_screen supplies both the image URL and the
                        // router link.
                        SystemParamsResponse.RespBean item = resp.get(0);

                        ////启动页广告///////////////////////////////////////////////////////////////////////////////////////////////////////////
                        ImageRequest.Builder adRequestBuilder = ImageRequestFactory.newBuilder();
                        // The image goes into ivFlash while it is fading in; if it arrives after
                        // the fade ends, the overlay is already gone.
                        adRequestBuilder.setUrl(item.getSplash_screen().getUrl());
                        adRequestBuilder.into(ivFlash);
                        // Kept for the flFlash click handler set in initListeners.
                        routerUrl = item.getSplash_screen().getRouter();
                        ////启动页广告///////////////////////////////////////////////////////////////////////////////////////////////////////////
                    }
                });
    }

    /**
     * 启动 启动页 动画
     */
    private void startSplashAnimation() {
        // The strip takes the full screen width, and its height is width * 6 / 25 in integer math;
        // for example, a 1080 px width gives 6480 / 25 = 259 px, pinned to the bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenWidth(context) * 6 / 25);
        layoutParams.gravity = Gravity.BOTTOM;
        ivBottom.setLayoutParams(layoutParams);
        // The launch picture is chosen by whether the channel name contains the given marker.
        ivBottom.setBackgroundResource(ChannelUtil.getChannelName().contains("yingyongbao") ?
                R.mipmap.ic_launch_yyb : R.mipmap.ic_launch_default);

        // Fades ivFlash from 0.6 to full opacity over 2500 ms; the end callback is the only place
        // that hides the splash and shows the first tab.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivFlash, "alpha", 0.6f, 1.0f);
        animator.setDuration(2500);
        animator.start();
        // The listener is added after start() but still gets onAnimationEnd, because the animation
        // ends on a later frame; the start callback it might miss is empty.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Until this point no fragment has been added, so the container behind the splash
                // is empty. ObjectAnimator also calls onAnimationEnd after a cancel, so a
                // cancelled fade still reveals the tabs.
                flFlash.setVisibility(View.GONE);
                switchFragment(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Requests storage read/write and phone state. All three listener callbacks are empty, so
        // nothing here depends on the user's answer.
        PermissionRequester permissionRequester = new PermissionRequester(MainActivity.this);
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }

            @Override
            public void onNeverAskAgain(List<String> allPermissions) {
            }
        };
        permissionRequester.requestPermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        }, permissionListener);
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        // Needs navigationBeans, so it must run after initFragments; each tap position goes
        // straight to switchFragment.
        nbMain.initNavigation(navigationBeans, new NavigationOnClickCallBack() {
            @Override
            public void clickTab(int position, NavigationBean bean) {
                switchFragment(position);
            }
        });
        // A splash tap routes to routerUrl, which is still null if the system parameters have not
        // arrived.
        flFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.handleRouterUrl(context, routerUrl);
            }
        });
    }

    /**
     * Because the subscription is sticky, an event posted before registration is delivered
     * synchronously inside the register call in onCreate. The handler reads the push device id,
     * stores it as the session id and sends it to the server again, on top of the call made in
     * onCreate.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onPushRegistered(PushRegisteredEvent event) {
        LogUtils.print("onReceiveClientId", " ali:" + PushServiceFactory.getCloudPushService().getDeviceId());
        UserSession.getInstance().setSessionId(PushServiceFactory.getCloudPushService().getDeviceId());
        registerDevice(PushServiceFactory.getCloudPushService().getDeviceId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already false when the base class's onCreate
        // runs.
        loadingEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // May deliver a sticky PushRegisteredEvent right away, which calls registerDevice before
        // the fragments and listeners below exist; that handler touches no views.
        EventBus.getDefault().register(this);

        // The permission result is not awaited; setup carries on at once.
        requestPermissions();

        ////初始化页面///////////////////////////////////////////////////////////////////////////////////////////////////////
        initFragments(savedInstanceState);
        // Must follow initFragments, which fills navigationBeans.
        initListeners();
        ////初始化页面///////////////////////////////////////////////////////////////////////////////////////////////////////

        PushServiceFactory.getCloudPushService().setPushIntentService(MyAliMessageIntentService.class);
        // Sends the device id known now; onPushRegistered sends it again once registration is
        // reported.
        registerDevice(PushServiceFactory.getCloudPushService().getDeviceId());

        loadSystemParams();
        // The fade runs while the system parameters load; tab 0 appears only when the fade ends.
        startSplashAnimation();
        // 推送或外部传入的路由
        UrlRouter.handleRouterUrl(context, getIntent().getStringExtra("router"));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; without it, EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the first down event of the back key, ignoring auto-repeats.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            // Two presses within 2000 ms exit. For example, a press at t=10000 shows the toast and
            // stores 10000; a press at 11500 (difference 1500) exits, while one at 12500
            // (difference 2500) shows the toast again and restarts the window. A gap of exactly
            // 2000 exits.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showToast(getResources().getString(R.string.toast_exit_app));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                exitApp();
            }
            // The back key is consumed in both branches, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
