/*
 * Lists the latest results of both teams of one match in a single RecyclerView. After binding, it
 * reads the match id, gives the loading layout a height of screen height minus 290 dp and requests
 * the data. On success the host team entry and its matches come first, then the away team entry
 * and its matches. Each team entry is marked with item type 0 and each match with 1, so both kinds
 * share one ItemType list. If neither side has matches, the default no-data view is shown.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import api.ApiObserver;
import api.ApiServiceProvider;
import app.network.transformer.ResponseTransformer;
import adapter.entity.ItemType;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.FootballDetailDataLatestRequest;
import com.dorvoria.base.network.response.FootballDetailDataLatestResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FootballDetailLatestAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球-最新战绩
 */
public class FootballDetailDataLatestFragment extends BaseFragment {

    @BindView(R.id.rv_data_latest)
    RecyclerView rvDataLatest;

    /**
     * Stays null when the fragment has no arguments, and is then passed to the request as is.
     */
    private String matchId; // 赛事id
    Unbinder unbinder;

    /**
     * 展示比赛
     */
    private void showMatches(FootballDetailDataLatestResponse response) {

        FootballDetailDataLatestResponse.RespBean resp = response.getResp();
        // With no resp at all, the method returns without showing either the list or the no-data
        // view. Loading is still hidden by onFinish.
        if (resp == null) {
            return;
        }
        // The list is built when at least one side has a non-empty match list. Each side is
        // checked again below because only one of them may qualify.
        if (resp.getHost() != null && resp.getHost().getData() != null && !resp.getHost().getData().isEmpty()
                || resp.getAway() != null && resp.getAway().getData() != null && !resp.getAway().getData().isEmpty()) {

            // For example, a host with 2 matches and an away side with none yields [host, match,
            // match]. Both sides with 1 match each yield [host, match, away, match].
            List<ItemType> records = new ArrayList<>();
            // 处理主队
            FootballDetailDataLatestResponse.RespBean.MatchBean mb_host = resp.getHost();
            if (mb_host != null && mb_host.getData() != null && !mb_host.getData().isEmpty()) {
                // 团队
                mb_host.setItemType(0);
                records.add(mb_host);
                // 比赛
                for (FootballDetailDataLatestResponse.RespBean.MatchBean.DataBean data : mb_host.getData()) {
                    data.setItemType(1);
                    records.add(data);
                }
            }

            // 处理客队
            FootballDetailDataLatestResponse.RespBean.MatchBean mb_away = resp.getAway();
            if (mb_away != null && mb_away.getData() != null && !mb_away.getData().isEmpty()) {
                // 团队
                mb_away.setItemType(0);
                records.add(mb_away);
                // 比赛
                for (FootballDetailDataLatestResponse.RespBean.MatchBean.DataBean data : mb_away.getData()) {
                    data.setItemType(1);
                    records.add(data);
                }
            }

            // The layout manager and adapter are set only on this branch, and a fresh adapter
            // replaces any earlier one on reload.
            rvDataLatest.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rvDataLatest.setAdapter(new FootballDetailLatestAdapter(records));
        }
        else {
            // Reached when both sides are null or have null or empty match lists.
            showDefaultNoData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_detail_data_latest;
    }

    @Override
    protected void initContent() {
        unbinder = ButterKnife.bind(this, rootView);
        // 获取参数
        readArguments();
        // 设置宽高
        setupLayoutParams();
        // 请求数据
        loadData();
    }

    /**
     * 获取参数
     */
    private void readArguments() {

        if (getArguments() != null) {
            matchId = getArguments().getString("match_id");
        }
    }

    /**
     * 请求数据
     */
    private void loadData() {

        BaseRequest request = new FootballDetailDataLatestRequest(matchId);
        // Data loads from initContent and again on each showLoading (the reload button). Loading
        // is hidden in onFinish either way, and failure responses and errors show the net-invalid
        // view.
        ApiServiceProvider.createApiService().getFootballDetailDataLatest(request.getSign(), request.getRequestMap())
                .compose(this.bindToLifecycle())
                .compose(new ResponseTransformer<>())
                .subscribe(new ApiObserver<FootballDetailDataLatestResponse>(context) {

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        hideLoading();
                    }

                    @Override
                    protected void showFailureMessage(FootballDetailDataLatestResponse response) {
                        super.showFailureMessage(response);

                        showNetInvalid();
                    }

                    @Override
                    protected void onSuccess(FootballDetailDataLatestResponse response) {

                        showMatches(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        showNetInvalid();
                    }
                });
    }

    /**
     * 设置宽高
     */
    private void setupLayoutParams() {

        // 设置加载布局的宽高
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight(context) - DimenUtils.dp2px(290.0F));
        // The other data pages use the same 290 dp reduction, so the loading area has the same
        // height on each tab.
        loadingLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}
