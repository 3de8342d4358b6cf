/*
 * Shows league reference information in a vertical list. initContent binds the view, reads the
 * league id and sets the layout manager; lazyLoad or any showLoading then requests the data. A
 * successful answer becomes a LeagueReferenceAdapter. A failure response or an error switches to
 * the network-error state, and onFinish hides the loading state.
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
import com.dorvoria.base.network.request.LeagueReferenceRequest;
import com.dorvoria.base.network.response.FootballLeagueReferenceResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.LeagueReferenceAdapter;
import com.network.exception.ApiException;

import java.util.List;

/**
 * 联赛资料
 */

public class FootballLeagueReferenceFragment extends BaseFragment {
    @BindView(R.id.rv_league_reference)
    RecyclerView rvLeagueReference;
    Unbinder unbinder;

    /**
     * Stays null when the fragment has no arguments, and is then passed as is into the request.
     */
    private String leagueId;

    /**
     * A null or empty list returns early, keeping whatever adapter the list already had and
     * showing no no-data state. Otherwise a new adapter replaces the old one.
     */
    private void showReferences(FootballLeagueReferenceResponse referenceResponse) {
        List<FootballLeagueReferenceResponse.RespBean> respBeans = referenceResponse.getResp();
        if(respBeans == null || respBeans.isEmpty()) {
            return;
        }
        rvLeagueReference.setAdapter(new LeagueReferenceAdapter(respBeans));
    }

    private void readArguments() {
        if (getArguments() != null) {
            leagueId = getArguments().getString("league_id");
        }
    }

    private void loadData() {
        BaseRequest request = new LeagueReferenceRequest(leagueId);
        // bindToLifecycle ties the request to the fragment's lifecycle, and ResponseTransformer is
        // applied before ApiObserver receives the result.
        ApiServiceProvider.createApiService().getLeagueReference(request.getSign(),request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<FootballLeagueReferenceResponse>(context) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }

                    @Override
                    protected void showFailureMessage(FootballLeagueReferenceResponse response) {
                        super.showFailureMessage(response);
                        showNetInvalid();
                    }

                    @Override
                    protected void onError(ApiException t) {
                        super.onError(t);
                        showNetInvalid();
                    }

                    @Override
                    protected void onSuccess(FootballLeagueReferenceResponse response) {
                        showReferences(response);
                    }
                });
    }

    private void setupRecyclerView() {
        rvLeagueReference.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_reference;
    }

    @Override
    protected void initContent() {
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        setupRecyclerView();
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    /**
     * Showing the loading state also starts a new request, so every call to it reloads the data.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        loadData();
    }

    /**
     * Nulls rvLeagueReference after super has run; unbinding a second time throws
     * IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
