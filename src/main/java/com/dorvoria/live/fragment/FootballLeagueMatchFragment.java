/*
 * Shows a league schedule: a horizontal list of seasons above a vertical list of matches for the
 * chosen season. loadData fetches the league detail, which supplies the seasons and the matches of
 * the season already marked as chosen. Tapping another season shows its matches from
 * roundMatchCache, or fetches them with loadRoundMatches. seasonList is shared with the season
 * adapter, so it is changed in place and the adapter is then refreshed. Collect events update one
 * match row in place, and a login change reloads everything, which also empties the cache.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import adapter.holder.QuickAdapter;
import app.session.model.LoginStateEvent;
import app.session.model.CollectEvent;
import api.ApiObserver;
import api.ApiServiceProvider;
import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.LeagueDetailRequest;
import com.dorvoria.base.network.request.LeagueRoundMatchRequest;
import com.dorvoria.base.network.response.LeagueDetailResponse;
import com.dorvoria.base.network.response.LeagueRoundMatchResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.LeagueRoundMatchAdapter;
import com.dorvoria.live.adapter.LeagueSeasonAdapter;
import com.network.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联赛赛程表
 */

public class FootballLeagueMatchFragment extends BaseFragment {
    @BindView(R.id.rv_league_round)
    RecyclerView rvLeagueRound;
    @BindView(R.id.rv_league)
    RecyclerView rvLeague;
    Unbinder unbinder;

    private LeagueSeasonAdapter roundAdapter;
    /**
     * Stays null when the fragment has no arguments.
     */
    private String leagueId;

    /**
     * Changed in place and never reassigned, because roundAdapter is built on this list in
     * setupRecyclerViews.
     */
    private List<LeagueDetailResponse.RespBean.SeasonListBean> seasonList = new ArrayList<>();
    /**
     * Maps a season's group id to its match list, so a season already seen is shown again without
     * a request.
     */
    private HashMap<String, List<LeagueRoundMatchResponse.RespBean>> roundMatchCache = new HashMap<>();

    /**
     * Does nothing on a null or empty response, leaving both lists as they were. Otherwise only
     * the first entry is used: the cache and season list are cleared and refilled, and that
     * entry's choose_data is shown as the matches of the chosen season.
     */
    private void showLeagueDetail(LeagueDetailResponse detailResponse) {
        List<LeagueDetailResponse.RespBean> respBeans = detailResponse.getResp();
        if(respBeans == null || respBeans.isEmpty()) {
            return;
        }
        LeagueDetailResponse.RespBean respBean = respBeans.get(0);
        roundMatchCache.clear();
        seasonList.clear();
        if(respBean.getSeason_list() != null) {
            for (int i = 0; i < respBean.getSeason_list().size(); i++) {
                seasonList.add(respBean.getSeason_list().get(i));
                roundAdapter.refreshData();
                if(seasonList.get(i).getChoose() == 1) {
                    // Seeds the cache with the matches that came with the detail. If choose_data
                    // is null, the null is stored, so a later lookup of that group still finds
                    // nothing and triggers a request.
                    roundMatchCache.put(seasonList.get(i).getGroup_id(), respBean.getChoose_data());
                }
            }
        }
        // An empty season list leaves nothing to choose from, so the no-data state is shown
        // instead of a match list.
        if(seasonList.isEmpty()) {
            showDefaultNoData();
        } else {
            hideNoData();
            rvLeague.setAdapter(new LeagueRoundMatchAdapter(respBean.getChoose_data()));
        }
    }

    /**
     * An empty result is not cached, so the next tap on that season requests again; it empties
     * the list, as a failed request does, so no rows of the season shown before stay.
     */
    private void showRoundMatches(LeagueRoundMatchResponse matchResponse, String groupId) {
        List<LeagueRoundMatchResponse.RespBean> respBeans = matchResponse.getResp();
        if(respBeans == null || respBeans.isEmpty()) {
            rvLeague.setAdapter(new LeagueRoundMatchAdapter(new ArrayList<LeagueRoundMatchResponse.RespBean>()));
            return;
        }
        roundMatchCache.put(groupId, respBeans);
        rvLeague.setAdapter(new LeagueRoundMatchAdapter(respBeans));
    }

