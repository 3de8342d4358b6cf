/*
 * Shows the head-to-head history for one match. After binding, it reads the match id from the
 * arguments, sizes the loading layout and requests the history. On success it fills a vertical
 * RecyclerView whose header holds three animated circles for home wins, draws and away wins. A
 * missing or empty history shows the no-data view instead, at the same height as the loading
 * layout. A failure response or a network error shows the net-invalid view, loading is hidden in
 * onFinish in every case, and a reload goes through showLoading, which requests the data again.
 */
package com.dorvoria.live.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import api.ApiObserver;
import api.ApiServiceProvider;
import app.network.transformer.ResponseTransformer;
import adapter.holder.ItemViewHolder;
import adapter.holder.QuickAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telralor.customviews.CircleTextView;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.FootballDetailDataHistoryRequest;
import com.dorvoria.base.network.response.FootballDetailDataHistoryResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FootballHistoryAdapter;

/**
 * 足球-对阵（交锋历史）
 */
public class FootballDetailDataAgainstFragment extends BaseFragment {

    @BindView(R.id.rv_data_against)
    RecyclerView rvDataAgainst;

    /**
     * Read once from the "match_id" argument. It stays null when no arguments were set, and is
     * then passed to the request as is.
     */
    private String matchId; // 赛事id
    Unbinder unbinder;

    /**
     * 设置圆圈
     */
    private void setupCircle(CircleTextView circle, float proportion, int color, String num, String desc) {
        // The radius is 20 dp plus proportion. With the caller's proportion of twice the count, 3
        // wins give dp2px(26) and 0 wins give the base 20 dp.
        circle.setRadius(DimenUtils.dp2px(20 + proportion));
        circle.setCircleColor(color);
        circle.setTextColor(ContextCompat.getColor(context, R.color.c_highlight));
        circle.setBottomTextSize(DimenUtils.sp2px(13));
        circle.setCenterText(num);
        circle.setBottomText(desc);
        // The animation starts only after every value above is set, so it plays with the final
        // radius, colours and texts.
        circle.startAnim();
    }

    /**
     * 展示交锋历史
     */
    private void showHistory(FootballDetailDataHistoryResponse response) {

        FootballDetailDataHistoryResponse.RespBean resp = response.getResp();
        if (resp == null || resp.getData() == null || resp.getData().isEmpty()) {
            // The height is screen height minus 290 dp, the same as in setupLayoutParams, so the
            // empty view fills the same area as the loading layout.
            showNoData("", new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getScreenHeight(context) - DimenUtils.dp2px(290.0F)));
            return;
        }

        // The statistic block is inflated without a parent. It is added as the list header only
        // after the adapter is set, so it is built only when there is history to list.
        View view = View.inflate(context, R.layout.view_data_against_header, null);
        CircleTextView ctvHost = view.findViewById(R.id.ctv_host);
        CircleTextView ctvDraw = view.findViewById(R.id.ctv_draw);
        CircleTextView ctvAway = view.findViewById(R.id.ctv_away);

        // Each of the three circles gets twice its count as the radius increase, the count as its
        // centre text and that side's description below. For example, 4 draws give a 28 dp circle
        // showing 4.
        FootballDetailDataHistoryResponse.RespBean.StatisticBean statisticBean = resp.getStatistic();
        // 主队
        setupCircle(ctvHost, statisticBean.getHomeNum()*2, R.color.c_host, statisticBean.getHomeNum() + "", statisticBean.getHomeDesc());
        // 平局
        setupCircle(ctvDraw, statisticBean.getDrawNum()*2, R.color.c_draw, statisticBean.getDrawNum() + "", statisticBean.getDrawDesc());
        // 客队
        setupCircle(ctvAway, statisticBean.getAwayNum()*2, R.color.c_away, statisticBean.getAwayNum() + "", statisticBean.getAwayDesc());

        rvDataAgainst.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // The adapter takes the history rows as its data, and the header view built above is added
        // to it afterwards.
        QuickAdapter<FootballDetailDataHistoryResponse.RespBean.DataBean, ItemViewHolder> historyAdapter = new FootballHistoryAdapter(resp.getData());
        rvDataAgainst.setAdapter(historyAdapter);

        historyAdapter.addHeaderView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_detail_data_against;
    }

    @Override
    protected void initContent() {
        // Arguments are read before loadData because the request is built from matchId.
        unbinder = ButterKnife.bind(this, rootView);
        // 获取参数
        readArguments();
        // 设置宽高
        setupLayoutParams();
        // 请求数据
        loadData();
    }

    @Override
    public void showLoading() {
        // This is the reload path: the base loading state is shown, then the same request runs
        // again, and onFinish hides loading when it ends.
        super.showLoading();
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

        BaseRequest request = new FootballDetailDataHistoryRequest(matchId);
        // bindToLifecycle ties the request to the fragment's lifecycle, and ResponseTransformer is
        // applied before the observer sees the result.
        ApiServiceProvider.createApiService().getFootballDetailDataHistory(request.getSign(), request.getRequestMap())
                .compose(this.bindToLifecycle())
                .compose(new ResponseTransformer<>())
                .subscribe(new ApiObserver<FootballDetailDataHistoryResponse>(context) {

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        hideLoading();
                    }

                    @Override
                    protected void showFailureMessage(FootballDetailDataHistoryResponse response) {
                        super.showFailureMessage(response);

                        showNetInvalid();
                    }

                    @Override
                    protected void onSuccess(FootballDetailDataHistoryResponse response) {

                        showHistory(response);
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
        loadingLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the bound RecyclerView. A second call would throw, because the binding's target
        // is already null.
        unbinder.unbind();
    }
}
