/*
 * Lists the user's matches of one type, read from the "type" argument, grouped under date header
 * rows. initContent binds views, registers with EventBus, sets up the adapter with a footer and
 * the listeners, then either renders a list given through setPreloadedList or requests the first
 * page. Pull-to-refresh and showLoading reload from the start; scrolling to the end requests the
 * next page with the last row's date as cursor, guarded by canLoadMore until onFinish.
 * onDataLoaded flattens each response into matchList, which the adapter shares, and
 * onCollectChanged removes a match named by a CollectEvent.
 */
package com.dorvoria.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import api.ApiObserver;
import api.ApiServiceProvider;
import app.session.model.CollectEvent;

import app.network.transformer.ResponseTransformer;

import app.widget.divider.DividerDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import adapter.holder.QuickAdapter;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.MyMatchRequest;
import com.dorvoria.base.network.response.MyMatchResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.activity.FootballDetailActivity;
import com.dorvoria.live.adapter.FootballMatchAdapter;
import com.network.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的赛事
 */
public class MyMatchFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.srl_my_match)
    SmartRefreshLayout srlMyMatch;
    @BindView(R.id.rv_my_match)
    RecyclerView rvMyMatch;
    /**
     * Empty when no argument is given; sent with every request.
     */
    private String matchType = "";
    /**
     * Shared with FootballMatchAdapter, so edits here plus notifyDataSetChanged update the list.
     * Rows are either date headers of item type 0 or matches of item type 1.
     */
    private List<MyMatchResponse.RespBean.DataBean> matchList = new ArrayList<>();
    private FootballMatchAdapter matchAdapter;
    /**
     * Stays true until a non-empty page arrives. While it is true, an empty result shows the
     * no-data view; an empty refresh shows it too.
     */
    private boolean firstPage = true;
    /**
     * Cleared by the scroll listener when a load-more starts and set again in onFinish, so the
     * many onScrolled calls of one gesture send only one request.
     */
    private boolean canLoadMore = true;
    /**
     * Text view inside the adapter footer, reused for the loading and no-more messages.
     */
    private TextView emptyView;
    /**
     * Set only through setPreloadedList and read only in initContent.
     */
    private List<MyMatchResponse.RespBean> preloadedList;

    /**
     * 绑定适配器数据
     */
    private void onDataLoaded(final List<MyMatchResponse.RespBean> groups, final boolean refresh) {
        // An empty load-more result shows "no more" in the footer for 500 ms and then hides it.
        // An empty refresh, such as after unfollowing every match, takes the old rows away.
        if (groups == null || groups.isEmpty()) {
            if (!refresh) {
                emptyView.setText(context.getResources().getString(R.string.no_more));
                emptyView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        emptyView.setVisibility(View.GONE);
                    }
                }, 500);
            } else {
                matchList.clear();
                matchAdapter.notifyDataSetChanged();
            }
            if (firstPage || refresh) {
                showDefaultNoData();
            }
            return;
        }
        firstPage = false;
        // On refresh the old rows are removed before the new ones are added.
        if (refresh) {
            matchList.clear();
        }
        for (MyMatchResponse.RespBean group : groups) {
            List<MyMatchResponse.RespBean.DataBean> data = group.getData();
            // A group with no matches is skipped and adds no header.
            if (data == null || data.isEmpty()) continue;
            // On refresh every group gets its own header. On load-more a header is added only when
            // the group's time differs from the last row's date, so a day split across pages keeps
            // one header: if page one ends with rows dated D and page two starts with group D,
            // those rows join the existing section.
            if (matchList.isEmpty() || refresh) {
                matchList.add(new MyMatchResponse.RespBean.DataBean(0, group.getTime_str()));
            } else if (!matchList.get(matchList.size() - 1).getDate().equals(group.getTime())) {
                matchList.add(new MyMatchResponse.RespBean.DataBean(0, group.getTime_str()));
            }
            for (MyMatchResponse.RespBean.DataBean dataBean : data) {
                // Each match row stores its group's time, which later serves as the header
                // comparison and as the load-more cursor.
                dataBean.setDate(group.getTime());
                dataBean.setItemType(1);
                matchList.add(dataBean);
            }
        }
        // Hides the footer message and the no-data view once rows are shown.
        emptyView.setVisibility(View.GONE);
        hideNoData();
        matchAdapter.notifyDataSetChanged();
    }

    private void loadData(final boolean refresh) {
        BaseRequest request;
        if (refresh) {
            // An empty cursor asks for the first page.
            request = new MyMatchRequest(matchType, "");
        } else {
            // Without rows there is no cursor date, so no request is sent.
            if (matchList.isEmpty()) {
                return;
            }
            // The last row's date is the cursor for the next page.
            request = new MyMatchRequest(matchType, matchList.get(matchList.size() - 1).getDate());
        }
        ApiServiceProvider.createApiService().getMyMatchList(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer<MyMatchResponse>())
                .subscribe(new ApiObserver<MyMatchResponse>(context, false) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                        srlMyMatch.finishRefresh();
                        // Re-enables load-more once the request has ended.
                        canLoadMore = true;
                    }

                    @Override
                    protected void showFailureMessage(MyMatchResponse response) {
                        super.showFailureMessage(response);
                        // A failure response shows the network-error view, as an error does.
                        showNetInvalid();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        showNetInvalid();
                    }

                    @Override
                    protected void onSuccess(MyMatchResponse myMatchResponse) {
                        // refresh is passed through so onDataLoaded knows whether to replace the
                        // rows or append to them.
                        onDataLoaded(myMatchResponse.getResp(), refresh);
                    }
                });
    }


    private void readArguments() {
        if (getArguments() != null) {
            matchType = getArguments().getString("type", "");
        }
    }

    /**
     * initContent is the only reader, so the list takes effect only if set before it runs; it is
     * then shown as a refresh and no request is made.
     */
    public void setPreloadedList(List<MyMatchResponse.RespBean> list) {
        this.preloadedList = list;
    }

    private void bindBaseViews() {
        rvMyMatch.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        matchAdapter = new FootballMatchAdapter(context, matchList);
        // The footer is inflated detached and handed to the adapter, so it appears after the last
        // row.
        View view = View.inflate(context, R.layout.layout_my_match_footer, null);
        emptyView = view.findViewById(R.id.tv_empty);
        matchAdapter.addFooterView(view);
        // Adds dividers between rows, with no line after the last item.
        DividerDecoration.Builder builder = new DividerDecoration.Builder(0);
        builder.setShowLastLine(false);
        rvMyMatch.addItemDecoration(builder.build());
        rvMyMatch.setAdapter(matchAdapter);

    }

    private void initListeners() {
        srlMyMatch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        matchAdapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuickAdapter adapter, View view, int position) {
                // Positions for which getItem returns null, and rows without a match id, open
                // nothing; others open FootballDetailActivity with the "match_id" extra.
                MyMatchResponse.RespBean.DataBean matchBean = matchAdapter.getItem(position);
                if (matchBean == null || TextUtils.isEmpty(matchBean.getMatch_id())) return;
                Bundle bundle = new Bundle();
                bundle.putString("match_id", matchBean.getMatch_id());
                navigateTo(FootballDetailActivity.class, bundle);
            }
        });
        rvMyMatch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // Fires only while scrolling down with the adapter's last item visible and no
                // load-more pending; the flag is cleared first and the footer switches to the
                // loading text before the request is sent.
                if (dy > 0 && (lastPosition + 1) == matchAdapter.getItemCount() && canLoadMore) {
                    canLoadMore = false;
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(context.getResources().getString(R.string.more_loading));
                    loadData(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_match;
    }

    @Override
    protected void initContent() {
        // Views are bound and the bus registered first, so the listeners and onDataLoaded find the
        // fields already set.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        readArguments();
        bindBaseViews();
        initListeners();
        if (preloadedList != null) {
            hideLoading();
            onDataLoaded(preloadedList, true);
        } else {
            loadData(true);
        }
    }

    /**
     * Runs on the posting thread. It removes only the first row whose match id equals the event's.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCollectChanged(CollectEvent collectEvent) {
        // 移除该赛事
        if (matchList.isEmpty()) return;
        // The break right after the removal means the loop never goes on over indices shifted by
        // it.
        for (int i = 0; i < matchList.size(); i++) {
            MyMatchResponse.RespBean.DataBean dataBean = matchList.get(i);
            if (dataBean == null) continue;
            if (TextUtils.equals(collectEvent.getMatchId(), dataBean.getMatch_id())) {
                matchList.remove(dataBean);
                matchAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Showing the loading state also reloads from the first page.
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregisters in the same view lifecycle that registered in initContent, so events stop
        // reaching a fragment that has no views.
        EventBus.getDefault().unregister(this);
    }
}
