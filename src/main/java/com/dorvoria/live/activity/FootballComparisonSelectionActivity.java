/*
 * Builds a picker of comparison choices. It reads the page type, selection type and season id from
 * the intent and requests the matching list from the API. The grouped response is flattened into
 * title rows and entry rows in one list, which is handed to the adapter once and then cleared and
 * refilled on each load. Tapping an entry posts its data on the default EventBus and closes the
 * screen. Pull-to-refresh and showLoading both rerun the same request.
 */
package com.dorvoria.live.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import adapter.holder.QuickAdapter;
import api.ApiObserver;
import api.ApiServiceProvider;
import app.session.model.ComparisonPick;
import app.network.transformer.ResponseTransformer;
import app.widget.divider.DividerDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telralor.customviews.TitleBar;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.ComparisonSelectionRequest;
import com.dorvoria.base.network.response.ComparisonSelectionResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.ComparisonSelectionAdapter;
import com.network.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists seasons, clubs or players to pick for a comparison. A pick is posted as a ComparisonPick and
 * the screen closes.
 */
public class FootballComparisonSelectionActivity extends BaseActivity {
    @BindView(R.id.tb_comparision_selection)
    TitleBar tbComparisionSelection;
    @BindView(R.id.srl_comparison_selection)
    SmartRefreshLayout srlComparisonSelection;
    @BindView(R.id.rv_comparison_selection)
    RecyclerView rvComparisonSelection;
    /**
     * Both types fall back to -1 when the extra is absent, which is not 0, so with no extras the
     * request asks for "contrast_player_list".
     */
    private int pageType;
    private int selectionType;
    /**
     * Null when the intent carries no "season_id"; it is passed to the request as is.
     */
    private String seasonId;
    /**
     * Passed to the adapter in initViews; populateList only clears and refills it, then calls
     * refreshData.
     */
    private List<ComparisonSelectionResponse.RespBean.ContentBean> contentList = new ArrayList<>();
    private ComparisonSelectionAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comparison_selection);
        ButterKnife.bind(this);
        // Order matters. Extras must be read first, since the title and request depend on them.
        // initViews creates the adapter that bindListeners attaches its listener to.
        readExtras();

        initViews();
        bindListeners();
        loadSelection();
    }

    private void loadSelection() {
        String contrastType;
        // selectionType 0 lists seasons; otherwise pageType 0 lists clubs and any other value
        // lists players. The title in initViews uses the same rule, so keep both in step.
        // For example, selectionType 1 with pageType 0 gives "contrast_team_list".
        if (0 == selectionType) {
            contrastType = "contrast_season_list";
        } else if (0 == pageType) {
            contrastType = "contrast_team_list";
        } else {
            contrastType = "contrast_player_list";
        }
        // The request object supplies both the sign and the parameter map sent to the API.
        BaseRequest request = new ComparisonSelectionRequest(contrastType, seasonId);
        // bindToLifecycle ties the subscription to this activity's lifecycle before the response
        // is transformed and observed.
        ApiServiceProvider.createApiService().getComparisonSelection(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<ComparisonSelectionResponse>(context) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                        srlComparisonSelection.finishRefresh();
                    }

                    @Override
                    protected void showFailureMessage(ComparisonSelectionResponse response) {
                        super.showFailureMessage(response);
                        showNetInvalid();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        showNetInvalid();
                    }

                    @Override
                    protected void onSuccess(ComparisonSelectionResponse response) {
                        populateList(response);
                    }
                });
    }

    private void populateList(ComparisonSelectionResponse response) {
        List<ComparisonSelectionResponse.RespBean> respList = response.getResp();
        // Returns before clearing, so a null or empty response leaves the rows from an earlier
        // load in contentList.
        if (null == respList || respList.isEmpty()) {
            showNoData(true);
            return;
        }
        contentList.clear();
        // item type 1 is a section title, item type 2 a selectable entry
        for (int i = 0; i < respList.size(); i++) {
            ComparisonSelectionResponse.RespBean bean = respList.get(i);
            // The title row takes pageType and the group's title.
            contentList.add(new ComparisonSelectionResponse.RespBean.ContentBean(1, pageType, bean.getTitle()));
            for (int j = 0; j < bean.getContent().size(); j++) {
                ComparisonSelectionResponse.RespBean.ContentBean contentBean = bean.getContent().get(j);
                // Each entry from the response is changed in place to item type 2 and given the
                // current selectionType before being added.
                contentBean.setItemType(2);
                contentBean.setSelectionType(selectionType);
                contentList.add(contentBean);
            }
        }
        adapter.refreshData();
    }

    private void bindListeners() {
        srlComparisonSelection.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadSelection();
            }
        });
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field; the null check covers a missing item
                // and the type check ignores title rows.
                ComparisonSelectionResponse.RespBean.ContentBean bean = FootballComparisonSelectionActivity.this.adapter.getItem(position);
                if (null != bean && 2 == bean.getItemType()) {
                    // The pick carries pageType, selectionType and the row's id, icon and name.
                    ComparisonPick pick = new ComparisonPick();
                    pick.setPageType(pageType);
                    pick.setSelectionType(selectionType);
                    pick.setId(bean.getId());
                    pick.setIcon(bean.getIcon());
                    pick.setName(bean.getName());
                    // Any subscriber to ComparisonPick on the default bus receives the pick before
                    // this screen finishes.
                    EventBus.getDefault().post(pick);
                    finish();
                }
            }
        });
    }

    private void initViews() {
        tbComparisionSelection.setTitleText(getResources().getString(0 == selectionType ? R.string.comparison_select_season : 0 == pageType ? R.string.comparison_select_clubs : R.string.comparison_select_players));
        // Only pull-to-refresh is on; load-more is off, so each request replaces the whole list.
        srlComparisonSelection.setEnableRefresh(true).setEnableLoadMore(false).setEnableAutoLoadMore(false);
        rvComparisonSelection.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new ComparisonSelectionAdapter(contentList);
        DividerDecoration.Builder dividerBuilder = new DividerDecoration.Builder(1);
        // No divider is drawn after the final row.
        dividerBuilder.setShowLastLine(false);
        rvComparisonSelection.addItemDecoration(dividerBuilder.build());
        rvComparisonSelection.setAdapter(adapter);
    }

    private void readExtras() {
        // If getIntent() returned null the fields would keep 0 and null, which selects the season
        // list.
        if (null != getIntent()) {
            pageType = getIntent().getIntExtra("page_type", -1);
            selectionType = getIntent().getIntExtra("selection_type", -1);
            seasonId = getIntent().getStringExtra("season_id");
        }
    }

    /**
     * Every call to show the loading state also starts a fresh request; its onFinish hides the
     * loading state again.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        loadSelection();
    }
}
