/*
 * Shows a pull-to-refresh list of short news items, optionally narrowed to a tag id taken from the
 * fragment arguments. requestNews asks for either a refresh (sign "0", anchored on the newest news
 * row) or a load-more (sign "1", anchored on the oldest row). renderNews flattens the response's
 * date groups into newsItems, the same list the adapter holds, and puts a date row in front of
 * each group. A downward scroll that reaches the last adapter position starts load-more, and
 * canLoadMore blocks repeat requests until the current one finishes. A pull-to-refresh also arms a
 * one-time banner that slides the server's notify message in and back out.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.network.transformer.ResponseTransformer;
import api.ApiObserver;
import api.ApiServiceProvider;
import app.widget.divider.DividerDecoration;
import adapter.holder.QuickAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.DiscoveryFastNewsRequest;
import com.dorvoria.base.network.response.DiscoveryFastNewsResponse;
import com.dorvoria.base.network.response.DiscoveryFastNewsResponse.RespBean;
import com.dorvoria.base.network.response.DiscoveryFastNewsResponse.RespBean.DataBeanX;
import com.dorvoria.base.network.response.DiscoveryFastNewsResponse.RespBean.DataBeanX.DataBean;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FastNewsAdapter;
import com.dorvoria.live.utils.UrlRouter;
import com.network.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MainFastNewsFragment
 * @Description: 快讯列表界面
 */
public class MainFastNewsFragment extends BaseFragment {
    @BindView(R.id.tv_refresh_info)
    TextView tvRefreshInfo;
    @BindView(R.id.srl_discovery_fast_news)
    SmartRefreshLayout srlDiscoveryFastNews;
    @BindView(R.id.rv_discovery_fast_news)
    RecyclerView rvDiscoveryFastNews;

    /**
     * Created in bindBaseViews over newsItems itself, so changes to that list appear only after
     * adapter.refreshData().
     */
    private FastNewsAdapter adapter;
    /**
     * Footer label: made visible when a load-more starts, hidden once rows arrive, and given the
     * no-more-data text when a load-more returns nothing.
     */
    private TextView footerView;

    /**
     * Flat row list: each date group adds a type 1 row built from its date, then its type 2 news
     * rows. So whenever the list is non-empty, index 0 is a date row and index 1 is a news row.
     */
    private List<DataBeanX.DataBean> newsItems = new ArrayList<>();

    /**
     * Sent with every request; stays null when the fragment has no arguments.
     */
    private String tagId;

    /**
     * False while a load-more request is in flight; onFinish sets it back to true.
     */
    private boolean canLoadMore = true;

    /**
     * Only the pull-to-refresh listener sets this, so the notify banner shows after a pull but not
     * after lazyLoad or showLoading.
     */
    private boolean refreshInfoPending = false;

    Unbinder binder;

