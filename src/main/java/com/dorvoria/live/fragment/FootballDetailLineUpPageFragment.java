/*
 * Renders one lineup, predicted or actual, that is handed in through setLineUp, and makes no
 * network request of its own. initContent hides the loading view, binds the views and calls
 * addContentView. addContentView fills the team names, the two formation lists, the influence
 * table and the missing-player section from the stored bean. Sections whose data is absent are
 * hidden rather than emptied, and a null bean shows the base class's no-data view instead.
 * setLineUp must therefore be called before the view is created; a later call changes nothing on
 * screen until the view is built again.
 */
package com.dorvoria.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telralor.customviews.CustomListView;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.response.FootballDetailDataResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FootballHurtInfluenceAdapter;
import com.dorvoria.live.adapter.FootballPlayerHurtAdapter;
import com.dorvoria.live.adapter.FootballPlayerLocationAdapter;
import com.dorvoria.live.adapter.FootballTeamMarkAdapter;
import com.dorvoria.live.model.MarkRow;
import com.dorvoria.live.model.MissingPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FootballDetailLineUpPageFragment extends BaseFragment {

    /**
     * These views are bound by ButterKnife.bind in initContent and cleared in onDestroyView, so
     * they are valid only between those two calls.
     */
    @BindView(R.id.ll_location_level)
    LinearLayout llLocationLevel;
    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.ll_match_title)
    LinearLayout llMatchTitle;
    @BindView(R.id.tv_match_title)
    TextView tvMatchTitle;
    @BindView(R.id.lv_match_influence)
    CustomListView lvMatchInfluence;
    @BindView(R.id.lv_host_player_location)
    CustomListView lvHostPlayerLocation;
    @BindView(R.id.lv_away_player_location)
    CustomListView lvAwayPlayerLocation;
    @BindView(R.id.tv_away_name)
    TextView tvAwayName;
    @BindView(R.id.tv_player_hurt_title)
    TextView tvPlayerHurtTitle;
    @BindView(R.id.tv_player_hurt_host)
    TextView tvPlayerHurtHost;
    @BindView(R.id.ll_hurt_header_host)
    LinearLayout llHurtHeaderHost;
    @BindView(R.id.lv_player_hurt_host)
    CustomListView lvPlayerHurtHost;
    @BindView(R.id.tv_hurt_influence_host)
    TextView tvHurtInfluenceHost;
    @BindView(R.id.lv_hurt_influence_host)
    CustomListView lvHurtInfluenceHost;
    @BindView(R.id.tv_player_hurt_away)
    TextView tvPlayerHurtAway;
    @BindView(R.id.ll_hurt_header_away)
    LinearLayout llHurtHeaderAway;
    @BindView(R.id.lv_player_hurt_away)
    CustomListView lvPlayerHurtAway;
    @BindView(R.id.tv_hurt_influence_away)
    TextView tvHurtInfluenceAway;
    @BindView(R.id.lv_hurt_influence_away)
    CustomListView lvHurtInfluenceAway;
    @BindView(R.id.ll_player_hurt)
    LinearLayout llPlayerHurt;
    Unbinder unbinder;

    /**
     * setLineUp stores the reference as given, and addContentView reads it each time the view is
     * built.
     */
    private FootballDetailDataResponse.RespBean.LineUpBean.LineupBean lineUp;

    public void setLineUp(FootballDetailDataResponse.RespBean.LineUpBean.LineupBean lineUp) {
        this.lineUp = lineUp;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_detail_line_up_page;
    }

    @Override
    protected void initContent() {
        // The data arrives through setLineUp, so the loading view is hidden at once instead of
        // waiting for a request.
        hideLoading();
        unbinder = ButterKnife.bind(this, rootView);
        addContentView();
    }

    private void addContentView() {
        if (lineUp != null) {
            // The location-level row shows only when has_level is exactly 1; any other value, such
            // as 0 or 2, hides it.
            llLocationLevel.setVisibility(lineUp.getHas_level() == 1 ?
                    View.VISIBLE : View.GONE);

            tvHostName.setText(lineUp.getHost_name());
            tvAwayName.setText(lineUp.getAway_name());

            // A copy of the away list is reversed before it reaches its adapter, so a rebuilt
            // view starts again from the response order. The host list keeps the response order.
            List<List<FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.LocationBean>> away = new ArrayList<>(lineUp.getAway());
            // For example, away rows [r1, r2, r3] reach the adapter as [r3, r2, r1]. An empty list
            // only skips the reverse call.
            if (!away.isEmpty()) {
                Collections.reverse(away);
            }

            // The host and away lists use the same adapter class and are told apart only by the
            // final boolean, which is true here and false below.
            lvHostPlayerLocation.setAdapter(new FootballPlayerLocationAdapter(context,
                    lineUp.getHost(), true));
            lvAwayPlayerLocation.setAdapter(new FootballPlayerLocationAdapter(context,
                    away, false));


            // A null influence hides the match title row, and lvMatchInfluence then gets no
            // adapter.
            if (lineUp.getInfluence() != null) {
                tvMatchTitle.setText(lineUp.getInfluence().getTitle());
                // The routine_performance rows come first and the current_lineup rows after them,
                // all in one list that feeds a single adapter.
                List<MarkRow> matchInfluenceInfoList = new ArrayList<>();
                List<FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.InfluenceBean.PerformanceBean> performanceBeans =
                        lineUp.getInfluence().getRoutine_performance();
                // The null check sits in the loop condition, so a null list adds no rows and the
                // next section still runs.
                for (int i = 0; performanceBeans != null && i < performanceBeans.size(); i++) {
                    FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.InfluenceBean.PerformanceBean performanceBean =
                            performanceBeans.get(i);
                    MarkRow row = new MarkRow();
                    // groupStart is 1 for the first row of each section and 0 for the rest. For
                    // example, two routine rows followed by two lineup rows give 1, 0, 1, 0.
                    row.setGroupStart(i == 0 ? 1 : 0);
                    row.setBackground(R.drawable.tab_bg_left);
                    // MarkRow fields carry the row values: hostValue holds the host value, label the
                    // description, and awayValue the away value.
                    row.setHostValue(performanceBean.getHost());
                    row.setLabel(performanceBean.getDesc());
                    row.setAwayValue(performanceBean.getAway());
                    matchInfluenceInfoList.add(row);
                }

                List<FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.InfluenceBean.PerformanceBean> lineupBeans =
                        lineUp.getInfluence().getCurrent_lineup();
                // This loop uses the same mapping as the routine loop. i starts again at 0, so the
                // first row of this section is flagged as a group start.
                for (int i = 0; lineupBeans != null && i < lineupBeans.size(); i++) {
                    FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.InfluenceBean.PerformanceBean lineupBean =
                            lineupBeans.get(i);
                    MarkRow row = new MarkRow();
                    row.setGroupStart(i == 0 ? 1 : 0);
                    row.setBackground(R.drawable.tab_bg_left);
                    row.setHostValue(lineupBean.getHost());
                    row.setLabel(lineupBean.getDesc());
                    row.setAwayValue(lineupBean.getAway());
                    matchInfluenceInfoList.add(row);
                }
                lvMatchInfluence.setAdapter(new FootballTeamMarkAdapter(context, matchInfluenceInfoList));
            } else {
                llMatchTitle.setVisibility(View.GONE);
            }
            // A null missing_status hides the whole hurt section. Inside this branch, the host and
            // the away team go through the same steps in turn.
            if (lineUp.getMissing_status() != null) {
                FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.MissingStatusBean missingStatusBean =
                        lineUp.getMissing_status();
                tvPlayerHurtTitle.setText(missingStatusBean.getTitle());

                List<MissingPlayer> missingPlayersHost = new ArrayList<>();
                List<FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.MissingStatusBean.MissingTeamBean.MissingPlayersBean> missingHost =
                        missingStatusBean.getHost().getMissing_players();
                // MissingPlayer fields carry each player for FootballPlayerHurtAdapter, with
                // positionColor the colour of the position badge. The away block maps the fields
                // the same way.
                for (FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.MissingStatusBean.MissingTeamBean.MissingPlayersBean bean : missingHost) {
                    MissingPlayer info = new MissingPlayer();
                    info.setPosition(bean.getPosition());
                    info.setName(bean.getPlayer_name());
                    info.setScore(bean.getScore());
                    info.setAttempts(bean.getAttempts());
                    info.setStatus(bean.getStatus());
                    info.setPositionColor(bean.getPosition_color());
                    missingPlayersHost.add(info);
                }
                // The team name and the column header are hidden when this team has no missing
                // players, but the adapter is still set with the empty list.
                tvPlayerHurtHost.setText(missingStatusBean.getHost().getName());
                tvPlayerHurtHost.setVisibility(missingPlayersHost.isEmpty() ? View.GONE : View.VISIBLE);
                llHurtHeaderHost.setVisibility(missingPlayersHost.isEmpty() ? View.GONE : View.VISIBLE);
                lvPlayerHurtHost.setAdapter(new FootballPlayerHurtAdapter(context, missingPlayersHost));
                // The influence title shows only when missing_influence exists and has data.
                // Otherwise the title is hidden and the list gets no adapter.
                if(missingStatusBean.getHost().getMissing_influence() != null &&
                        !missingStatusBean.getHost().getMissing_influence().getData().isEmpty()){
                    tvHurtInfluenceHost.setText(missingStatusBean.getHost().getMissing_influence().getTitle());
                    lvHurtInfluenceHost.setAdapter(new FootballHurtInfluenceAdapter(context,
                            missingStatusBean.getHost().getMissing_influence().getData()));
                }else {
                    tvHurtInfluenceHost.setVisibility(View.GONE);
                }

                // The away team repeats the host steps on missingStatusBean.getAway().
                List<MissingPlayer> missingPlayersAway = new ArrayList<>();
                List<FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.MissingStatusBean.MissingTeamBean.MissingPlayersBean> missingAway =
                        missingStatusBean.getAway().getMissing_players();
                for (FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.MissingStatusBean.MissingTeamBean.MissingPlayersBean bean : missingAway) {
                    MissingPlayer info = new MissingPlayer();
                    info.setPosition(bean.getPosition());
                    info.setName(bean.getPlayer_name());
                    info.setScore(bean.getScore());
                    info.setAttempts(bean.getAttempts());
                    info.setStatus(bean.getStatus());
                    info.setPositionColor(bean.getPosition_color());
                    missingPlayersAway.add(info);
                }
                tvPlayerHurtAway.setText(missingStatusBean.getAway().getName());
                tvPlayerHurtAway.setVisibility(missingPlayersAway.isEmpty() ? View.GONE : View.VISIBLE);
                llHurtHeaderAway.setVisibility(missingPlayersAway.isEmpty() ? View.GONE : View.VISIBLE);
                lvPlayerHurtAway.setAdapter(new FootballPlayerHurtAdapter(context, missingPlayersAway));

                if(missingStatusBean.getAway().getMissing_influence() != null &&
                        !missingStatusBean.getAway().getMissing_influence().getData().isEmpty()){
                    tvHurtInfluenceAway.setText(missingStatusBean.getAway().getMissing_influence().getTitle());
                    lvHurtInfluenceAway.setAdapter(new FootballHurtInfluenceAdapter(context,
                            missingStatusBean.getAway().getMissing_influence().getData()));
                }else {
                    tvHurtInfluenceAway.setVisibility(View.GONE);
                }
                // The whole hurt block is hidden only when both teams are empty. When just one
                // team is empty, only that team's name and header are hidden by the lines above.
                if (missingPlayersHost.isEmpty() && missingPlayersAway.isEmpty()) {
                    llPlayerHurt.setVisibility(View.GONE);
                }
            } else {
                llPlayerHurt.setVisibility(View.GONE);
            }
        } else {
            showDefaultNoData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in initContent, so no view field may be used after this point.
        unbinder.unbind();
    }
}
