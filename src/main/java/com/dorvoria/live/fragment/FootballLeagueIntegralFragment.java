/*
 * Shows a league points table as one list. initContent binds the views and reads the league id,
 * then lazyLoad or any showLoading requests the table, and showData flattens the answer into rows
 * for the adapter. Groups and their teams are marked with item types 1 and 2 so one adapter can
 * draw both kinds of row in one RecyclerView. Failures switch to the base fragment's network-error
 * state, and the loading state is hidden in onFinish.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import adapter.holder.QuickAdapter;
import adapter.holder.ItemViewHolder;
import adapter.entity.ItemType;
import api.ApiObserver;
import api.ApiServiceProvider;
import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.LeagueIntegralRequest;
import com.dorvoria.base.network.response.LeagueIntegralResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.LeagueIntegralAdapter;
import com.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分榜
 */

public class FootballLeagueIntegralFragment extends BaseFragment {
    @BindView(R.id.rv_league_integral)
    RecyclerView rvLeagueIntegral;
    Unbinder unbinder;

    private View emptyView;
    /**
     * Defaults to an empty string, so the request still gets a non-null id when the fragment has
     * no arguments.
     */
    private String leagueId = "";

    /**
     * A null or empty response switches to the no-data state and leaves the list untouched.
     * Otherwise a new adapter replaces any earlier one, so a reload never appends to old rows.
     */
    private void showData(LeagueIntegralResponse integralResponse) {
        List<LeagueIntegralResponse.RespBean> respBeans = integralResponse.getResp();
        if(respBeans == null || respBeans.isEmpty()) {
            showDefaultNoData();
            return;
        }
        List<ItemType> datas = new ArrayList<>();
        for (int i = 0; i < respBeans.size(); i++) {
            LeagueIntegralResponse.RespBean respBean = respBeans.get(i);
            respBean.setItemType(1);
            // A group's own row is skipped when there is only one group. For example, two groups
            // of 3 and 4 teams give 9 rows (1+3+1+4), while one group of 5 teams gives only the 5
            // team rows.
            if (respBeans.size() > 1) {
                datas.add(respBean);
            }
            List<LeagueIntegralResponse.RespBean.TeamListBean> teamListBeans = respBean.getTeam_list();
            for (int j = 0; j < teamListBeans.size(); j++) {
                LeagueIntegralResponse.RespBean.TeamListBean teamListBean = teamListBeans.get(j);
                teamListBean.setItemType(2);
                datas.add(teamListBean);
            }
        }
        QuickAdapter<ItemType, ItemViewHolder> integralAdapter = new LeagueIntegralAdapter(datas);
        integralAdapter.setEmptyView(emptyView);
        rvLeagueIntegral.setAdapter(integralAdapter);
    }

    private void readArguments() {
        if (getArguments() != null) {
            leagueId = getArguments().getString("league_id");
        }
    }

    private void bindBaseViews() {
        rvLeagueIntegral.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Inflated without a parent and passed to each adapter that showData creates.
        emptyView = View.inflate(context, R.layout.view_empty, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_integral;
    }

    @Override
    protected void initContent() {
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        bindBaseViews();
    }

    @Override
    public void lazyLoad() {
        BaseRequest request = new LeagueIntegralRequest(leagueId);
        ApiServiceProvider.createApiService().getLeagueIntegral(request.getSign(),request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<LeagueIntegralResponse>(context) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }

                    @Override
                    protected void showFailureMessage(LeagueIntegralResponse response) {
                        super.showFailureMessage(response);
                        showNetInvalid();
                    }

                    @Override
                    protected void onError(ApiException t) {
                        super.onError(t);
                        showNetInvalid();
                    }

                    @Override
                    protected void onSuccess(LeagueIntegralResponse response) {
                        showData(response);
                    }
                });
    }

    /**
     * Showing the loading state also starts a new request, so every call to it reloads the table.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        lazyLoad();
    }

    /**
     * Unbinding nulls rvLeagueIntegral after super has run. It may run only once per bind, because
     * a second unbind throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