    /**
     * Only the first RespBean is read. A null or empty resp returns early, leaving rows, footer
     * and empty view untouched; on refresh the existing rows are dropped before new ones are
     * added.
     */
    private void renderNews(DiscoveryFastNewsResponse response, boolean refresh) {
        List<RespBean> list = response.getResp();
        if (list == null || list.isEmpty()) {
            return;
        }
        RespBean bean = list.get(0);
        if (refresh) {
            newsItems.clear();
        }
        if (bean.getData() != null && !bean.getData().isEmpty()) {
            for (DataBeanX beanX : bean.getData()) {
                List<DataBean> data = beanX.getData();
                if (data == null || data.isEmpty()) {
                    continue;
                }
                // 非第一次加载，且列表不为空
                // 则判断是否与当前列表数据日期一致
                // 如果不一致则添加日期条目
                if (newsItems.isEmpty() || refresh || !newsItems.get(newsItems.size() - 1).getDate().equals(beanX.getDate())) {
                    newsItems.add(new DataBean(1, beanX.getDate()));
                }
                for (DataBean dataBean : data) {
                    // Each news row carries its group's date so the check above can read the date
                    // off whichever row is last.
                    dataBean.setDate(beanX.getDate());
                    dataBean.setItemType(2);
                    newsItems.add(dataBean);
                }
            }
            footerView.setVisibility(View.GONE);
            hideNoData();
            adapter.refreshData();
            showRefreshInfo(bean.getNotify_message());
        } else {
            // The response had no groups: a load-more only changes the footer text, while a
            // refresh shows the no-data view sized to the screen height minus 44 dp and the status
            // bar.
            if (!refresh) {
                footerView.setText(context.getResources().getString(R.string.no_more_data));
            } else {
                showNoData("", new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context) - DimenUtils.dp2px(44) - ScreenUtils.getStatusBarHeight(context)));
                // the rows cleared above leave the list too
                adapter.refreshData();
            }
        }
    }

    /**
     * A load-more on an empty list returns without a request. Otherwise the anchor is
     * newsItems.get(1), the newest news row behind the leading date row, on refresh, or the last
     * row, always a news row, on load-more. A refresh of an empty list sends an empty flash id.
     */
    private void requestNews(final boolean refresh) {
        String signStr;
        if (refresh || !newsItems.isEmpty()) {
            signStr = refresh ? "0" : "1";
        } else {
            return;
        }
        String flashId = newsItems.isEmpty() ? "" : (refresh ? newsItems.get(1).getFlash_id() : newsItems.get(newsItems.size() - 1).getFlash_id());
        BaseRequest request = new DiscoveryFastNewsRequest(signStr, flashId, tagId);
        ApiServiceProvider.createApiService()
                .getDiscoveryFastNews(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer<DiscoveryFastNewsResponse>())
                .subscribe(new ApiObserver<DiscoveryFastNewsResponse>(context) {

                    // Clears loading, stops the refresh spinner and re-opens load-more, so the
                    // scroll listener can fire again.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                        srlDiscoveryFastNews.finishRefresh();
                        canLoadMore = true;
                    }

                    @Override
                    protected void showFailureMessage(DiscoveryFastNewsResponse response) {
                        super.showFailureMessage(response);
                        showNetInvalid();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        showNetInvalid();
                    }

                    @Override
                    protected void onSuccess(DiscoveryFastNewsResponse response) {
                        renderNews(response, refresh);
                    }
                });

    }

    /**
     * 刷新快讯时，滑动显示刷新条目信息
     */
    private void showRefreshInfo(String info) {
        // Runs once per armed pull and only for a non-empty message; the flag is cleared first, so
        // later renders skip the banner until the next pull.
        if (refreshInfoPending && !TextUtils.isEmpty(info)) {
            refreshInfoPending = false;
            tvRefreshInfo.setVisibility(View.VISIBLE);
            tvRefreshInfo.setText(info);
            // Slides the label from 30 dp above into place over 700 ms.
            TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f,
                    -DimenUtils.dp2px(30), 0f);

            translateAnimation.setDuration(700);
            translateAnimation.setInterpolator(new LinearInterpolator());

            tvRefreshInfo.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // When the slide-in ends, waits 1000 ms and then slides the label 30 dp back
                    // up over 700 ms.
                    TranslateAnimation translateAnimation2 = new TranslateAnimation(0f, 0f,
                            0f, -DimenUtils.dp2px(30));
                    translateAnimation2.setDuration(700);
                    translateAnimation2.setStartOffset(1000);
                    // Keeps the label at the raised end position instead of snapping back into
                    // view.
                    translateAnimation2.setFillAfter(true);
                    translateAnimation2.setInterpolator(new LinearInterpolator());
                    tvRefreshInfo.startAnimation(translateAnimation2);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Reads tag_id with "" as the default; tagId is left null only when there are no arguments at
     * all.
     */
    private void addContentView() {
        if (getArguments() != null) {
            tagId = getArguments().getString("tag_id","");
        }
    }

    private void bindBaseViews() {
        // The layout's own load-more is turned off; the scroll listener below does load-more
        // instead.
        srlDiscoveryFastNews.setEnableRefresh(true)
                .setEnableLoadMore(false)
                .setEnableAutoLoadMore(false);
        rvDiscoveryFastNews.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new FastNewsAdapter(context, newsItems);
        View footer = View.inflate(context, R.layout.list_footer, null);
        footerView = footer.findViewById(R.id.tv_footer_info);
        adapter.addFooterView(footer);
        DividerDecoration.Builder dividerBuilder = new DividerDecoration.Builder(LinearLayoutManager.VERTICAL);
        dividerBuilder.setShowLastLine(false);
        rvDiscoveryFastNews.addItemDecoration(dividerBuilder.build());
        rvDiscoveryFastNews.setAdapter(adapter);
    }

    private void setListeners() {
        srlDiscoveryFastNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestNews(true);
                refreshInfoPending = true;
            }
        });
        rvDiscoveryFastNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only downward scrolls count. lastPosition + 1 == itemCount means the final
                // adapter position is on screen; for example, with 20 positions, position 19 must
                // be visible.
                if (dy > 0) {
                    //当前RecyclerView显示出来的最后一个的item的position
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    //当前RecyclerView的所有子项个数
                    int itemCount = adapter.getItemCount();
                    if (lastPosition + 1 == itemCount && canLoadMore) {
                        canLoadMore = false;
                        footerView.setVisibility(View.VISIBLE);
                        requestNews(false);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuickAdapter adapter, View view, int position) {
                // Reads from the fragment's adapter field; a null item does nothing.
                DataBeanX.DataBean item = MainFastNewsFragment.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }
                UrlRouter.handleRouterUrl(context, item.getRouter());

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initContent() {
        // Views must be bound before anything touches them. tagId is read before any request, and
        // the adapter is built before setListeners, which registers the click listener on it.
        binder = ButterKnife.bind(this, rootView);
        addContentView();
        bindBaseViews();
        setListeners();

    }

    @Override
    public void lazyLoad() {
        // The first lazy load fetches as a refresh, anchored on nothing because the list is still
        // empty.
        requestNews(true);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Calling showLoading also re-fetches the list from the top.
        requestNews(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null.
        binder.unbind();
    }
}
