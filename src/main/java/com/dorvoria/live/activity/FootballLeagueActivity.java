/*
 * Shows the detail page of one football league and lets the user switch leagues through a
 * drop-down grid. onCreate reads the league id from the intent, builds the popup with two grids
 * over leagueItems and secondLeagueItems, wires the listeners, then starts the league-list and
 * league-detail requests. The list reply refills both item lists and marks the entry whose id
 * equals leagueId. The detail reply fills the header and builds one tab and one pager fragment per
 * tag. A pick in either grid moves the single selection, replaces leagueId and requests the detail
 * again, and showLoading reruns both requests.
 */
package com.dorvoria.live.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import api.ApiObserver;
import api.ApiServiceProvider;

import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.LeagueDetailTopRequest;
import com.dorvoria.base.network.request.LeagueListRequest;
import com.dorvoria.base.network.response.LeagueDetailTopResponse;
import com.dorvoria.base.network.response.LeagueListResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FootballLeaguePopupAdapter;
import com.dorvoria.live.adapter.FragmentListPagerAdapter;
import com.dorvoria.live.fragment.FootballLeagueDynamicFragment;
import com.dorvoria.live.fragment.FootballLeagueIntegralFragment;
import com.dorvoria.live.fragment.FootballLeagueMatchFragment;
import com.dorvoria.live.fragment.FootballLeagueReferenceFragment;
import com.dorvoria.live.fragment.WebViewExpandFragment;
import com.dorvoria.live.model.ChannelInfo;
import com.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Opened through ARouter by this path. The league to show arrives as the string extra "league_id",
 * read in readLeagueId.
 */
