/*
 * Builds the football home page as one list in which each item's type number picks both a layout
 * and a bind method. convert dispatches on that type, and each bind method fills its row from the
 * matching part of the home response. Several rows host their own horizontal RecyclerView with a
 * nested adapter created on every bind. Most rows route taps through UrlRouter with the row's
 * router value. The banner row stores its Banner in a field so setBannerPaused can stop or restart
 * auto-play from outside the bind cycle. The scoreboard row keeps its selected league in the
 * isDefault flags of the item's own list, so a rebind shows the same league.
 */
package com.dorvoria.live.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telralor.customviews.CustomListView;
import com.telralor.customviews.FootballLiveView;
import com.telralor.customviews.PercentCircleRingNoAnimView;
import com.drasalia.utils.ColorUtils;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.RandomUtils;
import com.drasalia.utils.RequestUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.network.response.MainFootballHomeResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.model.FootballHomeItem;
import com.dorvoria.live.utils.GlideImageLoader;
import com.dorvoria.live.utils.UrlRouter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import adapter.holder.BaseMultiItemAdapter;
import adapter.holder.ItemViewHolder;
import adapter.holder.QuickAdapter;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import lib.text.html.HtmlText;
import lib.text.html.config.HtmlTextConfig;

/**
 * Home-page list with one row kind per item type. Every type number passed to addItemType(...) in the
 * constructor has a matching case in the bind switch below, so adding a row kind needs both.
 */
public class MainFootballAdapter extends BaseMultiItemAdapter<FootballHomeItem, ItemViewHolder> {
    /**
     * Holds the Banner of the most recently bound banner row. It is null until a banner row has
     * bound, and setBannerPaused does nothing while it is null.
     */
    private Banner banner;

    /**
     * Registration order does not matter, because each item's getItemType() selects its layout.
     * Types 6 and 11 are both titles but use different layouts and different text view ids.
     */
    public MainFootballAdapter(List<FootballHomeItem> data) {
        super(data);
        addItemType(0, R.layout.item_home_banner);//轮播图
        addItemType(1, R.layout.item_home_hot_matches);//热门比赛
        addItemType(7, R.layout.item_home_match_statistics);//比赛统计
        addItemType(8, R.layout.item_home_match_result);//比赛结果
        addItemType(9, R.layout.item_home_recent_record);//近期战绩
        addItemType(12, R.layout.item_home_match_live);//比赛直播
        addItemType(10, R.layout.item_home_league_scoreboard);//联赛积分榜
        addItemType(2, R.layout.item_home_special_area);//专区
        addItemType(3, R.layout.item_home_center_image);//中间图片
        addItemType(4, R.layout.item_home_hot_league);//热门联赛榜
        addItemType(6, R.layout.item_home_title);//标题
        addItemType(11, R.layout.item_home_section_title);//标题
        addItemType(5, R.layout.item_home_live_news);//资讯
    }

