/*
 * Lets the user pick a season and two sides, then fetches and shows a side-by-side comparison of
 * either two teams or two players, depending on the integer "type" argument (0 for teams, anything
 * else for players). Taps on the top, left and right panels open
 * FootballComparisonSelectionActivity. The picks it makes arrive over EventBus in onSelection,
 * which stores them in seasonId, leftTeamId and rightTeamId and updates the matching image and
 * label. The compare button runs loadComparison, which checks those ids, requests team or player
 * data and, once the request finishes, slides the result panel in through toggleComparisonView.
 * The Boolean tag on tvComparison records whether the next tap loads a result (true) or closes the
 * open panel (false).
 */
package com.dorvoria.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import api.ApiObserver;
import api.ApiServiceProvider;

import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import app.session.model.ComparisonPick;

import app.network.transformer.ResponseTransformer;
import lib.text.html.HtmlText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telralor.customviews.CustomListView;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.ComparisonPlayerRequest;
import com.dorvoria.base.network.request.ComparisonTeamRequest;
import com.dorvoria.base.network.response.ComparisonPlayerResponse;
import com.dorvoria.base.network.response.ComparisonTeamResponse;
import com.dorvoria.base.network.response.FootballDetailDataResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.model.MarkRow;
import com.dorvoria.live.model.TacticsRow;
import com.dorvoria.live.activity.FootballComparisonSelectionActivity;
import com.dorvoria.live.adapter.ComparisonPlayerAdapter;
import com.dorvoria.live.adapter.FootballTeamMarkAdapter;
import com.dorvoria.live.adapter.FootballTeamTacticsAdapter;
import com.dorvoria.live.adapter.MatchHistoryDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseFragment, which supplies the rootView, context, hideLoading, navigateTo and
 * bindToLifecycle members used below; getLayoutId and initContent override it.
 */
