/*
 * Shows one tag's football news as a refreshable list, taking the tag id from the "tag_id"
 * argument. initContent binds the views, builds the adapter over newsItems and wires refresh and
 * load-more. lazyLoad, showLoading and pull-to-refresh fetch the first page with an empty news id,
 * while load-more passes the last hot-news row's id as the cursor. loadNews hands each response to
 * renderNews, which rebuilds newsItems on a first page or appends to it on later pages, then
 * notifies the adapter that shares the list.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import api.ApiObserver;
import api.ApiServiceProvider;

import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.FootballNewsRequest;
import com.dorvoria.base.network.response.FootballNewsResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.HomeNewsAdapter;
import com.dorvoria.live.model.FootballNewsItem;
import com.network.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MainNewsChildFragment extends BaseFragment {

    /**
     * Set in initContent and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_main_news_child)
    RecyclerView rvMainNewsChild;
    @BindView(R.id.srl_news)
    SmartRefreshLayout srlNews;
    /**
     * The same list instance is handed to HomeNewsAdapter, so rows are changed here in place and
     * the adapter only needs notifyDataSetChanged.
     */
    private List<FootballNewsItem> newsItems;
    /**
     * Stays null when the fragment has no arguments; it goes into every news request.
     */
    private String tagId;
    private HomeNewsAdapter newsAdapter;

    /**
     * 处理数据
     */
    private void renderNews(FootballNewsResponse response, String newsId) {
        // A missing or empty resp returns before anything is cleared or notified, so the rows
        // already shown stay as they are.
        if (response.getResp() == null || response.getResp().isEmpty()) return;
        FootballNewsResponse.RespBean respBean = response.getResp().get(0);
        List<FootballNewsResponse.RespBean.BannerUrlsBean> bannerUrls = respBean.getBanner_urls();
        // An empty news id marks a first page: old rows are dropped, and a banner row of item type
        // 0 leads the list when banners exist.
        if (TextUtils.isEmpty(newsId)) {
            newsItems.clear();
            if (bannerUrls != null && !bannerUrls.isEmpty()) {
                FootballNewsItem newsItem = new FootballNewsItem();
                newsItem.setItemType(0);
                newsItem.setBannerUrls(bannerUrls);
                newsItems.add(newsItem);
            }
        }
        List<FootballNewsResponse.RespBean.TodayHotNewsBean> todayHotNews = respBean.getToday_hot_news();
        // With no hot news, a first page shows the no-data view, while a later page only toasts
        // that there is no more.
        if (todayHotNews == null || todayHotNews.isEmpty()) {
            if (TextUtils.isEmpty(newsId)) {
                showDefaultNoData();
                // the rows cleared above leave the list too
                newsAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(R.string.no_more);
            }
        } else {
            // The hot-news title row of item type 1 is added only on a first page that also has
            // banners, so it sits between the banner and the news rows.
            if (bannerUrls != null && !bannerUrls.isEmpty() && TextUtils.isEmpty(newsId)) {
                FootballNewsItem newsItem = new FootballNewsItem();
                newsItem.setItemType(1);
                newsItem.setTitle(getResources().getString(R.string.news_hot));
                newsItems.add(newsItem);
            }
            for (FootballNewsResponse.RespBean.TodayHotNewsBean todayHotNewsBean : todayHotNews) {
                FootballNewsItem newsItem = new FootballNewsItem();
                int type = todayHotNewsBean.getType();
                // Server types 1, 2 and 3 become item types 2, 3 and 4; any other type reaches
                // continue, which skips the rest of the loop body so that entry is never added.
                // For example, types [1, 3, 5] yield rows of item types 2 and 4 only.
                switch (type) {
                    case 1:
                        newsItem.setItemType(2);
                        break;
                    case 2:
                        newsItem.setItemType(3);
                        break;
                    case 3:
                        newsItem.setItemType(4);
                        break;
                    default:
                        continue;
                }
                newsItem.setTodayHotNews(todayHotNewsBean);
                newsItems.add(newsItem);
            }
            // Any appended page hides the no-data view, including later pages.
            hideNoData();
            newsAdapter.notifyDataSetChanged();
        }
    }


    private void loadNews(final String newsId) {
        BaseRequest request = new FootballNewsRequest(tagId, newsId);
        ApiServiceProvider.createApiService().getFootballNews(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer<FootballNewsResponse>())
                .subscribe(new ApiObserver<FootballNewsResponse>(context) {
                    @Override
                    public void onFinish() {
                        // Stops both the refresh and the load-more indicator, since this one
                        // method serves both gestures and the observer does not know which one
                        // started it.
                        super.onFinish();
                        hideLoading();
                        srlNews.finishRefresh();
                        srlNews.finishLoadMore();
                    }

                    @Override
                    protected void onSuccess(FootballNewsResponse newsResponse) {
                        renderNews(newsResponse, newsId);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On failure the network-error view is shown; rows already in newsItems
                        // are left as they are.
                        super.onError(e);
                        showNetInvalid();
                    }
                });
    }


    private void readArguments() {
        if (getArguments() != null) {
            tagId = getArguments().getString("tag_id");
        }
    }

    private void bindBaseViews() {
        newsItems = new ArrayList<>();
        rvMainNewsChild.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        newsAdapter = new HomeNewsAdapter(newsItems);
        rvMainNewsChild.setAdapter(newsAdapter);
    }

    private void initRefresh() {
        srlNews.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNews("");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more needs at least two rows and a last row that carries hot news, whose
                // news id becomes the cursor. Otherwise the load-more indicator is closed at once
                // with no request, for example when the list holds only the banner row.
                if (newsItems.size() > 1 && newsItems.get(newsItems.size() - 1).getTodayHotNews() != null) {
                    loadNews(newsItems.get(newsItems.size() - 1).getTodayHotNews().getNews_id());
                } else {
                    srlNews.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_news_child;
    }

    @Override
    protected void initContent() {
        // Binding comes first because bindBaseViews and initRefresh use rvMainNewsChild and
        // srlNews, which are null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        bindBaseViews();
        initRefresh();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadNews("");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {
        // Besides showing the loading state, this starts a first-page request, so calling
        // showLoading also reloads the list.
        super.showLoading();
        loadNews("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields set by the binding.
        unbinder.unbind();
    }
}
