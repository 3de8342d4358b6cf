/*
 * Shows one league's dynamics, keyed by the "league_id" argument. The request runs in lazyLoad and
 * again whenever showLoading runs. Data sets a new LeagueDynamicAdapter; null or empty data shows
 * the no-data view. Server failure responses and thrown ApiExceptions both show the network-error
 * view, and loading is hidden when the request finishes.
 */
package com.dorvoria.live.fragment;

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
import com.dorvoria.base.network.request.LeagueDynamicRequest;
import com.dorvoria.base.network.response.LeagueDynamicResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.LeagueDynamicAdapter;
import com.network.exception.ApiException;

import java.util.List;

public class FootballLeagueDynamicFragment extends BaseFragment {

    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;

    /**
     * Stays null when there are no arguments or the key is missing, and is sent as is in the
     * request.
     */
    private String leagueId;
    Unbinder unbinder;

    private void showDynamic(LeagueDynamicResponse response) {
        List<LeagueDynamicResponse.RespBean> data = response.getResp();
        // Empty or null data shows the no-data view over the blank list.
        if (data == null || data.isEmpty()) {
            showDefaultNoData();
            return;
        }
        // A new adapter is built for every successful load, replacing the previous list.
        LeagueDynamicAdapter adapter = new LeagueDynamicAdapter(data);
        rvDynamic.setAdapter(adapter);
    }

    private void readArguments() {
        if (getArguments() != null) {
            leagueId = getArguments().getString("league_id");
        }
    }

    private void bindBaseViews() {
        // Only the layout manager is set here; the adapter arrives with the first successful
        // response.
        rvDynamic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    private void initPlaceholder() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_league_dynamic;
    }

    @Override
    protected void initContent() {
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        bindBaseViews();
        initPlaceholder();
    }

    @Override
    public void lazyLoad() {
        // The request is built from leagueId at call time, so every retry uses the same id.
        BaseRequest request = new LeagueDynamicRequest(leagueId);
        ApiServiceProvider.createApiService()
                .getLeagueDynamic(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<LeagueDynamicResponse>(context) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }

                    // Covers a failure response from the server, as distinct from the thrown
                    // errors handled in onError.
                    @Override
                    protected void showFailureMessage(LeagueDynamicResponse response) {
                        super.showFailureMessage(response);
                        showNetInvalid();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        showNetInvalid();
                    }

                    @Override
                    protected void onSuccess(LeagueDynamicResponse response) {
                        showDynamic(response);
                    }
                });
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Retrying from showLoading calls lazyLoad directly, so it repeats exactly the same
        // request.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
