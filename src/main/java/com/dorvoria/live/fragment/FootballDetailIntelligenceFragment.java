/*
 * Loads intelligence for one match and lists it in a RecyclerView. initContent binds the views,
 * reads match_id and fetches at once, and each showLoading call fetches again. On success, the
 * first response entry is flattened into TypedItem rows: a host team heading followed by one row
 * per host news entry, then the same for the away team. The rows go to LiveItemAdapter.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.FootballDetailIntelligenceRequest;
import com.dorvoria.base.network.response.FootballDetailIntelligenceResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.LiveItemAdapter;
import com.dorvoria.live.model.TypedItem;
import com.network.exception.ApiException;

import api.ApiObserver;
import api.ApiServiceProvider;

import app.network.transformer.ResponseTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球-情报
 */

public class FootballDetailIntelligenceFragment extends  com.dorvoria.base.appbase.BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.rv_detail_intelligence)
    RecyclerView rvDetailIntelligence;

    private String matchId;


    /**
     * Builds the flat row list. Kind 1 rows carry a team color and name; kind 2 rows carry one
     * news string. For example, two host entries and no away entries give three rows, the host
     * heading then two news rows; a team with no news gets no heading.
     */
    private void showIntelligence(FootballDetailIntelligenceResponse response) {
        List<FootballDetailIntelligenceResponse.RespBean> resp = response.getResp();
        // A null or empty list returns without touching the RecyclerView and without showing the
        // no-data view.
        if (resp == null || resp.isEmpty())
            return;
        FootballDetailIntelligenceResponse.RespBean respBean = resp.get(0);
        List<TypedItem> items = new ArrayList<>();
        if (!respBean.getHost_news().isEmpty()) {
            items.add(new TypedItem(1, R.color.F82D2C, respBean.getHost_team_name(), ""));
            for (int i = 0; i < respBean.getHost_news().size(); i++) {
                items.add(new TypedItem(2, 0, "", respBean.getHost_news().get(i)));
            }
        }
        if (!respBean.getAway_news().isEmpty()) {
            items.add(new TypedItem(1, R.color.n3171F6, respBean.getAway_team_name(), ""));
            for (int i = 0; i < respBean.getAway_news().size(); i++) {
                items.add(new TypedItem(2, 0, "", respBean.getAway_news().get(i)));
            }
        }

        // The layout manager and adapter are set again on every successful load, replacing any
        // earlier list.
        rvDetailIntelligence.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        rvDetailIntelligence.setAdapter(new LiveItemAdapter(context, items));

        // The adapter is still set when neither team has news, so the list is cleared before the
        // no-data view is shown.
        if (items.isEmpty()) {
            showDefaultNoData();
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            matchId = getArguments().getString("match_id", "");
        }
    }

    /**
     * Each call sends a new request built from matchId, so readArguments must run first.
     */
    private void loadData() {
        // getSign and getRequestMap come from the same request object, so both fetch arguments
        // describe one request.
        BaseRequest request = new FootballDetailIntelligenceRequest(matchId);
        ApiServiceProvider.createApiService()
                .fetchFootballDetailIntelligence(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<FootballDetailIntelligenceResponse>(context) {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Loading is cleared in onFinish, after the base observer's own finish
                        // handling, rather than in onSuccess or onError.
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(FootballDetailIntelligenceResponse response) {
                        showIntelligence(response);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // After the base error handling, the view switches to its network-failure
                        // state.
                        showNetInvalid();
                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_detail_intelligence;
    }

    @Override
    protected void initContent() {
        unbinder = ButterKnife.bind(this, rootView);
        // Unlike the gaming tab, the fetch starts here, right after match_id is read, rather than
        // in lazyLoad.
        readArguments();
        loadData();
    }


    @Override
    public void showLoading() {
        super.showLoading();
        // Each showLoading call starts a new fetch after the base class shows its loading view.
        loadData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvDetailIntelligence; a second call throws IllegalStateException.
        unbinder.unbind();
    }
}