    /**
     * The response is shown as soon as it arrives and, if it is not empty, is cached under
     * groupId.
     */
    private void loadRoundMatches(String groupId) {
        BaseRequest request = new LeagueRoundMatchRequest(groupId);
        ApiServiceProvider.createApiService().getLeagueRoundMatch(request.getSign(),request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<LeagueRoundMatchResponse>(context, true) {
                    // Only calls super, so the round request leaves the fragment's loading state
                    // alone.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void showFailureMessage(LeagueRoundMatchResponse response) {
                        super.showFailureMessage(response);
                        rvLeague.setAdapter(new LeagueRoundMatchAdapter(new ArrayList<LeagueRoundMatchResponse.RespBean>()));
                    }

                    @Override
                    protected void onError(ApiException t) {
                        super.onError(t);
                        rvLeague.setAdapter(new LeagueRoundMatchAdapter(new ArrayList<LeagueRoundMatchResponse.RespBean>()));
                    }

                    @Override
                    protected void onSuccess(LeagueRoundMatchResponse response) {
                        showRoundMatches(response, groupId);
                    }
                });
    }

    private void readArguments() {
        if (getArguments() != null) {
            leagueId = getArguments().getString("league_id");
        }
    }

    private void loadData() {
        BaseRequest request = new LeagueDetailRequest(leagueId);
        ApiServiceProvider.createApiService().getLeagueDetail(request.getSign(),request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<LeagueDetailResponse>(context) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(LeagueDetailResponse response) {
                        showLeagueDetail(response);
                    }

                    @Override
                    protected void onError(ApiException t) {
                        super.onError(t);
                        showNetInvalid();
                    }
                });
    }

    private void setupRecyclerViews() {
        rvLeague.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvLeagueRound.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        roundAdapter = new LeagueSeasonAdapter(seasonList);
        rvLeagueRound.setAdapter(roundAdapter);
    }

    /**
     * A tap on the season already chosen is ignored. Otherwise the choose flag becomes 1 on the
     * tapped season and 0 on every other one; for example, flags 1,0,0 and a tap on position 2
     * give 0,0,1. The matches then come from the cache, or from a request if that group id has no
     * entry.
     */
    private void setupSeasonListener() {
        roundAdapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuickAdapter baseAdapter, View view, int position) {
                if(seasonList.get(position).getChoose() == 1)
                    return ;
                for (int i = 0; i < seasonList.size(); i++) {
                    seasonList.get(i).setChoose(position == i ? 1 : 0);
                }
                roundAdapter.refreshData();
                List<LeagueRoundMatchResponse.RespBean> lastDatas = roundMatchCache.get(seasonList.get(position).getGroup_id());
                if(lastDatas == null) {
                    loadRoundMatches(seasonList.get(position).getGroup_id());
                } else {
                    rvLeague.setAdapter(new LeagueRoundMatchAdapter(lastDatas));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_match;
    }

    @Override
    protected void initContent() {
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so the pair runs once per view.
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        readArguments();
        setupRecyclerViews();
        setupSeasonListener();
    }

    /**
     * Runs on the posting thread. Finds the first row whose match id equals the event's, sets its
     * care flag to the event's status and refreshes only that row. TextUtils.equals also treats
     * two null ids as equal.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCollectChanged(CollectEvent collectEvent) {
        if(rvLeague.getAdapter() == null) {
            return;
        }
        // The cast holds because every adapter this class puts on rvLeague is a
        // LeagueRoundMatchAdapter.
        LeagueRoundMatchAdapter baseItemAdapter = (LeagueRoundMatchAdapter) rvLeague.getAdapter();
        if(baseItemAdapter.getData().isEmpty()) {
            return;
        }
        LeagueRoundMatchResponse.RespBean collectBean = null;
        for (int i = 0; i < baseItemAdapter.getData().size(); i++) {
            collectBean = baseItemAdapter.getData().get(i);
            if(collectBean == null) {
                continue;
            }
            if(TextUtils.equals(collectEvent.getMatchId(), collectBean.getMatch_id())) {
                collectBean.setCare(collectEvent.getCollectStatus());
                baseItemAdapter.refreshItem(i);
                return;
            }
        }
    }

    /**
     * Reloads the league detail, which clears the season list and the match cache before refilling
     * them.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginStateChanged(LoginStateEvent loginStateEvent) {
        loadData();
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

    /**
     * Unregisters from EventBus before unbinding the views that the event handlers read.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