@Route(path = "/mojiety/league")
public class FootballLeagueActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mi_league)
    MagicIndicator miLeague;
    @BindView(R.id.vp_league)
    ViewPager vpLeague;
    @BindView(R.id.iv_title_arrow)
    ImageView ivTitleArrow;
    @BindView(R.id.iv_league)
    ImageView ivLeague;
    @BindView(R.id.tv_league_name)
    TextView tvLeagueName;
    @BindView(R.id.tv_hit_num)
    TextView tvHitNum;
    @BindView(R.id.tv_hit_desc)
    TextView tvHitDesc;
    @BindView(R.id.tv_profit_rate)
    TextView tvProfitRate;
    @BindView(R.id.tv_profit_desc)
    TextView tvProfitDesc;
    @BindView(R.id.ll_league_hot)
    LinearLayout llLeagueHot;
    @BindView(R.id.tv_league_desc)
    TextView tvLeagueDesc;
    @BindView(R.id.ll_pull_down)
    LinearLayout llPullDown;

    /**
     * Created in initPopupWindow, which must run before bindListeners, because bindListeners sets
     * listeners on the popup, its container and both grids.
     */
    private PopupWindow popupWindow;
    private LinearLayout popupContainer;
    private GridView gridLeague;
    private GridView gridSecondLeague;

    /**
     * Both lists are handed to the grid adapters in initPopupWindow and are never reassigned.
     * showLeagueList and the grid click handlers change their contents in place, then call
     * notifyDataSetChanged on the matching adapter.
     */
    private List<ChannelInfo> leagueItems = new ArrayList<>();
    private List<ChannelInfo> secondLeagueItems = new ArrayList<>();
    private FootballLeaguePopupAdapter adapterLeague;
    private FootballLeaguePopupAdapter adapterSecondLeague;
    /**
     * Set from the intent and replaced on each grid pick; null when the intent lacks the extra.
     * Every selection test calls equals on an item id with this value, so a null leagueId selects
     * no item.
     */
    private String leagueId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound first, the popup exists before listeners are attached to
        // it, and the adapters exist before either request can answer. The two requests run
        // independently and may finish in either order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_league);
        ButterKnife.bind(this);
        readLeagueId();
        initPopupWindow();
        bindListeners();
        loadLeagueList();
        // false keeps the loading indicator off on first open; a grid pick passes true instead.
        loadLeagueDetail(false);
    }

    /**
     * Uses only the first element of the reply. A null or empty reply returns early and leaves the
     * current header and tabs on screen.
     */
    private void showLeagueDetail(LeagueDetailTopResponse leagueDetailTopResponse) {
        List<LeagueDetailTopResponse.RespBean> resp = leagueDetailTopResponse.getResp();
        if (null == resp || resp.isEmpty()) {
            return;
        }
        LeagueDetailTopResponse.RespBean respBean = resp.get(0);
        tvTitle.setText(respBean.getLeague_name());
        // Without league_info the header block and stars are skipped, but the title and the tabs
        // are still set.
        if (null != respBean.getLeague_info()) {
            ImageRequest.Builder builder = ImageRequestFactory.newBuilder();
            builder.setUrl(respBean.getLeague_info().getImage());
            builder.setPlaceholder(R.mipmap.ic_default_avatar);
            builder.setResId(R.mipmap.ic_default_avatar);
            builder.into(ivLeague);
            tvLeagueName.setText(respBean.getLeague_info().getLeague_name());
            tvHitNum.setText(respBean.getLeague_info().getHit_num());
            tvHitDesc.setText(respBean.getLeague_info().getHit_desc());
            tvProfitRate.setText(respBean.getLeague_info().getProfit_rate());
            tvProfitDesc.setText(respBean.getLeague_info().getProfit_desc());
            tvLeagueDesc.setText(respBean.getLeague_info().getLeague_desc());
            // TextUtils.isEmpty is true for null and for "", so the description is hidden in both
            // cases.
            tvLeagueDesc.setVisibility(TextUtils.isEmpty(respBean.getLeague_info().getLeague_desc()) ? View.GONE : View.VISIBLE);

            // Old stars are removed first so a reload for another league does not stack new stars
            // onto old ones.
            llLeagueHot.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtils.dp2px(12.0F), DimenUtils.dp2px(14.0F));
            layoutParams.rightMargin = DimenUtils.dp2px(5.0F);
            // One star per level. For example, level 3 adds three 12×14 dp stars, each with a 5 dp
            // right margin. A level of 0 or less adds none.
            for (int i = 0; i < respBean.getLeague_info().getLevel(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.mipmap.small_star);
                imageView.setLayoutParams(layoutParams);
                llLeagueHot.addView(imageView);
            }
        }
        List<Fragment> fragments = new ArrayList<>();
        // Titles come from the same tag list, in the same order, as the fragments built below.
        // Types 0 to 4 each add one fragment, and any other type adds none here.
        setupTabs(respBean.getTag_list());
        for (LeagueDetailTopResponse.RespBean.TagListBean tagListBean : respBean.getTag_list()) {
            // Every fragment gets its own Bundle, so each type-0 tag keeps its own "web_url".
            Bundle bundle = new Bundle();
            // Each fragment receives the current league id under "league_id".
            bundle.putString("league_id", leagueId);
            switch (tagListBean.getType()) {
                case 0:
                    WebViewExpandFragment webViewExpandFragment = new WebViewExpandFragment();
                    // Only type 0 pages get a "web_url"; the tag's router value is put under it.
                    bundle.putString("web_url", tagListBean.getRouter());
                    webViewExpandFragment.setArguments(bundle);
                    fragments.add(webViewExpandFragment);
                    break;
                case 1:
                    FootballLeagueMatchFragment matchFragment = new FootballLeagueMatchFragment();
                    matchFragment.setArguments(bundle);
                    fragments.add(matchFragment);
                    break;
                case 2:
                    FootballLeagueIntegralFragment integralFragment = new FootballLeagueIntegralFragment();
                    integralFragment.setArguments(bundle);
                    fragments.add(integralFragment);
                    break;
                case 3:
                    FootballLeagueDynamicFragment dynamicFragment = new FootballLeagueDynamicFragment();
                    dynamicFragment.setArguments(bundle);
                    fragments.add(dynamicFragment);
                    break;
                case 4:
                    FootballLeagueReferenceFragment referenceFragment = new FootballLeagueReferenceFragment();
                    referenceFragment.setArguments(bundle);
                    fragments.add(referenceFragment);
                    break;
            }
        }
        // The limit equals the page count, so every page stays alive while the user switches tabs.
        // For example, five tags give a limit of 5.
        vpLeague.setOffscreenPageLimit(fragments.size());
        // A new adapter over the new fragment list is set on each detail load, replacing the pages
        // of the previous league.
        vpLeague.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // Links the indicator to the pager's page changes. Title clicks steer the pager the other
        // way through setCurrentItem.
        ViewPagerHelper.bind(miLeague, vpLeague);
    }

    private void showLeagueList(LeagueListResponse leagueListResponse) {
        // Reached only from loadLeagueList's success path.
        List<LeagueListResponse.RespBean> resp = leagueListResponse.getResp();
        if (resp == null || resp.isEmpty()) {
            // Returns before the lists are cleared, so an empty reply keeps whatever items the
            // grids already show.
            return;
        }
        // A reload after a failure asks for the list again, so the earlier items go first.
        leagueItems.clear();
        secondLeagueItems.clear();
        // Only the first element of the reply is read; it carries both the premier and the
        // second-tier groups.
        LeagueListResponse.RespBean respBean = resp.get(0);
        List<LeagueListResponse.RespBean.PremierLeaguesBean> premier_leagues = respBean.getPremier_leagues();
        if (premier_leagues != null && !premier_leagues.isEmpty()) {
            for (LeagueListResponse.RespBean.PremierLeaguesBean premierLeaguesBean : premier_leagues) {
                ChannelInfo channelInfo = new ChannelInfo();
                // The grid click handlers compare getLeagueId() with leagueId.
                channelInfo.setLeagueId(premierLeaguesBean.getId());
                // Marks the entry of the league now on screen. For example, with leagueId "12",
                // only the item whose id is "12" starts out selected.
                channelInfo.setSelected(premierLeaguesBean.getId().equals(leagueId));
                // An item counts as pinned when its tag is neither null nor empty.
                channelInfo.setPinned(!TextUtils.isEmpty(premierLeaguesBean.getTag()));
                channelInfo.setLeagueName(premierLeaguesBean.getName());
                leagueItems.add(channelInfo);
            }
            adapterLeague.notifyDataSetChanged();
        }
        List<LeagueListResponse.RespBean.SecondLeaguesBean> second_leagues = respBean.getSecond_leagues();
        // Without second leagues the method ends after the first grid has been filled.
        if (second_leagues == null || second_leagues.isEmpty()) {
            return;
        }
        for (LeagueListResponse.RespBean.SecondLeaguesBean secondLeaguesBean : second_leagues) {
            ChannelInfo channelInfo = new ChannelInfo();
            channelInfo.setLeagueId(secondLeaguesBean.getId());
            channelInfo.setSelected(secondLeaguesBean.getId().equals(leagueId));
            channelInfo.setPinned(!TextUtils.isEmpty(secondLeaguesBean.getTag()));
            channelInfo.setLeagueName(secondLeaguesBean.getName());
            secondLeagueItems.add(channelInfo);
        }
        adapterSecondLeague.notifyDataSetChanged();
    }


    /**
     * The adapter reads tagList lazily, each time the navigator asks for the count or a title, so
     * the list passed in fixes the tabs of this navigator. A null list yields zero tabs.
     */
    private void setupTabs(final List<LeagueDetailTopResponse.RespBean.TagListBean> tagList) {
        // A fresh navigator is set on every detail load, so the tab row follows the current
        // league's tags.
        CommonNavigator navigator = new CommonNavigator(FootballLeagueActivity.this.context);
        navigator.setLeftPadding(DimenUtils.dp2px(10.0F));
        navigator.setRightPadding(DimenUtils.dp2px(10.0F));
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tagList == null ? 0 : tagList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DimenUtils.dp2px(2.0F));
                // The selection line is 2 dp high and 32 dp wide, in the same dark blue as the
                // selected title.
                indicator.setLineWidth(DimenUtils.dp2px(32.0F));
                indicator.setColors(ContextCompat.getColor(context, R.color.theme_blue_dark));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setPadding(DimenUtils.dp2px(15.0F), 0, DimenUtils.dp2px(15.0F), 0);
                titleView.setSelectedColor(ContextCompat.getColor(FootballLeagueActivity.this.context, R.color.theme_blue_dark));
                titleView.setNormalColor(ContextCompat.getColor(FootballLeagueActivity.this.context, R.color.text_color_black));
                titleView.setTextSize(16);
                // position always lies below getCount(), so get(position) stays within the list.
                titleView.setText(tagList.get(position).getName());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title click moves the pager to the same index, which holds only while
                        // titles and fragments line up one to one.
                        vpLeague.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });
        miLeague.setNavigator(navigator);
    }

    /**
     * Builds a signed request from the current leagueId, so callers must update leagueId before
     * calling. bindToLifecycle ties the subscription to the activity's lifecycle, and
     * isShowLoading goes to the ApiObserver constructor.
     */
    private void loadLeagueDetail(boolean isShowLoading) {
        BaseRequest request = new LeagueDetailTopRequest(leagueId);
        ApiServiceProvider.createApiService()
                .getLeagueDetailTop(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<LeagueDetailTopResponse>(context, isShowLoading) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after the base finish handling whether the call succeeded or
                        // failed, so the loading state is always closed here.
                        FootballLeagueActivity.this.hideLoading();
                    }

                    @Override
                    protected void onSuccess(LeagueDetailTopResponse response) {
                        showLeagueDetail(response);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Only a failed detail request switches the screen to its network-error
                        // state. A failed list request has no such handling.
                        FootballLeagueActivity.this.showNetInvalid();
                    }
                });
    }

    /**
     * Leaves leagueId null when the intent is null or lacks "league_id".
     */
    private void readLeagueId() {
        if (null != getIntent()) {
            leagueId = getIntent().getStringExtra("league_id");
        }
    }

    /**
     * Requests every league for the popup grids without a loading indicator. Only success is
     * handled here, through showLeagueList.
     */
    private void loadLeagueList() {
        BaseRequest request = new LeagueListRequest();
        ApiServiceProvider.createApiService()
                .getLeagueList(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<LeagueListResponse>(context, false) {
                    @Override
                    protected void onSuccess(LeagueListResponse response) {
                        showLeagueList(response);
                    }
                });
    }

    private void initPopupWindow() {
        View view = View.inflate(this, R.layout.layout_popup_football_league, null);
        popupContainer = view.findViewById(R.id.popup_container);

        ScrollView scrollView = view.findViewById(R.id.sv_show);
        // The scroll area gets 70% of the screen height, dividing before multiplying. For example,
        // 1920 px gives 1920 / 10 * 7 = 1344 px, and 1925 px gives the same 1344 px because the
        // division truncates.
        scrollView.getLayoutParams().height = ScreenUtils.getScreenHeight(context) / 10 * 7;


        gridLeague = view.findViewById(R.id.grid_league);
        gridSecondLeague = view.findViewById(R.id.grid_second_league);
        // The popup spans the full width, and its height is the screen height minus 50 dp and
        // minus the status bar height.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context) - DimenUtils.dp2px(50.0F) - ScreenUtils.getStatusBarHeight(context));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The adapters are built here, before any request is sent, so showLeagueList always finds
        // them set.
        adapterLeague = new FootballLeaguePopupAdapter(context, leagueItems);
        adapterSecondLeague = new FootballLeaguePopupAdapter(context, secondLeagueItems);
        gridLeague.setAdapter(adapterLeague);
        gridSecondLeague.setAdapter(adapterSecondLeague);
    }

    private void bindListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FootballLeagueActivity.this.finish();
            }
        });
        // A click on the container itself closes the popup; clicks on grid items go to the grid
        // listeners below.
        popupContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        llPullDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button opens and closes the popup. The arrow turns on opening, and the
                // dismiss listener turns it back.
                if (!popupWindow.isShowing()) {
                    rotateTitleArrow(true);
                    popupWindow.showAsDropDown(flTitle);
                } else {
                    popupWindow.dismiss();
                }
            }
        });
        // Every way of closing, whether a toggle, a container click or a grid pick, passes through
        // here, so the arrow always returns to its start.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotateTitleArrow(false);
            }
        });
        gridLeague.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking the league already shown only closes the popup, with no reload.
                if (leagueItems.get(position).getLeagueId().equals(leagueId)) {
                    popupWindow.dismiss();
                    return;
                }
                // The picked item becomes the only selected one across both grids: this grid marks
                // just that position, and the other grid clears all of its items.
                for (int j = 0; j < leagueItems.size(); j++) {
                    leagueItems.get(j).setSelected(position == j);
                }
                for (int j = 0; j < secondLeagueItems.size(); j++) {
                    secondLeagueItems.get(j).setSelected(false);
                }
                adapterLeague.notifyDataSetChanged();
                adapterSecondLeague.notifyDataSetChanged();
                popupWindow.dismiss();
                // leagueId is replaced before loadLeagueDetail, because the request reads it when
                // it is built.
                leagueId = leagueItems.get(position).getLeagueId();
                loadLeagueDetail(true);
            }
        });

        gridSecondLeague.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The second-tier grid follows the same rules as the first, with the two lists
                // swapped.
                if (secondLeagueItems.get(position).getLeagueId().equals(leagueId)) {
                    popupWindow.dismiss();
                    return;
                }
                for (int j = 0; j < leagueItems.size(); j++) {
                    leagueItems.get(j).setSelected(false);
                }
                for (int j = 0; j < secondLeagueItems.size(); j++) {
                    secondLeagueItems.get(j).setSelected(position == j);
                }
                adapterLeague.notifyDataSetChanged();
                adapterSecondLeague.notifyDataSetChanged();
                leagueId = secondLeagueItems.get(position).getLeagueId();
                popupWindow.dismiss();
                loadLeagueDetail(true);
            }
        });

    }

    /**
     * 上拉下拉按钮旋转
     */
    public void rotateTitleArrow(boolean opening) {
        // Opening turns the arrow from 0 to -180 degrees, and closing turns it from -180 back to
        // 0.
        ObjectAnimator arrowAnim = opening ? ObjectAnimator.ofFloat(ivTitleArrow, "rotation", 0, -180)
                : ObjectAnimator.ofFloat(ivTitleArrow, "rotation", -180, 0);
        arrowAnim.start();
    }

    /**
     * After the base behaviour, both requests run again. The detail request passes false, so it
     * does not ask for a second loading indicator.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        loadLeagueList();
        loadLeagueDetail(false);
    }
}