public class FootballComparisonFragment extends BaseFragment {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.lv_mark)
    CustomListView lvMark;
    @BindView(R.id.lv_host_tactics)
    CustomListView lvHostTactics;
    @BindView(R.id.tv_away_name)
    TextView tvAwayName;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lv_comparison)
    ListView lvComparison;
    @BindView(R.id.sv_comparison)
    ScrollView svComparison;
    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.tv_vs)
    TextView tvVs;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    Unbinder unbinder;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.lv_away_tactics)
    CustomListView lvAwayTactics;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_away_tactics)
    TextView tvAwayTactics;
    @BindView(R.id.tv_host_tactics)
    TextView tvHostTactics;
    @BindView(R.id.tv_comparison)
    TextView tvComparison;
    @BindView(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @BindView(R.id.lv_match_history)
    CustomListView lvMatchHistory;
    @BindView(R.id.v_top)
    View vTop;

    /**
     * Null or empty until a season is picked; the left and right click handlers and loadComparison
     * all refuse to go on while it is empty.
     */
    private String seasonId; //赛季id
    /**
     * Id of the left pick, a team or a player depending on pageType; it is set to "" whenever a
     * new season is picked, so both sides must then be chosen again.
     */
    private String leftTeamId;
    /**
     * Right-hand counterpart of leftTeamId; loadComparison rejects the pair when both hold the
     * same id.
     */
    private String rightTeamId;
    //0 球队 1球员
    private int pageType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_comparison;
    }

    @Override
    protected void initContent() {
        // Views must be bound before anything below touches them. readArguments must run before
        // bindBaseViews, because that method and the click handlers read pageType.
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the EventBus call in onDestroyView; selection results arrive in onSelection
        // only while the view exists.
        EventBus.getDefault().register(this);
        readArguments();
        bindBaseViews();
        bindClickListeners();
    }


    /**
     * POSTING delivers on the posting thread, which EventBus requires for the cancelEventDelivery
     * call below; cancelling stops subscribers of lower priority from also receiving the same
     * pick.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSelection(ComparisonPick pick) {
        // Only picks whose pageType equals this fragment's pageType are handled, so team and player
        // pages never take each other's picks. selectionType holds the selection type passed by
        // openSelection: 0 season, 1 left, 2 right.
        if (pick.getPageType() == pageType) {
            int type = pick.getSelectionType();
            switch (type) {
                case 0:
                    // For each type, id holds the id, icon holds the image URL and name holds the
                    // display name.
                    seasonId = pick.getId();
                    // The top panel shows the season's icon, with a team or player placeholder
                    // chosen by pageType while the image loads or if it fails.
                    ImageRequest.Builder topRequest = ImageRequestFactory.newBuilder();
                    topRequest.setUrl(pick.getIcon());
                    topRequest.setPlaceholder(pageType == 0 ? R.drawable.ic_comparison_team_default : R.drawable.ic_comparison_player_default);
                    topRequest.into(ivTop);
                    tvTop.setText(pick.getName());
                    // A new season invalidates both sides: the labels fall back to the generic A/B
                    // strings, both images go back to the add icon, and both ids are cleared, so
                    // loadComparison will ask for a full selection again.
                    tvLeft.setText(context.getResources().getString(pageType == 0 ? R.string.team_a : R.string.player_a));
                    tvRight.setText(context.getResources().getString(pageType == 0 ? R.string.team_b : R.string.player_b));
                    ImageRequest.Builder hostRequest = ImageRequestFactory.newBuilder();
                    hostRequest.setResId(R.drawable.ic_comparison_add);
                    hostRequest.into(ivLeft);
                    ImageRequest.Builder awayRequest = ImageRequestFactory.newBuilder();
                    awayRequest.setResId(R.drawable.ic_comparison_add);
                    awayRequest.into(ivRight);
                    // The chained assignment sets both ids to "", which TextUtils.isEmpty treats
                    // the same as null.
                    rightTeamId = leftTeamId = "";
                    break;
                // Cases 2 and 1 only change their own side; the season and the other side stay as
                // they are.
                case 2:
                    rightTeamId = pick.getId();
                    ImageRequest.Builder rightRequest = ImageRequestFactory.newBuilder();
                    rightRequest.setUrl(pick.getIcon());
                    rightRequest.setPlaceholder(pageType == 0 ? R.drawable.ic_comparison_team_default : R.drawable.ic_comparison_player_default);
                    rightRequest.into(ivRight);
                    tvRight.setText(pick.getName());
                    break;
                case 1:
                    leftTeamId = pick.getId();
                    ImageRequest.Builder leftRequest = ImageRequestFactory.newBuilder();
                    leftRequest.setUrl(pick.getIcon());
                    leftRequest.setPlaceholder(pageType == 0 ? R.drawable.ic_comparison_team_default : R.drawable.ic_comparison_player_default);
                    leftRequest.into(ivLeft);
                    tvLeft.setText(pick.getName());
                    break;
            }
            EventBus.getDefault().cancelEventDelivery(pick);
        }
    }

    /**
     * 渲染球员比较结果
     */
    private void showPlayerComparison(ComparisonPlayerResponse response) {
        // A null or empty list leaves the current adapter, and so any earlier result, on screen.
        List<ComparisonPlayerResponse.RespBean> data = response.getResp();
        if (data != null && !data.isEmpty()) {
            lvComparison.setAdapter(new ComparisonPlayerAdapter(context, data));
        }
    }

    /**
     * 渲染球队比较结果
     */
    private void showTeamComparison(ComparisonTeamResponse response) {
        // Only the first element of the response list is used. If the list is null or empty, or
        // that element has no team strength or league statistics, nothing on screen changes.
        List<FootballDetailDataResponse.RespBean> data = response.getResp();
        if (data != null && !data.isEmpty()) {
            FootballDetailDataResponse.RespBean info = data.get(0);
            //团队实力
            FootballDetailDataResponse.RespBean.TeamStrengthBean strengthBean = info.getTeam_strength();
            if (strengthBean != null && strengthBean.getLeague_statistics() != null) {
                //团队数据
                FootballDetailDataResponse.RespBean.TeamStrengthBean.LeagueStatisticsBean leagueStatisticsBean = strengthBean.getLeague_statistics();
                //主队数据
                FootballDetailDataResponse.RespBean.TeamStrengthBean.LeagueStatisticsBean.HostBeanXXXXXXX hostBean
                        = leagueStatisticsBean.getHost();
                //客队数据
                FootballDetailDataResponse.RespBean.TeamStrengthBean.LeagueStatisticsBean.AwayBeanXXXXXXX awayBean
                        = leagueStatisticsBean.getAway();

                tvHostName.setText(hostBean.getName());
                tvAwayName.setText(awayBean.getName());

                List<MarkRow> markRows = new ArrayList<>();
                // The item list sets the row count. Host and away score lists are read at the same
                // index, so each must be at least as long as its item list. Per row, hostValue carries
                // the host score, label the item label, and awayValue the away score.
                for (int i = 0; i < leagueStatisticsBean.getOverall_items().size(); i++) {
                    String icon = leagueStatisticsBean.getOverall_items().get(i);
                    MarkRow row = new MarkRow();
                    // groupStart 1 marks the first row of each group (overall, attack, defend), so
                    // the adapter can tell where a group starts.
                    row.setGroupStart(i == 0 ? 1 : 0);
                    row.setBackground(R.color.c_highlight);
                    row.setHostValue(hostBean.getOverall_score().get(i));
                    row.setLabel(icon);
                    row.setAwayValue(awayBean.getOverall_score().get(i));
                    markRows.add(row);
                }

                // Attack rows are appended after the overall rows in the same list, under the same
                // index rule; for example, 3 overall items and 2 attack items give rows 0 to 4,
                // with groupStart 1 on rows 0 and 3.
                for (int i = 0; i < leagueStatisticsBean.getAttack_items().size(); i++) {
                    String icon = leagueStatisticsBean.getAttack_items().get(i);
                    MarkRow row = new MarkRow();
                    row.setGroupStart(i == 0 ? 1 : 0);
                    row.setBackground(R.color.c_highlight);
                    row.setHostValue(hostBean.getAttack_score().get(i));
                    row.setLabel(icon);
                    row.setAwayValue(awayBean.getAttack_score().get(i));
                    markRows.add(row);
                }

                // Defend rows come last, so the single mark list always runs overall, then attack,
                // then defend.
                for (int i = 0; i < leagueStatisticsBean.getDefend_items().size(); i++) {
                    String icon = leagueStatisticsBean.getDefend_items().get(i);
                    MarkRow row = new MarkRow();
                    row.setGroupStart(i == 0 ? 1 : 0);
                    row.setBackground(R.color.c_highlight);
                    row.setHostValue(hostBean.getDefend_score().get(i));
                    row.setLabel(icon);
                    row.setAwayValue(awayBean.getDefend_score().get(i));
                    markRows.add(row);
                }
                // One adapter holds all three groups; their boundaries are known only through
                // groupStart.
                lvMark.setAdapter(new FootballTeamMarkAdapter(context, markRows));

                //主队战术点评
                FootballDetailDataResponse.RespBean.TeamStrengthBean.HostTacticsAnalysisBean hostTactics
                        = strengthBean.getHost_tactics_analysis();
                //主队优势
                List<TacticsRow> hostRows = new ArrayList<>();
                // Items are taken two at a time, i and i + 1, into one row with a left and a right
                // half. For example, 5 strengths give rows at i = 0, 2 and 4, and the last row has
                // only a left half because index 5 is past the end.
                for (int i = 0; i < hostTactics.getStrengths().size(); i = i + 2) {
                    FootballDetailDataResponse.RespBean.TeamStrengthBean.HostTacticsAnalysisBean.StrengthsBean strengthsBean
                            = hostTactics.getStrengths().get(i);
                    TacticsRow bean = new TacticsRow();
                    // Only the first row of a group gets the group heading text and its own
                    // heading colour; the rows after it share one value and an empty heading.
                    bean.setHeadingColor(i == 0 ? R.color.c_host : R.color.c_text_gray);
                    bean.setHeading(i == 0 ? context.getResources().getString(R.string.team_strength) : "");
                    bean.setLeftIcon(strengthsBean.getIcon());
                    bean.setLeftDesc(strengthsBean.getItem());
                    bean.setLeftTag(strengthsBean.getTag());
                    bean.setLeftTagColor(strengthsBean.getTag_color());
                    // Equivalent to i + 1 < size; this check is what leaves the right half unset
                    // on an odd count.
                    if (i + 1 <= hostTactics.getStrengths().size() - 1) {
                        FootballDetailDataResponse.RespBean.TeamStrengthBean.HostTacticsAnalysisBean.StrengthsBean strengthsBean_
                                = hostTactics.getStrengths().get(i + 1);
                        bean.setRightIcon(strengthsBean_.getIcon());
                        bean.setRightDesc(strengthsBean_.getItem());
                        bean.setRightTag(strengthsBean_.getTag());
                        bean.setRightTagColor(strengthsBean_.getTag_color());
                    }
                    hostRows.add(bean);
                }
                //主队劣势
                for (int i = 0; i < hostTactics.getWeaknesses().size(); i = i + 2) {
                    FootballDetailDataResponse.RespBean.TeamStrengthBean.HostTacticsAnalysisBean.WeaknessesBean weaknessesBean
                            = hostTactics.getWeaknesses().get(i);
                    TacticsRow bean = new TacticsRow();
                    // Weaknesses begin a new heading group inside the same hostRows list, so the
                    // row where i is 0 gets a heading and its own colour even though rows from
                    // strengths come before it.
                    bean.setHeadingColor(i == 0 ? R.color.c_live : R.color.c_text_gray);
                    bean.setHeading(i == 0 ? context.getResources().getString(R.string.team_weakness) : "");
                    bean.setLeftIcon(weaknessesBean.getIcon());
                    bean.setLeftDesc(weaknessesBean.getItem());
                    bean.setLeftTag(weaknessesBean.getTag());
                    bean.setLeftTagColor(weaknessesBean.getTag_color());
                    if (i + 1 <= hostTactics.getWeaknesses().size() - 1) {
                        FootballDetailDataResponse.RespBean.TeamStrengthBean.HostTacticsAnalysisBean.WeaknessesBean weaknessesBean_
                                = hostTactics.getWeaknesses().get(i + 1);
                        bean.setRightIcon(weaknessesBean_.getIcon());
                        bean.setRightDesc(weaknessesBean_.getItem());
                        bean.setRightTag(weaknessesBean_.getTag());
                        bean.setRightTagColor(weaknessesBean_.getTag_color());
                    }
                    hostRows.add(bean);
                }
                //主队风格
                for (int i = 0; i < hostTactics.getStyles().size(); i = i + 2) {
                    FootballDetailDataResponse.RespBean.TeamStrengthBean.HostTacticsAnalysisBean.StylesBean stylesBean
                            = hostTactics.getStyles().get(i);
                    TacticsRow bean = new TacticsRow();
                    bean.setHeadingColor(i == 0 ? R.color.c_away : R.color.c_text_gray);
                    bean.setHeading(i == 0 ? context.getResources().getString(R.string.team_style) : "");
                    // Style items carry no tag or tag colour, so style rows set only icons and
                    // descriptions on each half.
                    bean.setLeftIcon(stylesBean.getIcon());
                    bean.setLeftDesc(stylesBean.getItem());
                    if (i + 1 <= hostTactics.getStyles().size() - 1) {
                        FootballDetailDataResponse.RespBean.TeamStrengthBean.HostTacticsAnalysisBean.StylesBean stylesBean_
                                = hostTactics.getStyles().get(i + 1);
                        bean.setRightIcon(stylesBean_.getIcon());
                        bean.setRightDesc(stylesBean_.getItem());
                    }
                    hostRows.add(bean);
                }
                // The title text is set either way; the heading is shown only if at least one of
                // the three groups produced a row, for example when all three lists are empty it
                // is gone.
                tvHostTactics.setText(hostTactics.getTitle());
                tvHostTactics.setVisibility(hostRows.isEmpty() ? View.GONE : View.VISIBLE);
                // Each group keeps its heading on its first row, so the adapter sees strengths,
                // weaknesses and styles in that order.
                lvHostTactics.setAdapter(new FootballTeamTacticsAdapter(context, hostRows));

                //客队战术点评
                FootballDetailDataResponse.RespBean.TeamStrengthBean.AwayTacticsAnalysisBean awayTactics
                        = strengthBean.getAway_tactics_analysis();
                //客队优势
                List<TacticsRow> awayRows = new ArrayList<>();
                // The away side is built the same way as the host side: same pairing, the same
                // heading strings and the same heading colours per group.
                for (int i = 0; i < awayTactics.getStrengths().size(); i = i + 2) {
                    FootballDetailDataResponse.RespBean.TeamStrengthBean.AwayTacticsAnalysisBean.StrengthsBeanX strengthsBeanX
                            = awayTactics.getStrengths().get(i);
                    TacticsRow bean = new TacticsRow();
                    bean.setHeadingColor(i == 0 ? R.color.c_host : R.color.c_text_gray);
                    bean.setHeading(i == 0 ? context.getResources().getString(R.string.team_strength) : "");
                    bean.setLeftIcon(strengthsBeanX.getIcon());
                    bean.setLeftDesc(strengthsBeanX.getItem());
                    bean.setLeftTag(strengthsBeanX.getTag());
                    bean.setLeftTagColor(strengthsBeanX.getTag_color());
                    if (i + 1 <= awayTactics.getStrengths().size() - 1) {
                        FootballDetailDataResponse.RespBean.TeamStrengthBean.AwayTacticsAnalysisBean.StrengthsBeanX strengthsBeanX_
                                = awayTactics.getStrengths().get(i + 1);
                        bean.setRightIcon(strengthsBeanX_.getIcon());
                        bean.setRightDesc(strengthsBeanX_.getItem());
                        bean.setRightTag(strengthsBeanX_.getTag());
                        bean.setRightTagColor(strengthsBeanX_.getTag_color());
                    }
                    awayRows.add(bean);
                }
                //客队劣势
                for (int i = 0; i < awayTactics.getWeaknesses().size(); i = i + 2) {
                    FootballDetailDataResponse.RespBean.TeamStrengthBean.AwayTacticsAnalysisBean.WeaknessesBeanX weaknessesBeanX
                            = awayTactics.getWeaknesses().get(i);
                    TacticsRow bean = new TacticsRow();
                    bean.setHeadingColor(i == 0 ? R.color.c_live : R.color.c_text_gray);
                    bean.setHeading(i == 0 ? context.getResources().getString(R.string.team_weakness) : "");
                    bean.setLeftIcon(weaknessesBeanX.getIcon());
                    bean.setLeftDesc(weaknessesBeanX.getItem());
                    bean.setLeftTag(weaknessesBeanX.getTag());
                    bean.setLeftTagColor(weaknessesBeanX.getTag_color());
                    if (i + 1 <= awayTactics.getWeaknesses().size() - 1) {
                        FootballDetailDataResponse.RespBean.TeamStrengthBean.AwayTacticsAnalysisBean.WeaknessesBeanX weaknessesBeanX_
                                = awayTactics.getWeaknesses().get(i + 1);
                        bean.setRightIcon(weaknessesBeanX_.getIcon());
                        bean.setRightDesc(weaknessesBeanX_.getItem());
                        bean.setRightTag(weaknessesBeanX_.getTag());
                        bean.setRightTagColor(weaknessesBeanX_.getTag_color());
                    }
                    awayRows.add(bean);
                }
                //客队风格
                for (int i = 0; i < awayTactics.getStyles().size(); i = i + 2) {
                    FootballDetailDataResponse.RespBean.TeamStrengthBean.AwayTacticsAnalysisBean.StylesBeanX stylesBeanX
                            = awayTactics.getStyles().get(i);
                    TacticsRow bean = new TacticsRow();
                    bean.setHeadingColor(i == 0 ? R.color.c_away : R.color.c_text_gray);
                    bean.setHeading(i == 0 ? context.getResources().getString(R.string.team_style) : "");
                    bean.setLeftIcon(stylesBeanX.getIcon());
                    bean.setLeftDesc(stylesBeanX.getItem());
                    if (i + 1 <= awayTactics.getStyles().size() - 1) {
                        FootballDetailDataResponse.RespBean.TeamStrengthBean.AwayTacticsAnalysisBean.StylesBeanX stylesBeanX_
                                = awayTactics.getStyles().get(i + 1);
                        bean.setRightIcon(stylesBeanX_.getIcon());
                        bean.setRightDesc(stylesBeanX_.getItem());
                    }
                    awayRows.add(bean);
                }
                // Same visibility rule as the host heading: hidden when no away rows were built.
                tvAwayTactics.setText(awayTactics.getTitle());
                tvAwayTactics.setVisibility(awayRows.isEmpty() ? View.GONE : View.VISIBLE);
                lvAwayTactics.setAdapter(new FootballTeamTacticsAdapter(context, awayRows));

                //历史战绩
                if (info.getHistory_battles().getHistory_list() != null && !info.getHistory_battles().getHistory_list().isEmpty()) {
                    llHistory.setVisibility(View.VISIBLE);
                    // The title is rendered as HTML through HtmlText rather than plain setText.
                    HtmlText.from(info.getHistory_battles().getTitle()).into(tvHistoryTitle);
                    lvMatchHistory.setAdapter(new MatchHistoryDetailAdapter(context, info.getHistory_battles().getHistory_list()));
                } else {
                    // Hiding the block here keeps the history of an earlier comparison from
                    // staying visible when the new response has none.
                    llHistory.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 打开选择列表
     * 0.赛季 1.左侧 2.右侧
     */
    private void openSelection(int selectionType) {
        Bundle bundle = new Bundle();
        // The answer comes back through onSelection with pageNo equal to this page type and
        // pageSize equal to selectionType. seasonId is still null when the season is being picked
        // for the first time.
        bundle.putInt("page_type", pageType);
        bundle.putString("season_id", seasonId);
        // Only the season selection (type 0) can be opened while seasonId is empty, because the
        // left and right handlers stop before reaching this method.
        bundle.putInt("selection_type", selectionType);
        navigateTo(FootballComparisonSelectionActivity.class, bundle);
    }

    /**
     * 设置状态
     *
     * @param show true opens the result panel, false closes it
     */
    private void toggleComparisonView(boolean show) {
        // Each animation lasts 1000 ms. With show true the header slides up 300dp, the button, top
        // strip, list and scroll view slide up 340dp and fade in, and the pickers and the vs label
        // fade out; with show false every translation returns to 0 and each fade reverses.
        rlTop.animate().translationY(show ? -DimenUtils.dp2px(300) : 0).setDuration(1000);
        tvComparison.animate().translationY(show ? -DimenUtils.dp2px(340) : 0).setDuration(1000);

        ViewGroup.LayoutParams params = lvComparison.getLayoutParams();
        ViewGroup.LayoutParams params_ = svComparison.getLayoutParams();

        // Open heights fill the screen below the status bar less a fixed margin, 215dp for the
        // list and 185dp for the scroll view. For example, a 1920 px screen with a 60 px status
        // bar, where 215dp is 645 px, gives 1215 px. Closed, both heights are 0.
        params.height = show ? ScreenUtils.getScreenHeight(context) -
                ScreenUtils.getStatusBarHeight(context) - DimenUtils.dp2px(215) : 0;
        params_.height = show ? ScreenUtils.getScreenHeight(context) -
                ScreenUtils.getStatusBarHeight(context) - DimenUtils.dp2px(185) : 0;
        vTop.animate().translationY(show ? -DimenUtils.dp2px(340) : 0).alpha(show ? 1.0f : 0.0f).setDuration(1000);
        lvComparison.animate().translationY(show ? -DimenUtils.dp2px(340) : 0).alpha(show ? 1.0f : 0.0f).setDuration(1000);
        svComparison.animate().translationY(show ? -DimenUtils.dp2px(340) : 0).alpha(show ? 1.0f : 0.0f).setDuration(1000);
        llTop.animate().alpha(show ? 0.0f : 1.0f).setDuration(1000);
        llLeft.animate().alpha(show ? 0.0f : 1.0f).setDuration(1000);
        llRight.animate().alpha(show ? 0.0f : 1.0f).setDuration(1000);
        tvVs.animate().alpha(show ? 0.0f : 1.0f).setDuration(1000);
        tvComparison.setText(context.getResources().getString(show ? R.string.reelect : R.string.comparison));
        // The tag becomes false after opening, so the next tap closes the panel without a request,
        // and true after closing, so the next tap loads again.
        tvComparison.setTag(!show);
    }

    /**
     * 读取页面类型
     */
    private void readArguments() {
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, and without arguments pageType keeps its
            // default of 0, so both cases give the team page.
            pageType = getArguments().getInt("type");
        }
    }

    /**
     * 绑定基础视图
     */
    private void bindBaseViews() {
        // No request runs at this point, so the loading state is cleared before the views are set
        // up.
        hideLoading();
        rlTop.setBackgroundResource(pageType == 0 ? R.drawable.bg_comparison_top_team : R.drawable.bg_comparison_top_player);
        tvComparison.setBackgroundResource(pageType == 0 ? R.drawable.bg_comparison_btn_team : R.drawable.bg_comparison_btn_player);
        tvTop.setText(context.getResources().getString(R.string.league_select_first));
        tvLeft.setText(context.getResources().getString(pageType == 0 ? R.string.team_a : R.string.player_a));
        tvRight.setText(context.getResources().getString(pageType == 0 ? R.string.team_b : R.string.player_b));
        // Starting with true means the first tap on the comparison button runs a request rather
        // than closing a panel.
        tvComparison.setTag(true);
        // Player results go into the plain list and team results into the scroll view with its
        // nested lists; only one of the two is ever visible for a page.
        lvComparison.setVisibility(pageType == 0 ? View.GONE : View.VISIBLE);
        svComparison.setVisibility(pageType == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 绑定点击监听
     */
    private void bindClickListeners() {
        tvComparison.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadComparison();
            }
        });
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelection(0);
            }
        });
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A side can only be picked once a season is set, since openSelection passes
                // seasonId on to the selection screen.
                if (TextUtils.isEmpty(seasonId)) {
                    ToastUtils.showToast(context.getResources().getString(R.string.league_select_first));
                    return;
                }
                openSelection(1);
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(seasonId)) {
                    ToastUtils.showToast(context.getResources().getString(R.string.league_select_first));
                    return;
                }

                openSelection(2);
            }
        });
    }

    /**
     * 加载内容
     */
    private void loadComparison() {
        // Checks run in order: all three ids present, then two different sides, and only then does
        // the tag decide between loading and closing.
        if (TextUtils.isEmpty(seasonId) || TextUtils.isEmpty(leftTeamId) || TextUtils.isEmpty(rightTeamId)) {
            ToastUtils.showToast(context.getResources().getString(R.string.comparison_full));
            return;
        }
        if (TextUtils.equals(leftTeamId, rightTeamId)) {
            ToastUtils.showToast(context.getResources().getString(pageType == 0 ? R.string.comparison_team_dif : R.string.comparison_player_dif));
            return;
        }
        // The tag was set as a Boolean in bindBaseViews and toggleComparisonView, so the cast
        // holds as long as nothing else sets it.
        if ((Boolean) tvComparison.getTag()) {
            if (pageType == 0) {
                //球队对比
                BaseRequest request = new ComparisonTeamRequest(leftTeamId, rightTeamId);
                ApiServiceProvider.createApiService()
                        .getComparisonTeam(request.getSign(), request.getRequestMap())
                        .compose(bindToLifecycle())
                        .compose(new ResponseTransformer()).subscribe(new ApiObserver<ComparisonTeamResponse>(context, true) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The tag is still true at this point, so the panel opens and the tag
                        // flips to false; it is read when the request finishes rather than when it
                        // starts.
                        toggleComparisonView((Boolean) tvComparison.getTag());
                    }

                    @Override
                    protected void onSuccess(ComparisonTeamResponse response) {
                        showTeamComparison(response);

                    }
                });
            } else {
                //球员对比
                BaseRequest request = new ComparisonPlayerRequest(leftTeamId, rightTeamId);
                ApiServiceProvider.createApiService().getComparisonPlayer(request.getSign(),
                        request.getRequestMap()).compose(bindToLifecycle())
                        .compose(new ResponseTransformer()).subscribe(new ApiObserver<ComparisonPlayerResponse>(context, true) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Same as the team branch: the player result panel opens after the request
                        // finishes.
                        toggleComparisonView((Boolean) tvComparison.getTag());
                    }

                    @Override
                    protected void onSuccess(ComparisonPlayerResponse response) {
                        showPlayerComparison(response);
                    }
                });
            }
        } else {
            // The panel is open, so this call closes it and resets the tag to true without any
            // request.
            toggleComparisonView((Boolean) tvComparison.getTag());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here matches the register call in initContent; without it EventBus would
        // keep delivering picks to this fragment after its views are unbound.
        EventBus.getDefault().unregister(this);
    }
}
