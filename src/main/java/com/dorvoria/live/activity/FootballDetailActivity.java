/*
 * Shows one football match's detail screen, built from a forecast request for the match id read
 * from the intent. On success the response fills the header (teams, logos, score, weather, live
 * entries), and on a non-refresh load it also builds the ViewPager tabs from the tag list. Tapping
 * the animated-live entry grows a WebView window, loads the H5 live page once, pins the header and
 * lets the screen rotate; back collapses that window or returns to portrait before it finishes the
 * screen. The collect button sends a collect request and posts the result on EventBus, and a login
 * event reloads the header without rebuilding the tabs.
 */
package com.dorvoria.live.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import app.network.UserSession;
import app.session.model.LoginStateEvent;
import app.session.model.CollectEvent;

import api.ApiObserver;
import api.ApiServiceProvider;

import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.LogUtils;
import com.drasalia.utils.NetworkUtils;
import com.drasalia.utils.ScreenUtils;
import com.drasalia.utils.ToastUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.FootballDetailForecastRequest;
import com.dorvoria.base.network.request.MatchCollectRequest;
import com.dorvoria.base.network.response.FootballDetailForecastResponse;
import com.dorvoria.base.network.response.MatchCollectResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FootballDetailLiveVideoAdapter;
import com.dorvoria.live.adapter.FragmentListPagerAdapter;
import com.dorvoria.live.fragment.FootballDetailDataFragment;
import com.dorvoria.live.fragment.FootballDetailGamingFragment;
import com.dorvoria.live.fragment.FootballDetailInfoFragment;
import com.dorvoria.live.fragment.FootballDetailLineUpFragment;
import com.dorvoria.live.fragment.FootballDetailLiveRoomFragment;
import com.dorvoria.live.fragment.FootballDetailSummaryFragment;
import com.dorvoria.live.fragment.WebViewExpandFragment;
import com.dorvoria.live.utils.UrlRouter;
import com.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path so it can be opened by route; it expects a "match_id"
 * string extra in the intent.
 */
