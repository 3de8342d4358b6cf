/*
 * Turns a post-match report into one flat, multi-type list for FootballDetailSummaryAdapter. The
 * order is a title row, the attack rows, a status header, then each status group followed by its
 * entries; item types 0 to 4 tag each row's kind. Data loads on lazyLoad and again whenever
 * showLoading runs, and each success installs a new adapter. Server failure responses and thrown
 * errors both show the network-error view, and loading is hidden when the request finishes.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import adapter.entity.ItemType;

import api.ApiObserver;
import api.ApiServiceProvider;

import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.FootballDetailSummaryRequest;
import com.dorvoria.base.network.response.FootballDetailSummaryResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FootballDetailSummaryAdapter;

import java.util.ArrayList;
import java.util.List;

public class FootballDetailSummaryFragment extends BaseFragment {

    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;

    /**
     * Starts as "", but readArguments replaces it with null when the arguments lack match_id.
     */
    private String matchId = "";
    Unbinder unbinder;

    /**
     * 展示完场报告
     */
    private void showSummary(FootballDetailSummaryResponse response) {
        FootballDetailSummaryResponse.RespBean resp = response.getResp();
        // Only a null resp or a null attack report counts as no data; an empty attack list still
        // builds a title-only list.
        if (resp == null || resp.getAttackReport() == null) {
            showDefaultNoData();
            return;
        }
        // For example, 2 attack rows and one status group with 3 entries give types 0, 4, 4, 1, 2,
        // 3, 3, 3, which is 8 rows.
        List<ItemType> data = new ArrayList<>();
        data.add(new FootballDetailSummaryResponse.TitleBean(0, resp.getHostName(), resp.getAwayName()));
        List<FootballDetailSummaryResponse.RespBean.AttackReportBean> report = resp.getAttackReport();
        for (int i = 0; i < report.size(); i++) {
            FootballDetailSummaryResponse.RespBean.AttackReportBean reportBean = report.get(i);
            reportBean.setItemType(4);
            data.add(reportBean);
        }
        FootballDetailSummaryResponse.RespBean.StatusContentBean statusContentBean = resp.getStatusContent();
        // The status header and its groups are added only when the status content exists and has
        // at least one group.
        if (statusContentBean != null && !statusContentBean.getContent().isEmpty()) {
            statusContentBean.setItemType(1);
            data.add(statusContentBean);
            for (int i = 0; i < statusContentBean.getContent().size(); i++) {
                FootballDetailSummaryResponse.RespBean.StatusContentBean.ContentBeanX statusBean = statusContentBean.getContent().get(i);
                statusBean.setItemType(2);
                data.add(statusBean);
                // Each group's entries follow it directly, keeping every entry under its own group
                // heading.
                for (int j = 0; j < statusBean.getContent().size(); j++) {
                    FootballDetailSummaryResponse.RespBean.StatusContentBean.ContentBeanX.ContentBean contentBean = statusBean.getContent().get(j);
                    contentBean.setItemType(3);
                    data.add(contentBean);
                }
            }
        }
        // Each load replaces the adapter rather than updating an existing one.
        FootballDetailSummaryAdapter adapter = new FootballDetailSummaryAdapter(data);
        rvSummary.setAdapter(adapter);
    }

    private void readArguments() {
        if (getArguments() != null) {
            matchId = getArguments().getString("match_id");
        }
    }

    private void loadData() {
        BaseRequest request = new FootballDetailSummaryRequest(matchId);
        ApiServiceProvider.createApiService()
                .getFootballDetailSummary(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<FootballDetailSummaryResponse>(context) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }

                    // This runs when the server responds with a failure rather than throwing an
                    // error, and it also switches to the network-error view.
                    @Override
                    protected void showFailureMessage(FootballDetailSummaryResponse response) {
                        super.showFailureMessage(response);
                        showNetInvalid();
                    }

                    @Override
                    protected void onSuccess(FootballDetailSummaryResponse response) {
                        showSummary(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        showNetInvalid();
                    }
                });
    }

    private void initLayout() {
        // Loading area height is the screen height minus 290 dp; for example, with a 1920 px
        // screen and dp2px(290) giving 870 px, it is 1050 px.
        loadingLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context) - DimenUtils.dp2px(290.0F)));
        rvSummary.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_detail_summary;
    }

    @Override
    protected void initContent() {
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        // No data is requested here; the first request comes from lazyLoad.
        initLayout();
    }

    @Override
    public void lazyLoad() {
        loadData();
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
