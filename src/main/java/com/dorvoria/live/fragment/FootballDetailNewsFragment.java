/*
 * Shows news for one match. initContent binds views, reads match_id, sets up the list and its
 * click listener, then requests data at once rather than waiting for a lazy load. A successful
 * response refills newsList in place and notifies the adapter. An empty result shows the no-data
 * view, an error shows the network-error view, and loading is hidden when the request finishes.
 * showLoading repeats the request. Tapping a row opens PublicWebActivity with that row's url under
 * "web_url".
 */
package com.dorvoria.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import api.ApiObserver;
import api.ApiServiceProvider;

import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.FootballDetailNewsRequest;
import com.dorvoria.base.network.response.FootballDetailNewsResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.activity.PublicWebActivity;
import com.dorvoria.live.adapter.FootballDetailNewsRVAdapter;
import com.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class FootballDetailNewsFragment extends BaseFragment {

    @BindView(R.id.rv_detail_news)
    RecyclerView rvDetailNews;

    private String matchId;
    /**
     * The same list instance is handed to the adapter, so clear, addAll and notifyDataSetChanged
     * update the screen; assigning a new list here would not.
     */
    private List<FootballDetailNewsResponse.DataBean> newsList = new ArrayList<>();
    private FootballDetailNewsRVAdapter newsAdapter;
    Unbinder unbinder;

    /**
     * 展示赛事新闻
     */
    private void showNews(FootballDetailNewsResponse response) {
        List<FootballDetailNewsResponse.DataBean> data = response.getResp();
        // Null or empty data shows the no-data view and leaves newsList as it was.
        if (data == null || data.isEmpty()) {
            showDefaultNoData();
            return;
        }
        newsList.clear();
        newsList.addAll(data);
        newsAdapter.notifyDataSetChanged();
    }

    private void readArguments() {
        if (getArguments() != null) {
            // Defaults to "" when the key is missing, but stays null if there are no arguments at
            // all.
            matchId = getArguments().getString("match_id", "");
        }
    }

    private void loadData() {
        BaseRequest request = new FootballDetailNewsRequest(matchId);
        ApiServiceProvider.createApiService()
                .getFootballDetailNews(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<FootballDetailNewsResponse>(context) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(FootballDetailNewsResponse response) {
                        showNews(response);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        showNetInvalid();
                    }
                });
    }

    /**
     * 初始化新闻列表
     */
    private void initRecyclerView() {
        rvDetailNews.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        newsAdapter = new FootballDetailNewsRVAdapter(context, newsList);
        rvDetailNews.setAdapter(newsAdapter);
    }

    private void setItemClickListener() {
        newsAdapter.setOnItemClickListener(new FootballDetailNewsRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes newsList, which matches the adapter because both share the same
                // list.
                bundle.putString("web_url", newsList.get(position).getUrl());
                navigateTo(PublicWebActivity.class, bundle);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_detail_news;
    }

    @Override
    protected void initContent() {
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        initRecyclerView();
        setItemClickListener();
        // The data loads as soon as the content is set up, unlike the sibling fragments that wait
        // for lazyLoad.
        loadData();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Re-requests each time loading is shown, so this also serves as the retry after a network
        // error.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