@Route(path = "/mojiety/forecast_detail")
public class FootballDetailActivity extends BaseActivity {

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_host)
    ImageView ivHost;
    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.iv_away)
    ImageView ivAway;
    @BindView(R.id.tv_away_name)
    TextView tvAwayName;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.v_dash_mid)
    View vDashMid;
    @BindView(R.id.tv_match_score)
    TextView tvMatchScore;
    @BindView(R.id.ll_weather)
    LinearLayout llWeather;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_weather_desc)
    TextView tvWeatherDesc;
    @BindView(R.id.tv_match_process_time)
    RoundTextView tvMatchProcessTime;
    @BindView(R.id.tv_half_score)
    TextView tvHalfScore;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_live_anim)
    LinearLayout llLiveAnim;
    @BindView(R.id.ll_live_video)
    LinearLayout llLiveVideo;
    @BindView(R.id.abl_top)
    AppBarLayout ablTop;
    @BindView(R.id.stl_football_detail)
    SlidingTabLayout stlFootballDetail;
    @BindView(R.id.vp_detail)
    ViewPager vpDetail;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.fl_send_text)
    FrameLayout flSendText;
    @BindView(R.id.rll_live)
    RoundLinearLayout rllLive;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.fl_web_container)
    FrameLayout flWebContainer;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;

    /**
     * Bottom sheet that lists the video live sources; built in initPopupWindow and filled with an
     * adapter by updateHeader.
     */
    private PopupWindow popupWindow;
    /**
     * Created in code and added to flWebContainer; its tag holds the URL already loaded, so the H5
     * live page is loaded only on the first tap.
     */
    private WebView webView;
    private ListView videoListView;
    private TextView cancelButton;
    /**
     * Runs the delayed switch back to sensor orientation; its queue is cleared on destroy and on
     * each back press from an open live window.
     */
    private Handler handler = new Handler();

    /**
     * Sent with every forecast and collect request and given to every tab fragment; stays null if
     * the intent has no "match_id" extra.
     */
    private String matchId;
    /**
     * Pager position of the live-room tab, or -1 while no tag of type 1 has been seen;
     * onPageSelected compares against it to pin the header.
     */
    private int liveTabIndex = -1;
    /**
     * Null until the first successful response, so every listener that reads it checks for null
     * first.
     */
    private FootballDetailForecastResponse.RespBean.MatchInfoBean matchInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_detial);
        // Binding must run before any helper below touches a view field.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The match id must be read before loadForecast builds its request.
        readMatchId();
        initWebContainerHeight();
        // The popup has to exist before bindListeners sets listeners on its cancel button and
        // list, and before updateHeader gives the list an adapter.
        initPopupWindow();
        initWebView();
        bindListeners();
        // First load passes false, so the tabs are built from the response.
        loadForecast(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops onLoginStateChanged from reaching a finished screen.
        EventBus.getDefault().unregister(this);
        // Drops any pending sensor-orientation runnable so it cannot fire after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        // The live page's WebView goes with the screen.
        flWebContainer.removeView(webView);
        // The WebView is destroyed only after it has been detached from its container.
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; handleBackPress decides between closing the live window
        // and finishing, so the default back handling never runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Every showLoading call also starts a full load with isRefreash false, which on success
        // rebuilds the tabs as well as the header.
        loadForecast(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the web container at a 15:8 ratio. In portrait the width is the screen width and
        // the height is width*8/15; a 1080 px wide screen gives 1080 by 576.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            LogUtils.print("onConfigurationChanged --", "SCREEN_ORIENTATION_PORTRAIT");
            flWebContainer.getLayoutParams().width = ScreenUtils.getScreenWidth(context);
            flWebContainer.getLayoutParams().height = ScreenUtils.getScreenWidth(context) * 8 / 15;
            ivCollect.setVisibility(View.VISIBLE);
            if (flSendText.getVisibility() == View.INVISIBLE){
                flSendText.setVisibility(View.VISIBLE);
            }
        } else {
            LogUtils.print("onConfigurationChanged --", "SCREEN_ORIENTATION_LANDSCAPE");
            // In landscape the height is the screen height minus 50dp and the status bar, and the
            // width is that times 15/8. For example, 1080 - 150 (50dp at density 3) - 72 = 858
            // high, which gives 1608 wide.
            int width = ScreenUtils.getScreenHeight(context) - DimenUtils.dp2px(50f) - ScreenUtils.getStatusBarHeight(context);
            flWebContainer.getLayoutParams().width = width * 15 / 8;
            flWebContainer.getLayoutParams().height = width;
            // Collect is hidden in landscape. flSendText only toggles between VISIBLE and
            // INVISIBLE, so a GONE state is left as it is, and handleBackPress checks for that
            // state.
            ivCollect.setVisibility(View.GONE);
            if (flSendText.getVisibility() == View.VISIBLE){
                flSendText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 处理比赛详情
     */
    private void updateHeader(FootballDetailForecastResponse.RespBean respBean){
        // The collect icon appears once data has arrived; the stored matchInfo is then what the
        // click listeners read.
        ivCollect.setVisibility(View.VISIBLE);
        matchInfo = respBean.getMatch_info();
        // Without weather data the weather row is removed, and the app-bar offset listener keeps
        // it removed.
        if (matchInfo.getWeather() != null){
            llWeather.setVisibility(View.VISIBLE);
            tvWeather.setText(matchInfo.getWeather().getWeather_desc());
            tvWeatherDesc.setText(matchInfo.getWeather().getWeather_influence());
        } else {
            llWeather.setVisibility(View.GONE);
        }
        if (matchInfo.getLive() != null){
            //显示或隐藏动画直播
            llLiveAnim.setVisibility(TextUtils.isEmpty(matchInfo.getLive().getH5_live_url()) ? View.GONE : View.VISIBLE);
            //显示或隐藏视频直播
            llLiveVideo.setVisibility(matchInfo.getLive().getVideo_live_url_list().isEmpty() ? View.GONE : View.VISIBLE);
            //显示或隐藏分割线
            vDashMid.setVisibility((TextUtils.isEmpty(matchInfo.getLive().getH5_live_url())
                    || matchInfo.getLive().getVideo_live_url_list().isEmpty()) ? View.GONE : View.VISIBLE);
            // A new adapter is set on each response, so the popup always lists the sources from
            // the latest load.
            videoListView.setAdapter(new FootballDetailLiveVideoAdapter(context, matchInfo.getLive().getVideo_live_url_list()));
        }
        tvHostName.setText(matchInfo.getHost_name());
        tvAwayName.setText(matchInfo.getAway_name());
        // Title reads match time, a space, then the match description.
        tvTitle.setText(new StringBuilder().append(matchInfo.getMatch_time()).append(" ").append(matchInfo.getMatch_desc()));
        // The collect icon is selected only when care equals 1; any other value shows it
        // unselected.
        ivCollect.setSelected(matchInfo.getCare() == 1);
        // Both team logos use default_lion as the placeholder while loading and as the fallback on
        // error.
        ImageRequest.Builder hostBuilder = ImageRequestFactory.newBuilder();
        hostBuilder.setUrl(matchInfo.getHost_team_image());
        hostBuilder.setPlaceholder(R.mipmap.default_lion);
        hostBuilder.setError(R.mipmap.default_lion);
        hostBuilder.into(ivHost);
        ImageRequest.Builder awaybuilder = ImageRequestFactory.newBuilder();
        awaybuilder.setUrl(matchInfo.getAway_team_image());
        awaybuilder.setPlaceholder(R.mipmap.default_lion);
        awaybuilder.setError(R.mipmap.default_lion);
        awaybuilder.into(ivAway);

        // Status 0 hides the score and clock and shows the status description in the half-score
        // view at 14sp; every other status shows the score row.
        if (matchInfo.getMatch_status() == 0){
            tvMatchProcessTime.setVisibility(View.GONE);
            tvMatchScore.setVisibility(View.GONE);
            tvHalfScore.setVisibility(View.VISIBLE);
            tvHalfScore.setText(matchInfo.getMatch_status_desc());
            tvHalfScore.setTextSize(14f);
        } else {
            tvMatchScore.setVisibility(View.VISIBLE);
            // The score text is set only when both scores are non-empty; otherwise the view keeps
            // whatever text it had, for example from an earlier load.
            if (!TextUtils.isEmpty(matchInfo.getHost_score()) && !TextUtils.isEmpty(matchInfo.getAway_score())){
                tvMatchScore.setText(new StringBuilder(matchInfo.getHost_score()).append(" - ").append(matchInfo.getAway_score()));
            }
            // The half score is wrapped in brackets, e.g. "1-0" becomes "(1-0)", and the view is
            // hidden when the value is empty.
            tvHalfScore.setVisibility(TextUtils.isEmpty(matchInfo.getHalf_score()) ? View.GONE : View.VISIBLE);
            tvHalfScore.setText(new StringBuilder("(").append(matchInfo.getHalf_score()).append(")"));
            // The running clock text (live_desc) is shown only for status 1.
            if (matchInfo.getMatch_status() == 1){
                tvMatchProcessTime.setVisibility(View.VISIBLE);
                tvMatchProcessTime.setText(matchInfo.getLive_desc());
            } else {
                tvMatchProcessTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理数据操作
     */
    private void handleResponse(FootballDetailForecastResponse response, boolean isRefreash) {
        List<FootballDetailForecastResponse.RespBean> list = response.getResp();
        // Only the first entry of resp is used. A null or empty list leaves the screen as it was,
        // although onFinish still hides the loading view.
        if (list != null && !list.isEmpty()) {
            updateHeader(list.get(0));
            setupTabs(isRefreash, list.get(0));
        }

    }

    private void setupTabs(boolean isRefreash, FootballDetailForecastResponse.RespBean respBean) {
        // A refresh (after login) skips this block, so the existing fragments and pager are kept
        // and only the header changes.
        if (!isRefreash) {
            List<Fragment> fragmentList = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            if (respBean.getTag_list()!= null && !respBean.getTag_list().isEmpty()) {
                for (int i = 0; i < respBean.getTag_list().size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putString("match_id", matchId);
                    FootballDetailForecastResponse.RespBean.TagListBean bean = respBean.getTag_list().get(i);
                    Fragment fragment = null;
                    // Each tag type maps to one fragment. Type 2 and unknown types add neither a
                    // title nor a fragment, so titles and fragments stay index-aligned.
                    switch (bean.getType()) {
                        case 0:
                            titles.add(bean.getName());
                            fragment = new WebViewExpandFragment();
                            bundle.putString("match_id", matchId);
                            // A web tab is given the tag's router value as its page URL.
                            bundle.putString("web_url", bean.getRouter());
                            break;
                        case 1:
                            //记录直播tab在ViewPager中的位置
                            liveTabIndex = fragmentList.size();
                            titles.add(bean.getName());
                            fragment = new FootballDetailLiveRoomFragment();
                            break;
                        case 3:
                            titles.add(bean.getName());
                            fragment = new FootballDetailLineUpFragment();
                            break;
                        case 4:
                            titles.add(bean.getName());
                            fragment = new FootballDetailGamingFragment();
                            break;
                        case 5:
                            titles.add(bean.getName());
                            fragment = new FootballDetailInfoFragment();
                            // info_tab is "intelligence" when show_intelligence is 1, otherwise
                            // "news". is_info is true only when both show_intelligence and
                            // show_news are 1.
                            bundle.putString("info_tab", bean.getShow_intelligence() == 1 ? "intelligence" : "news");
                            bundle.putBoolean("is_info", bean.getShow_intelligence() == 1 && bean.getShow_news() == 1);
                            break;
                        case 6:
                            titles.add(bean.getName());
                            fragment = new FootballDetailDataFragment();
                            break;
                        case 7:
                            titles.add(bean.getName());
                            fragment = new FootballDetailSummaryFragment();
                            break;
                        default:
                            break;
                    }
                    if (fragment != null) {
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);
                    }
                }
            }
            // A live tab shown first pins the header (flags 0) from the start.
            if (liveTabIndex == 0) {
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) flTop.getLayoutParams();
                params.setScrollFlags(0);
            }
            // Setting the offscreen limit to the page count keeps every tab alive, so no fragment
            // is rebuilt while swiping.
            vpDetail.setOffscreenPageLimit(fragmentList.size());
            vpDetail.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
            //如果大于五个就设置为false
            stlFootballDetail.setTabSpaceEqual(fragmentList.size() <= 5);
            // With more than five tabs they scroll at natural width with 20 padding; five or fewer
            // share the width equally with no padding. For example, six tabs give unequal spacing
            // with padding 20.
            stlFootballDetail.setTabPadding(fragmentList.size() <= 5 ? 0 : 20f);
            // The pager must have its adapter before the tab strip is attached, because the strip
            // reads titles from it.
            stlFootballDetail.setViewPager(vpDetail);


        }
    }

    private void loadForecast(boolean isRefreash){
        // The request signs its own parameter map; the sign and the map are sent together.
        BaseRequest request = new FootballDetailForecastRequest(matchId);
        ApiServiceProvider.createApiService().getFootballDetailForecast(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<FootballDetailForecastResponse>(context, false) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Loading is hidden here in both outcomes; failures also switch to the
                        // net-invalid view below.
                        FootballDetailActivity.this.hideLoading();
                    }

                    @Override
                    protected void showFailureMessage(FootballDetailForecastResponse response) {
                        super.showFailureMessage(response);
                        FootballDetailActivity.this.showNetInvalid();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        FootballDetailActivity.this.showNetInvalid();
                    }

                    @Override
                    protected void onSuccess(FootballDetailForecastResponse response) {
                        // isRefreash is passed through so that only a non-refresh load builds the
                        // tabs.
                        handleResponse(response, isRefreash);
                    }
                });
    }

    private void animateLiveWindow(boolean isFullScreen){
        // The window height animates between 159dp when collapsed and screen width*8/15 when open.
        // On a 1080 px screen at density 3, that is 477 to 576 px over 300 ms.
        int start = DimenUtils.dp2px(159f);
        int end = ScreenUtils.getScreenWidth(context) * 8 / 15;
        ValueAnimator animatorSize = ValueAnimator.ofInt(isFullScreen ? start : end, isFullScreen ? end : start);
        animatorSize.setInterpolator(new LinearInterpolator());//设置插值器
        animatorSize.setDuration(300);
        animatorSize.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast requires flWebContainer's parent to be a LinearLayout. setLayoutParams
                // is called on every frame so each new height triggers a layout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) flWebContainer.getLayoutParams();
                lp.height = (int) animation.getAnimatedValue();
                flWebContainer.setLayoutParams(lp);
            }
        });
        animatorSize.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // When opening, llLive is shown at the start so the growing window and the alpha
                // fade from 0.2 to 1 are visible.
                if (isFullScreen){
                    llLive.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When closing, llLive is hidden only at the end, so it stays on screen while it
                // shrinks and fades to 0.2.
                if (!isFullScreen) {
                    llLive.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSize.start();

        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(llLive, "alpha", isFullScreen ? 0.2f : 1f, isFullScreen ? 1f : 0.2f).setDuration(300);
        animatorAlpha.start();
    }

    private void handleBackPress(){
        // A visible llLive means the live window is open; otherwise back simply finishes.
        if (llLive.getVisibility() == View.VISIBLE) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                animateLiveWindow(false);
                if (flSendText.getVisibility() == View.GONE) {
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) flTop.getLayoutParams();
                    // Scrolling with exit-until-collapsed lets the
                    // header collapse again. This is restored only when flSendText is GONE.
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                }
                // Locking portrait stops sensor rotation once the window is closed, and any
                // pending switch back to sensor is cancelled.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                handler.removeCallbacksAndMessages(null);
            } else {
                // From landscape, back only forces portrait and leaves the window open. After 3 s
                // the orientation goes back to sensor so the user can rotate again; earlier
                // runnables are cleared first so repeated presses do not stack.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //将屏幕显示方向设置为随传感器自动旋转
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                }, 3000);
            }
        } else {
            finish();
        }
    }

    /**
     * 获取matchId
     */
    private void readMatchId() {
        if (getIntent() != null) {
            // With no intent, matchId stays null.
            matchId = getIntent().getStringExtra("match_id");
        }
    }

    private void initPopupWindow(){
        // The view is inflated without a parent, so the popup's own size arguments below decide
        // its layout.
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.layout_football_detail_video, null);
        videoListView = view.findViewById(R.id.list_view_video);
        cancelButton = view.findViewById(R.id.tv_cancel);

        // Full width and wrapped height, shown at the bottom by showVideoPopup.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.footballDetailAnim);//使用style设置POPUP动画
        popupWindow.setOutsideTouchable(true);
        // Being focusable and outside-touchable lets a tap outside or back dismiss the popup,
        // which in turn restores the window dim.
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    /**
     * 初始化webView容器高度
     */
    private void initWebContainerHeight(){
        // Same 15:8 rule as in portrait, e.g. 1080 wide gives 576 high; this is also the open
        // height used by animateLiveWindow.
        flWebContainer.getLayoutParams().height = ScreenUtils.getScreenWidth(context) * 8 / 15;
    }

    private void bindListeners(){
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });
        ablTop.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Header content hides once the collapse offset reaches llTop's height minus the
                // title bar minus 25dp. For example, 900 - 150 - 75 = 675, so an offset of -700
                // hides it.
                if (-verticalOffset >= llTop.getHeight() - flTitle.getHeight() - DimenUtils.dp2px(25f)) {
                    llTop.setVisibility(View.INVISIBLE);
                    llWeather.setVisibility(View.GONE);
                } else {
                    llTop.setVisibility(View.VISIBLE);
                    // the weather row comes back only for a match that has weather
                    llWeather.setVisibility(matchInfo != null && matchInfo.getWeather() != null ? View.VISIBLE : View.GONE);
                }
            }
        });
        llLiveAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The H5 page is loaded only while the tag is empty; later taps reuse the page
                // already loaded.
                animateLiveWindow(true);
                if (matchInfo != null && matchInfo.getLive() != null) {
                    if (TextUtils.isEmpty((String) webView.getTag())) {
                        webView.loadUrl(matchInfo.getLive().getH5_live_url());
                        webView.setTag(matchInfo.getLive().getH5_live_url());
                    }
                }

                // Flags 0 pin the header while the live window is open, and sensor orientation
                // lets the user turn the screen to a wide view.
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) flTop.getLayoutParams();
                params.setScrollFlags(0);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        });
        llNetError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry only runs with a network and a WebView; reload repeats the last URL, and
                // onPageStarted hides the error view again.
                if (NetworkUtils.isNetworkAvailable() && webView != null) {
                    webView.reload();
                }
            }
        });

        vpDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) flTop.getLayoutParams();
                // The header stays pinned on the live tab or while the live window is open; any
                // other page gets scroll | exitUntilCollapsed. setLayoutParams is needed for
                // the new flags to take effect.
                params.setScrollFlags((position == liveTabIndex || llLive.getVisibility() == View.VISIBLE) ? 0
                        : AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                // Without this call the new flags would not take effect.
                flTop.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in check and request are handled in toggleCollect.
                toggleCollect();
            }
        });

        llLiveVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoPopup();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // position indexes the same list that updateHeader gave to the adapter.
                if (matchInfo != null && matchInfo.getLive() != null && matchInfo.getLive().getVideo_live_url_list() != null && !matchInfo.getLive().getVideo_live_url_list().isEmpty()){
                    UrlRouter.handleRouterUrl(context, matchInfo.getLive().getVideo_live_url_list().get(position).getUrl());
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Any earlier WebView is destroyed before a new one is made.
        if (webView != null) {
            webView.destroy();
        }
        webView = new WebView(this);
        // Not focusable, so it does not take focus from the rest of the screen.
        webView.setFocusable(false);
        webView.getSettings().setJavaScriptEnabled(true);
        //自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        //不使用缓存，只从网络获取数据
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 开启localstorage
        webView.getSettings().setDomStorageEnabled(true);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // The client switches between the page and llNetError on load start and on errors.
        webView.setWebViewClient(new DetailWebViewClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许加载混合内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Added to the container that initWebContainerHeight has already sized.
        flWebContainer.addView(webView);
    }

    /**
     * Only one of webView and llNetError is visible at a time: a page start shows the page, and a
     * failed main frame shows the error view.
     */
    private class DetailWebViewClient extends WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page load clears an earlier error state.
            llNetError.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }

        /**
         * This overload is called only on API 23 and above, and also for failed subresources, so
         * only a failed main frame hides the page.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                llNetError.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels that load.
            handler.cancel();
        }
    }

    private void toggleCollect(){
        // Logged out, the login screen opens instead. After login, the LoginStateEvent reloads
        // the header so the collect icon matches the account.
        if (UserSession.getInstance().isLoggedIn()) {
            // The second argument is a fixed value sent with every collect request.
            BaseRequest request = new MatchCollectRequest(matchId, "200");
            ApiServiceProvider.createApiService().matchCollect(request.getSign(), request.getRequestMap())
                    .compose(bindToLifecycle())
                    .compose(new ResponseTransformer())
                    .subscribe(new ApiObserver<MatchCollectResponse>(context, false) {
                        @Override
                        protected void onSuccess(MatchCollectResponse response) {
                            // The icon follows collect_status from the response, not a local
                            // toggle. The CollectEvent lets other subscribers update the same
                            // match.
                            if (response.getResp() != null && !response.getResp().isEmpty()) {
                                MatchCollectResponse.RespBean respBean = response.getResp().get(0);
                                ToastUtils.showToast(respBean.getCollect_msg());
                                ivCollect.setSelected(respBean.getCollect_status() == 1);
                                EventBus.getDefault().post(new CollectEvent(respBean.getCollect_status(), matchId));
                            }
                        }
                    });
        } else {
            // Opens login with no extras and a slide-in transition.
            navigateTo(LoginActivity.class, null);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }

    }

    private void showVideoPopup() {
        // The whole window dims to 0.5 alpha while the popup is up; the dismiss listener, set anew
        // on each call, puts it back to 1.0.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        // Anchored to the bottom of the decor view, so it slides up over the full screen.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * POSTING delivers on the poster's thread. The reload passes true, so only the header and
     * collect state update and the tabs stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginStateChanged(LoginStateEvent event) {
        //登录完成后刷新关注状态
        loadForecast(true);
    }

}