    /**
     * The two arrays are parallel: types[i] selects resId[i], so they must keep the same length and
     * order. A null or unknown type never equals an entry and falls through to the default icon,
     * and every call decodes a new Bitmap.
     */
    private Bitmap getEventIcon(String eventType) {
        String[] types = {"goal", "goal-kick", "goal-own", "yellow-card", "red-card", "yellow-card2", "player-change"};
        int[] resId = {R.drawable.ic_event_goal, R.drawable.ic_event_penalty, R.drawable.ic_event_own_goal, R.drawable.ic_event_yellow_card, R.drawable.ic_event_red_card, R.drawable.ic_event_double_yellow, R.drawable.ic_event_player_change};
        for (int i = 0; i < types.length; i++) {
            if (types[i].equals(eventType)) return BitmapFactory.decodeResource(mContext.getResources(), resId[i]);
        }
        return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_event_default);
    }

    /**
     * Types 6 and 11 are bound inline because each only sets a title text; every other case
     * delegates to a bind method. A type with no case sets nothing on the row.
     */
    @Override
    protected void convert(ItemViewHolder helper, FootballHomeItem item) {
        switch (item.getItemType()) {
            case 0: {
                bindBanner(helper, item);
                break;
            }
            case 1: {
                bindHotMatches(helper, item);
                break;
            }
            case 2: {
                bindSpecialAreas(helper, item);
                break;
            }
            case 3: {
                bindCenterImage(helper, item);
                break;
            }
            case 4: {
                bindTopHotLeague(helper, item);
                break;
            }
            case 5: {
                bindLiveNews(helper, item);
                break;
            }
            case 6: {
                helper.setText(R.id.text, item.getTitle());
                break;
            }
            case 7: {
                bindMatchStatistics(helper, item);
                break;
            }
            case 8: {
                bindMatchResult(helper, item);
                break;
            }
            case 9: {
                bindRecentMatches(helper, item);
                break;
            }
            case 10: {
                bindLeagueScoreboard(helper, item);
                break;
            }
            case 11: {
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            }
            case 12: {
                bindMatchLive(helper, item);
                break;
            }
        }
    }

    /**
     * A new LinearLayoutManager and HotMatchAdapter are created on every bind, replacing the
     * previous ones. The click handler reads the entry back from the nested adapter and routes
     * only when getItem gives a non-null bean.
     */
    private void bindHotMatches(ItemViewHolder helper, FootballHomeItem item) {
        RecyclerView recyclerView = helper.findView(R.id.rv_hot_matches);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        HotMatchAdapter adapter = new HotMatchAdapter(item.getHotMatches());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuickAdapter baseAdapter, View view, int position) {
                MainFootballHomeResponse.RespBean.HotMatchesBean rb = adapter.getItem(position);
                if (rb != null) {
                    UrlRouter.handleRouterUrl(mContext, rb.getRouter());
                }
            }
        });
    }

    /**
     * Assigning the field here means setBannerPaused always acts on the banner row bound last.
     */
    private void bindBanner(ItemViewHolder helper, FootballHomeItem item) {
        banner = helper.findView(R.id.banner);
        // The banner spans the full screen width, with its height set to 38/75 of that width. For
        // example, a 1080 px wide screen gives 1080 × 38 / 75 = 547 px after integer division.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenWidth(mContext) * 38 / 75);
        banner.setLayoutParams(layoutParams);
        banner.setImageLoader(new GlideImageLoader());
        // 需要图片地址和标题的集合
        banner.releaseBanner();
        List<String> images = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        // Both lists are filled in one pass, so index i in each comes from the same banner entry.
        // The click handler depends on this order, because it indexes getBannerList() directly
        // with the click position.
        for (MainFootballHomeResponse.RespBean.BannerListBean data : item.getBannerList()) {
            images.add(data.getUrl());
            titles.add(data.getTitle());
        }
        banner.setBannerStyle(5);
        banner.releaseBanner();
        banner.update(images, titles);
        banner.start();
        // Auto-play starts on every bind; setBannerPaused can stop it later and resume it.
        banner.startAutoPlay();
        // 设置监听器，轮播事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                UrlRouter.handleRouterUrl(mContext, item.getBannerList().get(position).getRouter());
            }
        });
    }


    /**
     * The response's width and height only set the aspect ratio, because the image view always
     * spans the screen width. The tap routes with the centre image's router.
     */
    private void bindCenterImage(ItemViewHolder helper, FootballHomeItem item) {
        ImageView imageView = helper.findView(R.id.img);
        MainFootballHomeResponse.RespBean.CenterImageBean centerImage = item.getCenterImage();
        final int w;
        final int h;
        // When either dimension is 0 or negative, a 25:8 ratio is used instead, which also keeps
        // the division below from dividing by zero. On a 1080 px screen that gives 1080 × 8 / 25 =
        // 345 px tall.
        if (centerImage.getWidth() > 0 && centerImage.getHeight() > 0) {
            w = centerImage.getWidth();
            h = centerImage.getHeight();
        } else {
            w = 25;
            h = 8;
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(mContext);
        // The height is the screen width scaled by h / w, multiplying first so integer division
        // loses little. For example, a 750 × 300 image on a 1080 px screen gives 1080 × 300 / 750
        // = 432 px.
        params.height = ScreenUtils.getScreenWidth(mContext) * h / w;

        ImageRequest.Builder imageBuilder = ImageRequestFactory.newBuilder();
        imageBuilder.setUrl(centerImage.getUrl());
        imageBuilder.into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.handleRouterUrl(mContext, centerImage.getRouter());
            }
        });

    }

    /**
     * The featured league card is shown and bound only when getTopHotLeague() is non-null, and is
     * hidden otherwise. The horizontal list of hot leagues below it is bound in both cases.
     */
    private void bindTopHotLeague(ItemViewHolder helper, FootballHomeItem item) {
        MainFootballHomeResponse.RespBean.TopHotLeagueBean topHotLeague = item.getTopHotLeague();
        if (topHotLeague != null) {
            helper.setVisible(R.id.layout_hot_league, true);
            ImageRequest.Builder logoBuilder = ImageRequestFactory.newBuilder();
            logoBuilder.setPlaceholder(R.drawable.ic_hot_league_default);
            logoBuilder.setError(R.drawable.ic_hot_league_default);
            logoBuilder.setUrl(topHotLeague.getImage());
            logoBuilder.into(helper.findView(R.id.img_hot_league_logo));
            helper.setText(R.id.tv_hot_league_title, topHotLeague.getName());
            helper.setText(R.id.tv_hot_league_desc, topHotLeague.getLeagueDesc());
            helper.findView(R.id.layout_hot_league).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.handleRouterUrl(mContext, topHotLeague.getRouter());
                }
            });
        } else {//无热门联赛时
            helper.setVisible(R.id.layout_hot_league, false);
        }
        // A new layout manager and HotLeagueAdapter are created on each bind. Clicks look the
        // entry up through leagueAdapter and route only when it is non-null.
        RecyclerView rv_hot_league = helper.findView(R.id.rv_hot_league);
        rv_hot_league.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        HotLeagueAdapter leagueAdapter = new HotLeagueAdapter(item.getHotLeagues());
        rv_hot_league.setAdapter(leagueAdapter);
        leagueAdapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuickAdapter adapter, View view, int position) {
                MainFootballHomeResponse.RespBean.HotLeaguesBean rb = leagueAdapter.getItem(position);
                if (rb != null) {
                    UrlRouter.handleRouterUrl(mContext, rb.getRouter());
                }
            }
        });
    }


    /**
     * liveNews must be non-null because it is dereferenced at once. The whole row routes with its
     * router when tapped.
     */
    private void bindLiveNews(ItemViewHolder helper, FootballHomeItem item) {
        MainFootballHomeResponse.RespBean.LiveNewsBean.DataBean liveNews = item.getLiveNews();
        ImageRequest.Builder logoBuilder = ImageRequestFactory.newBuilder();
        logoBuilder.setUrl(liveNews.getThumbnail());
        logoBuilder.setPlaceholder(R.drawable.ic_news_default);
        logoBuilder.setError(R.drawable.ic_news_default);
        logoBuilder.into(helper.findView(R.id.img_news));
        helper.setText(R.id.tv_news_title, liveNews.getTitle());
        //为空时不显示此控件
        helper.setVisible(R.id.tv_source_tag, !TextUtils.isEmpty(liveNews.getNewsTag()));
        // The tag text is set even when the view is hidden, so it is correct whenever the view
        // shows again.
        helper.setText(R.id.tv_source_tag, liveNews.getNewsTag());
        // The tag colour passes through ColorUtils.normalizeHexColor before Color.parseColor.
        // Color.parseColor throws IllegalArgumentException on any string it cannot parse.
        helper.setTextColor(R.id.tv_source_tag, Color.parseColor(ColorUtils.normalizeHexColor(liveNews.getNewsTagColor())));
        helper.setText(R.id.tv_publish_at, RequestUtils.formatDate(liveNews.getPublishAt()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.handleRouterUrl(mContext, liveNews.getRouter());
            }
        });
    }


    /**
     * Clicks index item.getSpecialAreas() directly by position rather than asking the adapter.
     * This relies on SpecialAreaAdapter showing that list in the same order.
     */
    private void bindSpecialAreas(ItemViewHolder helper, FootballHomeItem item) {
        RecyclerView recyclerView = helper.findView(R.id.rv_special_area);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        QuickAdapter<MainFootballHomeResponse.RespBean.SpecialAreasBean, ItemViewHolder> adapter = new SpecialAreaAdapter(item.getSpecialAreas());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuickAdapter baseAdapter, View view, int position) {
                UrlRouter.handleRouterUrl(mContext, item.getSpecialAreas().get(position).getRouter());
            }
        });
    }

    /**
     * Each count is shown twice: as a number, made a string by appending "", and as the width of a
     * bar. recent and its win, draw and loss parts must be non-null.
     */
    private void bindRecentMatches(ItemViewHolder helper, FootballHomeItem item) {
        final MainFootballHomeResponse.RespBean.RecentMatchesDataBean recent = item.getRecentMatchesData();
        helper.setText(R.id.txt_tag, recent.getTagDesc());
        helper.setText(R.id.text_title, recent.getMatchDesc());
        helper.setText(R.id.txt_left_time, recent.getMatchTime());
        helper.setText(R.id.text_home_win, recent.getWin().getHomeNum() + "");
        helper.setText(R.id.text_win_name, mContext.getResources().getString(R.string.win));
        helper.setText(R.id.text_away_win, recent.getWin().getAwayNum() + "");

        helper.setText(R.id.text_home_draw, recent.getDraw().getHomeNum() + "");
        helper.setText(R.id.text_draw_name, mContext.getResources().getString(R.string.draw));
        helper.setText(R.id.text_away_draw, recent.getDraw().getAwayNum() + "");

        helper.setText(R.id.text_home_lost, recent.getLoss().getHomeNum() + "");
        helper.setText(R.id.text_lost_name, mContext.getResources().getString(R.string.loss));
        helper.setText(R.id.text_away_lost, recent.getLoss().getAwayNum() + "");

        // Bar widths are each count's share of its side's total. A side with no games has all
        // counts 0, so its total is taken as 1: its bars are 0 wide and nothing divides by zero.
        int sumHome = Math.max(1, recent.getWin().getHomeNum() + recent.getDraw().getHomeNum() + recent.getLoss().getHomeNum());
        int sumAway = Math.max(1, recent.getWin().getAwayNum() + recent.getDraw().getAwayNum() + recent.getLoss().getAwayNum());
        // This is the width one side's full bar could take: the screen width less 90dp, halved.
        // For example, if 90dp were 270 px on a 1080 px screen, the result is (1080 − 270) / 2 =
        // 405 px.
        int sumWidth = (ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(90)) / 2;
        // Multiplying before dividing keeps the integer width proportional. For example, 3 home
        // wins out of 6 games with sumWidth 405 gives 405 × 3 / 6 = 202 px. Truncation can leave a
        // side's bars slightly short of sumWidth in total.
        helper.findView(R.id.view_home_win).getLayoutParams().width = sumWidth * recent.getWin().getHomeNum() / sumHome;
        helper.findView(R.id.view_away_win).getLayoutParams().width = sumWidth * recent.getWin().getAwayNum() / sumAway;
        helper.findView(R.id.view_home_draw).getLayoutParams().width = sumWidth * recent.getDraw().getHomeNum() / sumHome;
        helper.findView(R.id.view_away_draw).getLayoutParams().width = sumWidth * recent.getDraw().getAwayNum() / sumAway;
        helper.findView(R.id.view_home_lost).getLayoutParams().width = sumWidth * recent.getLoss().getHomeNum() / sumHome;
        helper.findView(R.id.view_away_lost).getLayoutParams().width = sumWidth * recent.getLoss().getAwayNum() / sumAway;
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.handleRouterUrl(mContext, recent.getRouter());
            }
        });
    }


    /**
     * The league tabs and the standings table share the item's data list, and the table shows one
     * league at a time. The selection is stored only in each league's isDefault flag.
     */
    private void bindLeagueScoreboard(final ItemViewHolder helper, final FootballHomeItem item) {
        final List<MainFootballHomeResponse.RespBean.LeagueScoreboardBean> data = item.getLeagueScoreboard();
        final CustomListView listView = helper.findView(R.id.listView);
        RecyclerView rv_league_name = helper.findView(R.id.rv_football_league_scoreboard);
        rv_league_name.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        final LeagueScoreboardAdapter adapter = new LeagueScoreboardAdapter(data);
        rv_league_name.setAdapter(adapter);

        // With null or empty data the list view is left unchanged. The league tabs show only when
        // there is more than one league, and the table shows the league whose isDefault is 1, or
        // the first league when none is.
        if (data != null && !data.isEmpty()) {
            rv_league_name.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
            MainFootballHomeResponse.RespBean.LeagueScoreboardBean current = data.get(0);
            for (MainFootballHomeResponse.RespBean.LeagueScoreboardBean league : data) {
                if (league.getIsDefault() == 1) {
                    current = league;
                    break;
                }
            }
            FootballMainMatchScoreListAdapter matchScoreListAdapter = new FootballMainMatchScoreListAdapter(mContext, current.getTeamList());
            listView.setAdapter(matchScoreListAdapter);
        }
        // Tapping the tab that is already selected does nothing. Any other tab rewrites the flags
        // so only the tapped league has isDefault 1, sets a new table adapter with that league's
        // teams, and calls refreshData so the tabs redraw. Since the flags live in the item's
        // list, the next bind selects the same league.
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuickAdapter baseAdapter, View view, int position) {
                if (data != null) {
                    if (data.get(position).getIsDefault() != 1) {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setIsDefault(position == i ? 1 : 0);
                        }
                        FootballMainMatchScoreListAdapter matchScoreListAdapter = new FootballMainMatchScoreListAdapter(mContext, data.get(position).getTeamList());
                        listView.setAdapter(matchScoreListAdapter);
                        adapter.refreshData();
                    }
                }
            }
        });
    }

    /**
     * Each of the three rings lists the away value first and the host value second, both in its
     * label texts and in the arguments to RandomUtils.getPercentages. The statistics bean and its
     * attack, risk attack and control time parts must be non-null.
     */
    private void bindMatchStatistics(ItemViewHolder helper, FootballHomeItem item) {
        final MainFootballHomeResponse.RespBean.MatchLiveStatisticsBean matchStatistics = item.getMatchLiveStatistics();
        helper.setText(R.id.txt_tag, matchStatistics.getTagDesc());
        helper.setText(R.id.text_title, matchStatistics.getMatchDesc());
        helper.setText(R.id.txt_left_time, matchStatistics.getMatchTime());
        float[] attackPercent = RandomUtils.getPercentages(matchStatistics.getAttack().getAwayData(), matchStatistics.getAttack().getHostData());
        PercentCircleRingNoAnimView ringAttack = helper.findView(R.id.percentRing_attack);
        setupRing(ringAttack, new String[]{matchStatistics.getAttack().getAwayData() + "", matchStatistics.getAttack().getHostData() + ""}, attackPercent);

        float[] dangerousAttackPercent = RandomUtils.getPercentages(matchStatistics.getRiskAttack().getAwayData(), matchStatistics.getRiskAttack().getHostData());
        PercentCircleRingNoAnimView ringDangerousAttack = helper.findView(R.id.percentRing_dangerousAttack);
        setupRing(ringDangerousAttack, new String[]{matchStatistics.getRiskAttack().getAwayData() + "", matchStatistics.getRiskAttack().getHostData() + ""}, dangerousAttackPercent);

        float[] ballPercent = RandomUtils.getPercentages(matchStatistics.getControlTime().getAwayData(), matchStatistics.getControlTime().getHostData());
        // This ring is fed from getControlTime(), whatever its view id says.
        PercentCircleRingNoAnimView ringShotInBallPercent = helper.findView(R.id.percentRing_shotInball);
        setupRing(ringShotInBallPercent, new String[]{matchStatistics.getControlTime().getAwayData() + "", matchStatistics.getControlTime().getHostData() + ""}, ballPercent);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.handleRouterUrl(mContext, matchStatistics.getRouter());
            }
        });
    }

    /**
     * Applies the same size, text and colour settings to every ring, then sets that ring's texts,
     * colours and percents. Each caller passes two texts and two percents, matching the two
     * entries in colors.
     */
    private void setupRing(PercentCircleRingNoAnimView ring, String[] texts, float[] percents) {
        String[] colors = new String[]{"#3171F6", "#F82D2C"};
        ring.setRoundWidth(DimenUtils.dp2px(10));
        ring.setRingRadius(DimenUtils.dp2px(10));
        ring.setTextSize(DimenUtils.sp2px(15));
        ring.setTextColor(R.color.c_text_gray);
        ring.setTextDis(DimenUtils.dp2px(8));
        ring.setGapDis(DimenUtils.dp2px(0.6f));
        ring.setTexts(texts);
        ring.setColors(colors);
        ring.setPercents(percents);
    }


    /**
     * The home, draw and away segments follow the same zero and non-zero rules. The row routes
     * with matchResult's router when tapped.
     */
    private void bindMatchResult(ItemViewHolder helper, FootballHomeItem item) {
        final MainFootballHomeResponse.RespBean.MatchesDataBean matchResult = item.getMatchHistoryBattles();
        helper.setText(R.id.txt_tag, matchResult.getTagDesc());
        helper.setText(R.id.text_title, matchResult.getMatchDesc());
        helper.setText(R.id.txt_left_time, matchResult.getMatchTime());
        TextView win = helper.findView(R.id.text_room_win);
        LinearLayout.LayoutParams win_params = (LinearLayout.LayoutParams) win.getLayoutParams();
        // A zero count gets a fixed 7dp sliver with no weight and no text, so the segment still
        // shows. Width and weight are both set, since a recycled row keeps the earlier ones.
        if (matchResult.getHome().getNum() == 0) {
            win_params.width = DimenUtils.dp2px(7);
            win_params.weight = 0;
            win.setText("");
        } else {
            // Non-zero counts become layout weights of a 0 width. For example, home 5, draw 3 and
            // away 2 split the space 5:3:2.
            win_params.width = 0;
            win_params.weight = matchResult.getHome().getNum();
            win.setText(matchResult.getHome().getDesc());
        }
        TextView draw = helper.findView(R.id.text_room_draw);
        LinearLayout.LayoutParams draw_params = (LinearLayout.LayoutParams) draw.getLayoutParams();
        if (matchResult.getDraw().getNum() == 0) {
            draw_params.width = DimenUtils.dp2px(7);
            draw_params.weight = 0;
            draw.setText("");
        } else {
            draw_params.width = 0;
            draw_params.weight = matchResult.getDraw().getNum();
            draw.setText(matchResult.getDraw().getDesc());
        }
        TextView loss = helper.findView(R.id.text_room_lost);
        LinearLayout.LayoutParams loss_params = (LinearLayout.LayoutParams) loss.getLayoutParams();
        // The third segment, text_room_lost, takes the away count and description.
        if (matchResult.getAway().getNum() == 0) {
            loss_params.width = DimenUtils.dp2px(7);
            loss_params.weight = 0;
            loss.setText("");
        } else {
            loss_params.width = 0;
            loss_params.weight = matchResult.getAway().getNum();
            loss.setText(matchResult.getAway().getDesc());
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.handleRouterUrl(mContext, matchResult.getRouter());
            }
        });
    }

    /**
     * The title and live description are parsed as HTML only when non-empty; otherwise those text
     * views keep what they showed before. The row routes with matchLive's router when tapped.
     */
    private void bindMatchLive(ItemViewHolder helper, FootballHomeItem item) {
        final MainFootballHomeResponse.RespBean.MatchLiveBean matchLive = item.getMatchLive();
        helper.setText(R.id.txt_tag, matchLive.getTagDesc());
        if (!TextUtils.isEmpty(matchLive.getMatchDesc())) {
            HtmlTextConfig html = HtmlText.from(matchLive.getMatchDesc());
            html.setAutoFix(false);
            html.into(helper.findView(R.id.text_title));
        }
        if (!TextUtils.isEmpty(matchLive.getMatchLiveDesc())) {
            HtmlTextConfig html = HtmlText.from(matchLive.getMatchLiveDesc());
            html.setAutoFix(false);
            html.into(helper.findView(R.id.txt_left_time));
        }
        // Events are split by getIsHome() == 1 into host and guest lists, and any other value
        // counts as guest. Within each side, a minute and its icon share an index and keep the
        // response's order. When the event list is null, initData is not called and the live view
        // keeps its earlier data.
        List<MainFootballHomeResponse.RespBean.MatchLiveBean.MatchLiveEventsBean> liveEvents = matchLive.getMatchLiveEvents();
        if (liveEvents != null) {
            List<Integer> hostTime = new ArrayList<>();
            List<Bitmap> hostEvent = new ArrayList<>();
            List<Integer> guestTime = new ArrayList<>();
            List<Bitmap> guestEvent = new ArrayList<>();
            for (int i = 0; i < liveEvents.size(); i++) {
                MainFootballHomeResponse.RespBean.MatchLiveBean.MatchLiveEventsBean bean = liveEvents.get(i);
                if (bean.getIsHome() == 1) {
                    hostTime.add(bean.getMinute());
                    // getEventIcon decodes a new Bitmap for every event, even when several events
                    // share a type.
                    hostEvent.add(getEventIcon(bean.getEventType()));
                } else {
                    guestTime.add(bean.getMinute());
                    guestEvent.add(getEventIcon(bean.getEventType()));
                }
            }
            FootballLiveView footballLiveView = helper.findView(R.id.football_live_view);
            footballLiveView.initData(matchLive.getLiveMinute(), hostTime, guestTime, hostEvent, guestEvent);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.handleRouterUrl(mContext, matchLive.getRouter());
            }
        });
    }


    /**
     * Pauses or resumes auto-play on the banner that bound last. Before any banner row has bound,
     * the call does nothing.
     */
    public void setBannerPaused(boolean paused) {
        if (banner != null) {
            if (paused) {
                banner.stopAutoPlay();
            } else {
                banner.startAutoPlay();
            }
        }
    }
}
