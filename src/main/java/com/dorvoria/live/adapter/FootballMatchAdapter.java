/*
 * Binds the match list, which has date header rows and match rows showing team names, scores, team
 * icons and status text. A match status of 1 marks a live match: its scores and status text turn
 * green, the live description replaces the match time, and the live icon shows and blinks. Status
 * 0 hides both scores. Any other status shows the scores in red and the time in grey. The blink is
 * started in convert, stopped again before every rebind and stopped when a row is recycled.
 * Tapping a match row starts the detail activity from the adapter's context, which must be an
 * Activity.
 */
package com.dorvoria.live.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.LinearInterpolator;

import adapter.holder.BaseMultiItemAdapter;
import adapter.holder.ItemViewHolder;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;

import com.dorvoria.base.network.response.MyMatchResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.activity.FootballDetailActivity;

import java.util.List;

/**
 * 赛事直播-赛事列表适配器
 */
public class FootballMatchAdapter extends BaseMultiItemAdapter<MyMatchResponse.RespBean.DataBean, ItemViewHolder> {

    /**
     * Used to resolve colours, build the detail Intent and apply the transition, where it is cast
     * to Activity.
     */
    private Context context;

    public FootballMatchAdapter(Context context, List<MyMatchResponse.RespBean.DataBean> datas) {
        super(datas);
        this.context = context;
        // Type 0 is the date header row and type 1 is the match row; any other type is left
        // unbound.
        addItemType(0, R.layout.item_football_timeline_header);
        addItemType(1, R.layout.item_football_match);
    }

    @Override
    protected void convert(ItemViewHolder holder, final MyMatchResponse.RespBean.DataBean item) {
        switch (holder.getItemViewType()) {
            case 0:
                holder.setText(R.id.date_tv, item.getHeaderDate());
                break;
            case 1:
                //主队名字
                holder.setText(R.id.home_team_name_tv, item.getHost_name());
                //主队比分
                holder.setText(R.id.home_team_score_tv, item.getHost_score());
                // Green when status is 1 and red for every other status. With status 0 the score
                // is hidden anyway.
                holder.setTextColor(R.id.home_team_score_tv,
                        ContextCompat.getColor(context, item.getMatch_status()==1?R.color.c_green_title:R.color.c_red));
                //客队名字
                holder.setText(R.id.away_team_name_tv, item.getAway_name());
                //客队比分
                holder.setText(R.id.away_team_score_tv, item.getAway_score());
                holder.setTextColor(R.id.away_team_score_tv,
                        ContextCompat.getColor(context, item.getMatch_status()==1?R.color.c_green_title:R.color.c_red));
                //直播数据或时间
                holder.setText(R.id.live_data_or_time_tv, item.getMatch_status() == 1 ? item.getLive_desc() : item.getMatch_time());
                // The status text and its colour follow one rule: status 1 gives the live
                // description in green, and every other status gives the match time in the c_gary
                // colour.
                holder.setTextColor(R.id.live_data_or_time_tv,
                        ContextCompat.getColor(context, item.getMatch_status()==1?R.color.c_green_title:R.color.c_gary));
                //类型描述
                holder.setText(R.id.type_desc_tv, item.getMatch_desc());
                //直播
                holder.setVisible(R.id.gif_iv, item.getMatch_status() == 1);
                //比分
                holder.setVisible(R.id.home_team_score_tv, item.getMatch_status() != 0);
                // Scores show for every status except 0, so finished or other non-zero statuses
                // keep them visible.
                holder.setVisible(R.id.away_team_score_tv, item.getMatch_status() != 0);
                // A row bound again stops the blink it had.
                LiveBlink.stop(holder.findView(R.id.gif_iv));
                // A new animator is built on each bind of a live row. The stop call just above
                // runs first, so the earlier blink on this icon is ended before the new one
                // starts.
                if (item.getMatch_status() == 1) {
                    // Eleven keyframes over 1200 ms give 120 ms steps. The icon fades in by 120
                    // ms, stays shown to 600 ms, fades out by 720 ms, stays hidden to 1200 ms,
                    // then repeats until the row is bound again or recycled.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(holder.findView(R.id.gif_iv), "alpha",
                            0f, 1f, 1f, 1f, 1f, 1f, 0f, 0f, 0f, 0f, 0f);
                    anim.setInterpolator(new LinearInterpolator());
                    anim.setDuration(1200);
                    anim.setRepeatCount(ValueAnimator.INFINITE);
                    LiveBlink.start(holder.findView(R.id.gif_iv), anim);
                }
                //主队头像
                ImageRequest.Builder homeImageRequestBuilder = ImageRequestFactory.newBuilder();
                homeImageRequestBuilder.setUrl(item.getHost_team_image());
                homeImageRequestBuilder.setPlaceholder(R.drawable.icon_default);
                homeImageRequestBuilder.setError(R.drawable.icon_default);
                homeImageRequestBuilder.into(holder.findView(R.id.home_team_icon_iv));
                //客队头像
                ImageRequest.Builder awayImageRequestBuilder = ImageRequestFactory.newBuilder();
                awayImageRequestBuilder.setUrl(item.getAway_team_image());
                awayImageRequestBuilder.setPlaceholder(R.drawable.icon_default);
                awayImageRequestBuilder.setError(R.drawable.icon_default);
                awayImageRequestBuilder.into(holder.findView(R.id.away_team_icon_iv));
                // The listener is replaced on each bind and captures this bind's final item, so a
                // recycled row opens the match it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openMatchDetail(item.getMatch_id());
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the blink on the live icon when the row leaves the screen, so the looping animator
        // does not run on a view that is no longer bound.
        LiveBlink.stop(holder.itemView.findViewById(R.id.gif_iv));
    }

    //打开赛事详情页面
    private void openMatchDetail(String match_id) {
        Intent intent = new Intent(context, FootballDetailActivity.class);
        // The detail activity receives the match id as a String under the key "match_id".
        intent.putExtra("match_id", match_id);
        context.startActivity(intent);
        //开启退退效果
        ((Activity)context).overridePendingTransition(R.anim.browser_activity_open_enter, R.anim.browser_activity_close_exit);
    }
}
