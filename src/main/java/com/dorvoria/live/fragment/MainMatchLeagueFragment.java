/*
 * Shows a paged list of leagues grouped by area, with pull-to-refresh and scroll-triggered loading
 * of further pages. Each request goes through requestLeagues. A refresh sends empty cursors; a
 * later page sends the name and league id of the last loaded row. bindLeagues flattens each
 * response into leagueItems: a type 0 header row per area and a type 1 row per league. The adapter
 * reads leagueItems directly, so changes become visible through refreshData. A footer text view
 * doubles as the loading message and the end-of-data notice.
 */
package com.dorvoria.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import adapter.holder.QuickAdapter;
import app.network.transformer.ResponseTransformer;
import app.widget.divider.DividerDecoration;

import api.ApiObserver;
import api.ApiServiceProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.MatchLeagueRequest;
import com.dorvoria.base.network.response.MatchLeagueResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.model.LeagueItem;
import com.dorvoria.live.activity.FootballLeagueActivity;
import com.dorvoria.live.adapter.LeagueAdapter;
import com.network.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MainMatchLeagueFragment extends BaseFragment {

    @BindView(R.id.rv_main_league)
    RecyclerView rvMainLeague;
    @BindView(R.id.srl_main_league)
    SmartRefreshLayout srlMainLeague;


    private List<LeagueItem> leagueItems;
    private LeagueAdapter adapter;
    private TextView emptyView;
    /**
     * Guards against starting a second page request while one is in flight. It is cleared when a
     * request starts and set again in onFinish, whether the request succeeded or failed.
     */
    private boolean canLoadMore = true; //可以加载更多
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_match_league;
    }

    @Override
    protected void initContent() {
        unbinder = ButterKnife.bind(this, rootView);
        addContentView();
        bindBaseViews();
    }

    /**
     * 绑定基础view
     */
    private void bindBaseViews() {

        srlMainLeague.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads from the start: empty cursors and isRefresh true, so
                // bindLeagues replaces the list.
                requestLeagues(true, "", "");
            }
        });

        //监听滑动
        rvMainLeague.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //向下滑动
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    if (canLoadMore) {
                        canLoadMore = false;
                        // The footer is shown as the loading message while the next page is
                        // fetched; bindLeagues hides it again when rows arrive.
                        emptyView.setVisibility(View.VISIBLE);
                        // The last row serves as the paging cursor, so this assumes at least one
                        // item is already loaded.
                        LeagueItem item = leagueItems.get(leagueItems.size() - 1);
                        requestLeagues(false, item.getName(), item.getAreaLeagues().getLeague_id());
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuickAdapter adapter, View view, int position) {
                LeagueItem leagueItem = MainMatchLeagueFragment.this.adapter.getItem(position);
                // Only type 1 rows carry league data; type 0 area headers ignore clicks.
                if (leagueItem != null && leagueItem.getItemType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("league_id", leagueItem.getAreaLeagues().getLeague_id());
                    navigateTo(FootballLeagueActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        // The first visible load fetches the list from the start.
        requestLeagues(true, "", "");
    }

    /**
     * 请求赛事列表
     *
     * @param isRefresh : 是否刷新
     * @param parentId  : 最后一条数据的父类id也就是国家或地区id
     * @param leagueId  : 最后一条数据的赛事id
     */
    private void requestLeagues(final boolean isRefresh, String parentId, String leagueId) {

        BaseRequest baseRequest = new MatchLeagueRequest(parentId, leagueId);
        ApiServiceProvider.createApiService()
                .getMatchLeague(baseRequest.getSign(), baseRequest.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<MatchLeagueResponse>(context) {
                    @Override
                    protected void onSuccess(MatchLeagueResponse data) {
                        bindLeagues(data, isRefresh);
                    }

                    @Override
                    protected void onError(ApiException baseException) {
                        super.onError(baseException);
                        showNetInvalid();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Resetting here, not in onSuccess, lets scrolling retry after a failed
                        // page.
                        canLoadMore = true;
                        hideLoading();
                        // finishRefresh runs for load-more requests too, not just pull-to-refresh.
                        srlMainLeague.finishRefresh();
                    }
                });
    }

    /***
     * 组装成LeagueItem
     */
    private void bindLeagues(MatchLeagueResponse data, boolean isRefresh) {
        List<MatchLeagueResponse.RespBean> respList = data.getResp();

        // An empty page handles a refresh and a load-more differently. On a refresh the whole
        // screen shows the no-data state. On a load-more the existing rows stay and the footer
        // says all data is loaded.
        if (respList == null || respList.isEmpty()) {
            if (!isRefresh) {
                emptyView.setText(context.getResources().getString(R.string.all_data_loaded));
            } else {
                showDefaultNoData();
            }
            return;
        }

        // The old rows are dropped only once a non-empty refresh arrives, so a refresh that fails
        // or returns nothing leaves the previous list in place.
        if (isRefresh) {
            leagueItems.clear();
        }

        for (MatchLeagueResponse.RespBean respBean : respList) {
            // A header is added unless the previous row already belongs to this area, compared by
            // getName against the area id. For example, if page one ends with leagues of area A
            // and page two begins with area A, no second A header appears. During a refresh every
            // area gets a header.
            if (leagueItems.isEmpty() || isRefresh ||
                    !leagueItems.get(leagueItems.size() - 1).getName().equals(respBean.getArea_id())) {
                LeagueItem leagueItem = new LeagueItem(0, respBean.getArea_id(), respBean.getArea_name());
                leagueItems.add(leagueItem);
            }
            List<MatchLeagueResponse.RespBean.AreaLeaguesBean> areaLeagues = respBean.getArea_leagues();

            for (int i = 0; i < areaLeagues.size(); i++) {
                MatchLeagueResponse.RespBean.AreaLeaguesBean leagues = areaLeagues.get(i);
                // League rows repeat the area id and name, so any row can serve as the paging
                // cursor and the header check.
                LeagueItem leagueItem = new LeagueItem(1, respBean.getArea_id(), respBean.getArea_name());
                leagueItem.setAreaLeagues(leagues);
                leagueItems.add(leagueItem);
            }
        }

        // Hiding the footer after a page lands means the loading message never stays on screen
        // with data.
        emptyView.setVisibility(View.GONE);
        adapter.refreshData();
    }

    /***
     * 添加内容view
     */
    private void addContentView() {

        leagueItems = new ArrayList<>();
        rvMainLeague.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        adapter = new LeagueAdapter(leagueItems);
        rvMainLeague.setAdapter(adapter);

        //设置加载Foot
        View footView = View.inflate(context, R.layout.view_match_league_footer, null);
        emptyView = footView.findViewById(R.id.tv_message);
        adapter.addFooterView(footView);
        DividerDecoration.Builder dividerBuilder = new DividerDecoration.Builder(0);
        // The divider after the final row is suppressed so none is drawn above the footer.
        dividerBuilder.setShowLastLine(false);
        rvMainLeague.addItemDecoration(dividerBuilder.build());
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Besides the base loading state, showing it here also starts a fresh request from the
        // first page.
        requestLeagues(true, "", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the fields bound in initContent.
        unbinder.unbind();
    }
}
