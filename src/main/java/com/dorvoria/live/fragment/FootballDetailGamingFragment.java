/*
 * Shows live statistics and the event list for one football match. initContent binds the views,
 * reads match_id from the arguments and adds the list header and footer. lazyLoad, and every
 * showLoading call, then runs loadData, whose success path passes the response to showLiveData.
 * showLiveData reads only the first response entry: it fills the team names and card and corner
 * counts, three split rings and two split bars, toggles the header's status views and sets the
 * event adapter. The header views are state shared by initViews and showLiveData, so initViews
 * must run before any response arrives.
 */
package com.dorvoria.live.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telralor.customviews.CustomListView;
import com.telralor.customviews.PercentCircleRing;
import com.telralor.customviews.PercentHorizontalView;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.RandomUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.FootballDetailLiveRequest;
import com.dorvoria.base.network.response.FootballDetailLiveResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FootballLiveEventAdapter;
import com.network.exception.ApiException;

import api.ApiObserver;
import api.ApiServiceProvider;

import java.util.List;

/**
 * 足球-直播中的数据
 *
 */
public class FootballDetailGamingFragment extends com.dorvoria.base.appbase.BaseFragment {

    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.tv_away_name)
    TextView tvAwayName;
    @BindView(R.id.pcr_left)
    PercentCircleRing pcrLeft;
    @BindView(R.id.pcr_mid)
    PercentCircleRing pcrMid;
    @BindView(R.id.pcr_right)
    PercentCircleRing pcrRight;

    @BindView(R.id.tv_host_conner_ball)
    TextView tvHostConnerBall;
    @BindView(R.id.tv_host_red)
    TextView tvHostRed;
    @BindView(R.id.tv_host_yellow)
    TextView tvHostYellow;
    @BindView(R.id.phv_up)
    PercentHorizontalView phvUp;
    @BindView(R.id.phv_down)
    PercentHorizontalView phvDown;
    @BindView(R.id.tv_away_yellow)
    TextView tvAwayYellow;
    @BindView(R.id.tv_away_red)
    TextView tvAwayRed;
    @BindView(R.id.tv_away_conner_ball)
    TextView tvAwayConnerBall;
    @BindView(R.id.tv_just_left)
    TextView tvJustLeft;
    @BindView(R.id.tv_just_right)
    TextView tvJustRight;
    @BindView(R.id.tv_leaning_right)
    TextView tvLeaningRight;
    @BindView(R.id.tv_leaning_left)
    TextView tvLeaningLeft;
    @BindView(R.id.lv_event)
    CustomListView lvEvent;
    @BindView(R.id.ll_event)
    LinearLayout llEvent;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    /**
     * These are not bound by ButterKnife because they live in the inflated list header, not in
     * rootView; initViews assigns them and showLiveData toggles them.
     */
    private LinearLayout llLiveStatus;
    private ImageView ivLiveStatus;
    private Unbinder unbinder;

    /**
     * Empty when the match_id argument is absent, and left null when the fragment has no arguments
     * bundle at all.
     */
    private String matchId;


    /**
     * Styles one ring and starts its animation at once. texts and percents are parallel arrays;
     * every caller lists the away value before the host value in both, and the colors are passed
     * blue first, then red.
     */
    private void renderRing(PercentCircleRing ring, String[] texts, float[] percents) {
        String[] colorText = {"#3171F6", "#F82D2C"};
        ring.setRoundWidth(DimenUtils.dp2px(10));
        ring.setRingRadius(DimenUtils.dp2px(10));
        ring.setTextSize(DimenUtils.sp2px(15));
        ring.setTextColor(R.color.text_main_white);
        ring.setTextDis(DimenUtils.dp2px(8));
        ring.setGapDis(DimenUtils.dp2px(0.6f));
        ring.setTexts(texts);
        ring.setColors(colorText);
        ring.setPercents(percents);
        ring.startAnim();
    }

    /**
     * Styles one bar; its colors are listed red then blue, the reverse of the rings, and callers
     * pass the host value before the away value.
     */
    private void renderHorizontalBar(PercentHorizontalView bar, String centerText, float[] percents) {
        String[] colorBar = {"#F82D2C", "#3171F6"};
        bar.setViewHeight(DimenUtils.dp2px(6));
        bar.setTextDis(DimenUtils.dp2px(5));
        bar.setTextSize(DimenUtils.sp2px(13));
        bar.setCenterText(centerText);
        bar.setHorizontalDis(DimenUtils.dp2px(1));
        bar.setColors(colorBar);
        bar.setPercents(percents);
        // The start is posted to the view's message queue rather than run at once, so it runs
        // after messages already queued, such as a pending layout of the bar.
        bar.post(new Runnable() {
            @Override
            public void run() {
                bar.startAnim();
            }
        });
    }




    /**
     * Renders only the first response entry and ignores any later ones. The statistics block and
     * the event section are handled independently, so a response with statistics but no events
     * still fills llData.
     */
    private void showLiveData(FootballDetailLiveResponse response) {
        List<FootballDetailLiveResponse.RespBean> resp = response.getResp();
        // A null or empty list hides the events and shows the no-data view instead. Its height is
        // the screen height minus 235dp; for example, on a 1920px screen where dp2px(235) gives
        // 705, the box is 1215px tall.
        if (resp == null || resp.isEmpty()) {
            llEvent.setVisibility(View.GONE);
            showNoData("", new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context) - DimenUtils.dp2px(235)));
            return;
        }
        FootballDetailLiveResponse.RespBean respBean = resp.get(0);
        FootballDetailLiveResponse.RespBean.MatchLiveStatisBean match_live_statis = respBean.getMatch_live_statis();
        if (match_live_statis != null) {
            llData.setVisibility(View.VISIBLE);
            tvHostName.setText(match_live_statis.getTeam_info().getHost_name());
            tvAwayName.setText(match_live_statis.getTeam_info().getAway_name());
            tvHostConnerBall.setText(match_live_statis.getStatic_corner().getHost_static_corner());
            tvAwayConnerBall.setText(match_live_statis.getStatic_corner().getAway_static_corner());
            tvHostRed.setText(match_live_statis.getStatic_red().getHost_static_red());
            tvAwayRed.setText(match_live_statis.getStatic_red().getAway_static_red());
            tvHostYellow.setText(match_live_statis.getStatic_yellow().getHost_static_yellow());
            tvAwayYellow.setText(match_live_statis.getStatic_yellow().getAway_static_yellow());


            FootballDetailLiveResponse.RespBean.MatchLiveStatisBean.StaticAttackBean static_attack = match_live_statis.getStatic_attack();
            FootballDetailLiveResponse.RespBean.MatchLiveStatisBean.StaticRiskAttackBean static_risk_attack = match_live_statis.getStatic_risk_attack();
            FootballDetailLiveResponse.RespBean.MatchLiveStatisBean.StaticControltimeBean static_controltime = match_live_statis.getStatic_controltime();
            // Each pair is passed away first, the same order as the text arrays below, so each
            // ring's labels line up with its shares.
            float[] ring_attack = RandomUtils.getPercentages(static_attack.getAway_static_attack(), static_attack.getHost_static_attack());
            float[] ring_risk_attack = RandomUtils.getPercentages(static_risk_attack.getAway_static_risk_attack(), static_risk_attack.getHost_static_risk_attack());
            float[] ring_controlt_time = RandomUtils.getPercentages(static_controltime.getAway_static_controltime(), static_controltime.getHost_static_controltime());

            // Appending an empty string converts each raw value to its string form for the ring
            // labels.
            String[] ringTextLeft = {static_attack.getAway_static_attack() + "", static_attack.getHost_static_attack() + ""};
            String[] ringTextMid = {static_risk_attack.getAway_static_risk_attack() + "", static_risk_attack.getHost_static_risk_attack() + ""};
            String[] ringTextRight = {static_controltime.getAway_static_controltime() + "", static_controltime.getHost_static_controltime() + ""};

            renderRing(pcrLeft, ringTextLeft, ring_attack);
            renderRing(pcrMid, ringTextMid, ring_risk_attack);
            renderRing(pcrRight, ringTextRight, ring_controlt_time);


            // The bars take host first: the left label shows the host count, the right label the
            // away count, and the percentages are computed in that same order.
            tvJustLeft.setText(match_live_statis.getStatic_shotznum().getHost_static_shotznum() + "");
            tvJustRight.setText(match_live_statis.getStatic_shotznum().getAway_static_shotznum() + "");
            float[] bar_just = RandomUtils.getPercentages(match_live_statis.getStatic_shotznum().getHost_static_shotznum(), match_live_statis.getStatic_shotznum().getAway_static_shotznum());
            renderHorizontalBar(phvUp, context.getResources().getString(R.string.attack), bar_just);


            tvLeaningLeft.setText(match_live_statis.getStatic_shotpnum().getHost_static_shotpnum() + "");
            tvLeaningRight.setText(match_live_statis.getStatic_shotpnum().getAway_static_shotpnum() + "");
            float[] bar_lean = RandomUtils.getPercentages(match_live_statis.getStatic_shotpnum().getHost_static_shotpnum(), match_live_statis.getStatic_shotpnum().getAway_static_shotpnum());
            renderHorizontalBar(phvDown, context.getResources().getString(R.string.dangerous_attack), bar_lean);


        } else {
            // With no statistics the whole data block is hidden, but the event section below is
            // still processed.
            llData.setVisibility(View.GONE);
        }




        // The status views and the adapter change only when there are events; otherwise the list
        // keeps whatever adapter an earlier load set.
        if (respBean.getMatch_live_detail() != null && !respBean.getMatch_live_detail().isEmpty()) {
            // Status 1 shows the header image and hides the status row; any other status shows the
            // row and hides the image.
            if (respBean.getMatch_info().getMatch_status() == 1) {
                llLiveStatus.setVisibility(View.GONE);
                ivLiveStatus.setVisibility(View.VISIBLE);
            } else {
                llLiveStatus.setVisibility(View.VISIBLE);
                ivLiveStatus.setVisibility(View.GONE);
            }


            lvEvent.setAdapter(new FootballLiveEventAdapter(context, respBean.getMatch_live_detail()));
        }
        // Reached for any non-empty response, even one with no events, so the event section
        // reappears after an earlier no-data result hid it.
        llEvent.setVisibility(View.VISIBLE);



    }

    private void readArguments() {
        if (getArguments() != null) {
            matchId = getArguments().getString("match_id", "");
        }
    }

    /**
     * Each call sends a fresh request built from matchId, so readArguments must have run first.
     */
    private void loadData() {
        // getSign and getRequestMap come from the same request object, so both fetch arguments
        // describe one request.
        BaseRequest request = new FootballDetailLiveRequest(matchId);
        ApiServiceProvider.createApiService()
                .fetchFootballDetailLive(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<FootballDetailLiveResponse>(context, false) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The loading view is cleared here rather than in onSuccess or onError,
                        // after the base observer's own finish handling.
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(FootballDetailLiveResponse response) {
                        showLiveData(response);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // After the base error handling, the fragment switches to its
                        // network-failure view.
                        showNetInvalid();
                    }
                });

    }


    private void initViews() {
        // The loading area is the screen height minus 230dp, 5dp taller than the no-data area that
        // showLiveData sets.
        loadingLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context) - DimenUtils.dp2px(230)));

        //头部布局初始化
        View liveHeadView = View.inflate(context, R.layout.layout_live_header, null);
        llLiveStatus = liveHeadView.findViewById(R.id.ll_live_status);
        ivLiveStatus = liveHeadView.findViewById(R.id.iv_live_status);

        //底部布局初始化
        View footView = View.inflate(context, R.layout.layout_foot, null);
        // The header and footer are added here, once, before showLiveData ever sets an adapter.
        lvEvent.addHeaderView(liveHeadView);
        lvEvent.addFooterView(footView);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_detail_gaming;
    }

    @Override
    protected void initContent() {
        // Binding must come before initViews, which uses lvEvent; the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        initViews();
    }


    /**
     * This is the first load; initContent does not fetch in this fragment, unlike the intelligence
     * tab.
     */
    @Override
    public void lazyLoad() {
        loadData();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Each showLoading call also starts a new fetch, after the base class shows its loading
        // view.
        loadData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears every bound view field; a second unbind throws IllegalStateException
        // from the binding class.
        unbinder.unbind();
    }
}
