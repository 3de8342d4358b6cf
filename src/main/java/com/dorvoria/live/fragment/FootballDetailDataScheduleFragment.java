/*
 * Shows the upcoming schedule of both teams of one match. initContent only binds views, reads the
 * match id and prepares the loading layout and the list. The request starts in lazyLoad, and again
 * whenever showLoading is called for a reload. The first element of the response list supplies the
 * host and away schedules. These are flattened into one list of team entries (item type 0), each
 * followed by its fixtures (item type 1).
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
import com.dorvoria.base.network.request.FootballDetailScheduleRequest;
import com.dorvoria.base.network.response.FootballDetailScheduleResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FootballDetailScheduleAdapter;
import com.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球-赛程
 */
public class FootballDetailDataScheduleFragment extends BaseFragment {

    @BindView(R.id.rv_detail_schedule)
    RecyclerView rvDetailSchedule;

    /**
     * Null when no arguments were given, and used as is when building the request.
     */
    private String matchId; // 赛事id
    Unbinder unbinder;

    /**
     * 展示赛程
     */
    private void showSchedule(FootballDetailScheduleResponse response) {

        List<FootballDetailScheduleResponse.RespBean> resp = response.getResp();
        // A null or empty list, or one whose teams both lack data, shows the no-data view.
        if (resp != null && !resp.isEmpty()) {

            // Only the first element is read; any further elements in the response list are
            // ignored.
            FootballDetailScheduleResponse.RespBean respBean = resp.get(0);

            List<ItemType> schedules = new ArrayList<>();
            // 主队
            if (respBean.getHost_match_schedule() != null) {
                FootballDetailScheduleResponse.RespBean.MatchScheduleBean msb_host = respBean.getHost_match_schedule();
                if (msb_host.getData() != null && !msb_host.getData().isEmpty()) {
                    // 团队
                    msb_host.setItemType(0);
                    // The team bean itself goes in as the header row for its fixtures.
                    schedules.add(msb_host);
                    // 赛程
                    for (FootballDetailScheduleResponse.RespBean.MatchScheduleBean.DataBean data : msb_host.getData()) {
                        data.setItemType(1);
                        schedules.add(data);
                    }
                }
            }

            // 客队
            if (respBean.getAway_match_schedule() != null) {
                FootballDetailScheduleResponse.RespBean.MatchScheduleBean msb_away = respBean.getAway_match_schedule();
                if (msb_away.getData() != null && !msb_away.getData().isEmpty()) {
                    // 团队
                    msb_away.setItemType(0);
                    schedules.add(msb_away);
                    // 赛程
                    for (FootballDetailScheduleResponse.RespBean.MatchScheduleBean.DataBean data : msb_away.getData()) {
                        data.setItemType(1);
                        schedules.add(data);
                    }
                }
            }

            // The adapter is set even when the list is empty, which removes rows from an earlier
            // load before the no-data view appears.
            rvDetailSchedule.setAdapter(new FootballDetailScheduleAdapter(schedules));
            // For example, a host with 3 fixtures and an away side with none gives 4 items and no
            // empty view. Both sides empty gives 0 items and the no-data view.
            if (schedules.isEmpty()) {
                showDefaultNoData();
            }
        }
        else {
            // 展示默认无数据
            showDefaultNoData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_detail_data_schedule;
    }

    @Override
    protected void initContent() {
        unbinder = ButterKnife.bind(this, rootView);
        // 获取参数
        readArguments();
        // 控件相关
        setupViews();
        // 额外的配置
        setupExtra();
    }

    @Override
    public void lazyLoad() {
        // The first request waits for lazyLoad instead of running in initContent.
        loadData();
    }

    @Override
    public void showLoading() {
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

        BaseRequest request = new FootballDetailScheduleRequest(matchId);
        // Loading is hidden in onFinish. Only onError switches to the net-invalid view in this
        // fragment.
        ApiServiceProvider.createApiService().getFootballDetailSchedule(request.getSign(), request.getRequestMap())
                .compose(this.bindToLifecycle())
                .compose(new ResponseTransformer<>())
                .subscribe(new ApiObserver<FootballDetailScheduleResponse>(context) {

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(FootballDetailScheduleResponse response) {

                        showSchedule(response);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);

                        showNetInvalid();
                    }
                });
    }

    /**
     * 控件相关
     */
    private void setupViews() {

        // 设置加载布局的宽高
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight(context) - DimenUtils.dp2px(290.0F));
        loadingLayout.setLayoutParams(layoutParams);

        // The layout manager is set once here, before any data arrives, so showSchedule only has
        // to swap adapters.
        rvDetailSchedule.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 额外的配置
     */
    private void setupExtra() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}
