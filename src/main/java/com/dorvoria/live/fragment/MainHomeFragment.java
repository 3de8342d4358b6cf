/*
 * Builds a football home feed whose sections appear in the order the server's sortList gives.
 * Section rows are rebuilt only on refresh, while the paged news rows are appended on both refresh
 * and load-more, with nextPage carrying the paging cursor between requests. Alongside the feed it
 * loads a floating bottom banner and, on every resume, a possible alert that either opens an
 * update dialog or shows an advert dialog. Closing or tapping the advert reports the close to the
 * server, and tapping the advert or the banner hands their router strings to UrlRouter.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import app.network.transformer.ResponseTransformer;
import api.ApiObserver;
import api.ApiServiceProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.LogUtils;
import com.drasalia.utils.ScreenUtils;
import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.CloseAdvertRequest;
import com.dorvoria.base.network.request.HomeAlertRequest;
import com.dorvoria.base.network.request.HomeOperateRequest;
import com.dorvoria.base.network.request.MainFootballHomeRequest;
import com.dorvoria.base.network.response.BaseResponse;
import com.dorvoria.base.network.response.HomeAlertResponse;
import com.dorvoria.base.network.response.HomeOperateResponse;
import com.dorvoria.base.network.response.MainFootballHomeResponse;
import com.dorvoria.base.network.response.MainFootballHomeResponse.RespBean.LiveNewsBean;
import com.dorvoria.base.utils.CustomDialog;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.MainFootballAdapter;
import com.dorvoria.live.model.FootballHomeItem;
import com.dorvoria.live.utils.AppUpdateHelper;
import com.dorvoria.live.utils.UrlRouter;
import com.network.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFragment extends BaseFragment {
    @BindView(R.id.srl_main)
    SmartRefreshLayout srlMain;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.fl_float_bottom)
    FrameLayout flFloatBottom;
    @BindView(R.id.iv_float_bottom)
    ImageView ivFloatBottom;
    @BindView(R.id.v_close_bottom)
    View vCloseBottom;

    /**
     * Built in initRecyclerView over items itself; renderHome edits that list and then calls
     * refreshData.
     */
    private MainFootballAdapter adapter;
    private List<FootballHomeItem> items;
    /**
     * Page cursor from the last non-empty news response; "-1" stops load-more, and it is null
     * until one arrives.
     */
    private String nextPage;
    /**
     * Router for the floating banner, set when a banner image is shown.
     */
    private String floatRouter;

    Unbinder binder;

    /**
     * Does nothing when the alert has no image URL.
     */
    private void showAlertDialog(HomeAlertResponse.RespBean.OperateAlertBean alert) {
        if (!TextUtils.isEmpty(alert.getUrl())) {
            CustomDialog.Builder builder = new CustomDialog.Builder(context, R.layout.dialog_show_advert);
            builder.setThemeResId(R.style.AppDialog);
            builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final CustomDialog dialog = builder.create();
            ImageView iv = (ImageView) builder.getView(R.id.iv_show_advert);
            View adView = builder.getView(R.id.v_show_advert);
            int screenWidth = ScreenUtils.getScreenWidth(context);
            // The advert image is square at screen width, while the clickable area is scaled
            // against screen width and a height of width * 28 / 25, for example 1080 * 28 / 25 =
            // 1209 px. Multiplying by the alert's width and height factors gives the area's size.
            int advertHeight = ScreenUtils.getScreenWidth(context) * 28 / 25;
            RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams((int) (screenWidth * alert.getWidth()), (int) (advertHeight * alert.getHeight()));
            viewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            viewParams.bottomMargin = DimenUtils.dp2px(50);
            adView.setLayoutParams(viewParams);
            // Square image as wide as the screen, pushed 100 dp down; the clickable area is
            // centred with a 50 dp bottom margin.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
            params.topMargin = DimenUtils.dp2px(100);
            iv.setLayoutParams(params);
            ImageRequest.Builder loader = ImageRequestFactory.newBuilder();
            loader.setUrl(alert.getUrl());
            loader.into(iv);
            // Both the close button and the advert tap dismiss the dialog and report the close;
            // only the tap also routes.
            builder.setClickListener(R.id.iv_close_advert, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    closeAdvert(alert.getOperate_id());
                }
            });
            builder.setClickListener(R.id.v_show_advert, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    closeAdvert(alert.getOperate_id());
                    UrlRouter.handleRouterUrl(context, alert.getRouter());
                }
            });
            dialog.showSafely();
            // After showing, widens the dialog window to the full screen width.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = ScreenUtils.getScreenWidth(context);
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * A non-empty image URL shows the banner and stores its router; otherwise the banner is
     * hidden.
     */
    private void showFloatBanner(HomeOperateResponse.RespBean data) {
        HomeOperateResponse.RespBean.OperateFloatBean bean = data.getOperate_float();
        if (!TextUtils.isEmpty(bean.getUrl())) {
            floatRouter = bean.getRouter();
            flFloatBottom.setVisibility(View.VISIBLE);
            ImageRequest.Builder loader = ImageRequestFactory.newBuilder();
            loader.setUrl(bean.getUrl());
            loader.into(ivFloatBottom);
        } else {
            flFloatBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Refresh clears items and rebuilds the sections in sortList order. In both modes the news
     * rows are then appended and the adapter refreshed.
     */
    private void renderHome(MainFootballHomeResponse.RespBean resp, boolean refresh) {
        if (refresh) {
            items.clear();
            boolean isFirst = true;
            // A continue inside the switch skips to the next key, so null or empty sections and
            // unknown keys add no row.
            for (String sort : resp.getSortList()) {

                FootballHomeItem item = null;
                switch (sort) {
                    case "bannerList":
                        if (resp.getBannerList() == null || resp.getBannerList().isEmpty()) {
                            continue;
                        }
                        item = new FootballHomeItem();
                        item.setItemType(0);
                        item.setBannerList(resp.getBannerList());
                        break;
                    case "hotMatches":
                        if (resp.getHotMatches() == null || resp.getHotMatches().isEmpty()) {
                            continue;
                        }
                        item = new FootballHomeItem();
                        item.setItemType(1);
                        item.setHotMatches(resp.getHotMatches());
                        break;
                    case "matchLive":
                        if (resp.getMatchLive() == null) {
                            continue;
                        }
                        // Only the first match section present (live, statistics, recent or
                        // history) is preceded by a single type 6 "live list" header. For example,
                        // sortList [matchLive, recentMatchesData, leagueScoreboard] yields types
                        // 6, 12, 9, 6, 10.
                        if (isFirst) {
                            items.add(new FootballHomeItem(6, getResources().getString(R.string.live_list)));
                            isFirst = !isFirst;
                        }
                        item = new FootballHomeItem(12);
                        item.setMatchLive(resp.getMatchLive());
                        break;
                    case "matchLiveStatistics":
                        if (resp.getMatchLiveStatistics() == null) {
                            continue;
                        }
                        if (isFirst) {
                            items.add(new FootballHomeItem(6, getResources().getString(R.string.live_list)));
                            isFirst = !isFirst;
                        }
                        item = new FootballHomeItem(7);
                        item.setMatchLiveStatistics(resp.getMatchLiveStatistics());
                        break;
                    case "recentMatchesData":
                        if (resp.getRecentMatchesData() == null) {
                            continue;
                        }
                        if (isFirst) {
                            items.add(new FootballHomeItem(6, getResources().getString(R.string.live_list)));
                            isFirst = !isFirst;
                        }
                        item = new FootballHomeItem(9);
                        item.setRecentMatchesData(resp.getRecentMatchesData());
                        break;
                    case "matchHistoryBattles":
                        if (resp.getMatchHistoryBattles() == null) {
                            continue;
                        }
                        if (isFirst) {
                            items.add(new FootballHomeItem(6, getResources().getString(R.string.live_list)));
                            isFirst = !isFirst;
                        }
                        item = new FootballHomeItem(8);
                        item.setMatchHistoryBattles(resp.getMatchHistoryBattles());
                        break;
                    case "leagueScoreboard":
                        if (resp.getLeagueScoreboard() == null || resp.getLeagueScoreboard().isEmpty()) {
                            continue;
                        }
                        // The league scoreboard always gets its own type 6 header, titled by the
                        // server.
                        items.add(new FootballHomeItem(6, resp.getLeagueScoreboardTitle()));
                        item = new FootballHomeItem(10);
                        item.setLeagueScoreboard(resp.getLeagueScoreboard());
                        break;
                    case "specialAreas":
                        if (resp.getSpecialAreas() == null || resp.getSpecialAreas().isEmpty()) {
                            continue;
                        }
                        item = new FootballHomeItem();
                        item.setItemType(2);
                        item.setSpecialAreas(resp.getSpecialAreas());
                        break;
                    case "centerImage":
                        if (resp.getCenterImage() == null) {
                            continue;
                        }
                        item = new FootballHomeItem();
                        item.setItemType(3);
                        item.setCenterImage(resp.getCenterImage());
                        break;
                    case "hotLeagues":
                        if (resp.getHotLeagues() == null || resp.getHotLeagues().isEmpty()) {
                            continue;
                        }
                        item = new FootballHomeItem();
                        item.setItemType(4);
                        item.setHotLeagues(resp.getHotLeagues());
                        // The top league is optional; the hot leagues row is added with or without
                        // it.
                        if (resp.getTopHotLeague() != null) {
                            item.setTopHotLeague(resp.getTopHotLeague());
                        }
                        break;
                    default:
                        continue;
                }
                items.add(item);
            }
        }
        // 判断快讯数据加载
        if (resp.getLiveNews() != null) {
            LiveNewsBean liveNewsBean = resp.getLiveNews();

            List<LiveNewsBean.DataBean> dataBeans = liveNewsBean.getData();
            if (dataBeans != null && !dataBeans.isEmpty()) {
                if (refresh) {
                    // The type 11 news header is added only on refresh, so load-more appends type
                    // 5 rows after earlier ones.
                    items.add(new FootballHomeItem(11, getResources().getString(R.string.fast_news)));
                }
                FootballHomeItem item;
                for (LiveNewsBean.DataBean dataBean : dataBeans) {
                    item = new FootballHomeItem();
                    item.setLiveNews(dataBean);
                    item.setItemType(5);
                    items.add(item);
                }
                nextPage = liveNewsBean.getNextPage();
            }
        }

        adapter.refreshData();
    }

    private void requestHomeData(final boolean refresh) {
        // Refresh always asks for page "1"; load-more sends the cursor saved by the last news
        // response.
        BaseRequest request = new MainFootballHomeRequest(refresh ? "1" : nextPage);
        ApiServiceProvider.createApiService()
                .getMainFootballHome(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<MainFootballHomeResponse>(context) {

                    // Stops the refresh and load-more indicators whichever one started this
                    // request.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                        srlMain.finishRefresh();
                        srlMain.finishLoadMore();
                    }

                    @Override
                    protected void onSuccess(MainFootballHomeResponse response) {
                        // A response without resp is ignored, so the current rows stay.
                        if (response.getResp() != null) {
                            renderHome(response.getResp(), refresh);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Besides the network-invalid view, the error path also stops both
                        // indicators.
                        super.onError(e);
                        showNetInvalid();
                        srlMain.finishRefresh();
                        srlMain.finishLoadMore();
                    }
                });

    }

    /**
     * Tells the server the advert was closed; success is only logged.
     */
    private void closeAdvert(String operateId) {
        BaseRequest request = new CloseAdvertRequest(operateId);
        ApiServiceProvider.createApiService()
                .closeAdvert(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<BaseResponse>(context) {

                    @Override
                    protected void onSuccess(BaseResponse response) {
                        LogUtils.log("closeAdvert", "发送成功");
                    }
                });

    }

    private void loadFloatBanner() {
        BaseRequest request = new HomeOperateRequest();
        ApiServiceProvider.createApiService()
                .getHomeOperate(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<HomeOperateResponse>(context, false, false) {

                    @Override
                    protected void onSuccess(HomeOperateResponse response) {
                        // Only the first entry is used; an empty or missing list leaves the banner
                        // as it is.
                        if (response.getResp() != null && !response.getResp().isEmpty()) {
                            HomeOperateResponse.RespBean resp = response.getResp().get(0);
                            showFloatBanner(resp);
                        }
                    }
                });
    }

    private void loadAlert() {
        BaseRequest request = new HomeAlertRequest();
        ApiServiceProvider.createApiService()
                .getHomeAlert(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<HomeAlertResponse>(context, false, false) {

                    @Override
                    protected void onSuccess(HomeAlertResponse response) {
                        // Only the first entry is read. Type 2 opens the update dialog only when
                        // if_alert is 1, type 3 shows the advert dialog, and any other type is
                        // ignored.
                        List<HomeAlertResponse.RespBean> list = response.getResp();
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        HomeAlertResponse.RespBean bean = list.get(0);
                        switch (bean.getType()) {
                            case 2:
                                if (bean.getAlert_2() != null && bean.getAlert_2().getIf_alert() == 1) {
                                    AppUpdateHelper.showUpdateDialog(context, bean.getAlert_2());
                                }
                                break;
                            case 3:
                                if (bean.getAlert_3() != null) {
                                    showAlertDialog(bean.getAlert_3());
                                }
                                break;
                        }
                    }
                });
    }

    private void initRecyclerView() {
        // Creates the list the adapter shares; it must exist before any response is rendered.
        items = new ArrayList<>();
        rvMain.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new MainFootballAdapter(items);
        rvMain.setAdapter(adapter);
    }

    private void setListeners() {
        srlMain.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestHomeData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A cursor of "-1" means no more pages: the load-more ends at once with a toast
                // and no request is sent.
                if (TextUtils.equals(nextPage,"-1")) {
                    srlMain.finishLoadMore();
                    ToastUtils.showToast(getResources().getString(R.string.no_more_data));
                    return;
                }
                requestHomeData(false);
            }
        });
        ivFloatBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlRouter.handleRouterUrl(context, floatRouter);
            }
        });
        vCloseBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the banner locally only; unlike the advert dialog, nothing is reported to
                // the server.
                flFloatBottom.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment;
    }

    @Override
    protected void initContent() {
        // Views are bound first, then the list and adapter are built before listeners and requests
        // use them; the first feed load is a refresh.
        binder = ButterKnife.bind(this, rootView);
        initRecyclerView();
        setListeners();
        requestHomeData(true);
        loadFloatBanner();
    }

    @Override
    public void showLoading() {
        // Calling showLoading reloads the feed from page 1 and the floating banner.
        super.showLoading();
        requestHomeData(true);
        loadFloatBanner();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Can run before initContent has created the adapter, hence the null check; the banner is
        // paused while the fragment is hidden.
        if (adapter != null) {
            adapter.setBannerPaused(hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so an alert can reappear each time the screen returns.
        loadAlert();
    }
}
