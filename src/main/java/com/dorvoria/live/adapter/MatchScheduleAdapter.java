/*
 * Shows a match schedule in which type-0 items are weekday headers and type-1 items are match
 * rows. A row's look follows its match status: 1 highlights scores and status text, shows the live
 * icon and starts a repeating alpha blink; 0 hides both scores and shows tv_info; other values
 * show scores in neutral colours. Blinks go through LiveBlink, stopped at the start of each bind
 * and again when a holder is recycled. Tapping a row opens the match detail screen.
 */
package com.dorvoria.live.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;

import adapter.holder.BaseMultiItemAdapter;
import adapter.holder.ItemViewHolder;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import com.dorvoria.base.network.response.MatchScheduleResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.activity.FootballDetailActivity;
import com.dorvoria.live.model.MatchScheduleItem;

import java.util.List;

public class MatchScheduleAdapter extends BaseMultiItemAdapter<MatchScheduleItem, ItemViewHolder> {

    public MatchScheduleAdapter(List<MatchScheduleItem> data) {
        super(data);
        addItemType(0, R.layout.layout_item_schedule_title);
        addItemType(1, R.layout.layout_item_schedule);
    }

    /**
     * Passes the id under the "match_id" extra; mContext must be an Activity for the cast, and
     * overridePendingTransition comes right after startActivity so the slide animations apply to
     * this launch.
     */
    private void openMatchDetail(String match_id) {

        Intent intent = new Intent(mContext, FootballDetailActivity.class);

        intent.putExtra("match_id", match_id);

        mContext.startActivity(intent);

        ((Activity) mContext).overridePendingTransition(R.anim.anim_in_from_right, R.anim.anim_out_to_left);
    }

    @Override
    protected void convert(ItemViewHolder holder, MatchScheduleItem item) {

        switch (item.getItemType()) {
            case 0:
                holder.setText(R.id.tv_week_day, item.getWeekday());
                break;

            case 1:
                MatchScheduleResponse.RespBean.DataBean match = item.getMatchData();

                holder.setText(R.id.tv_host_name, match.getHost_name());
                holder.setText(R.id.tv_host_score, match.getHost_score());
                // Status 1 colours both scores and the status text with color_focus_tab; any other
                // status uses color_333333 for scores and color_808080 for the status text.
                holder.setTextColor(R.id.tv_host_score, ContextCompat.getColor(mContext, match.getMatch_status() == 1 ? R.color.color_focus_tab : R.color.color_333333));

                holder.setText(R.id.tv_away_name, match.getAway_name());
                holder.setText(R.id.tv_away_score, match.getAway_score());
                holder.setTextColor(R.id.tv_away_score, ContextCompat.getColor(mContext, match.getMatch_status() == 1 ? R.color.color_focus_tab : R.color.color_333333));

                holder.setText(R.id.tv_status, match.getMatch_status_desc());
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, match.getMatch_status() == 1 ? R.color.color_focus_tab : R.color.color_808080));

                holder.setText(R.id.tv_play_time, match.getMatch_desc());

                holder.setVisible(R.id.iv_live_now, match.getMatch_status() == 1);

                // With status 0, tv_info shows and both scores hide; with status 2, for instance,
                // the scores show while tv_info and the live icon hide.
                holder.setVisible(R.id.tv_info, match.getMatch_status() == 0);

                holder.setVisible(R.id.tv_host_score, match.getMatch_status() != 0);

                holder.setVisible(R.id.tv_away_score, match.getMatch_status() != 0);

                // Registered through the holder on every bind; this class sets no handler of its
                // own for tv_info, separate from the row click set below.
                holder.addOnClickListener(R.id.tv_info);

                // 复用的行先停下之前的闪烁
                LiveBlink.stop(holder.findView(R.id.iv_live_now));
                // Only live matches get a new animator; every other row keeps the stopped, hidden
                // icon left by the calls above.
                if (match.getMatch_status() == 1) {

                    // 进行中的比赛闪烁显示直播标识
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(holder.findView(R.id.iv_live_now), "alpha", 0f, 1f, 1f, 1f, 1f, 1f, 0f, 0f, 0f, 0f, 0f);
                    // With 11 values over 1200 ms, each step lasts 120 ms: fade in 120 ms, fully
                    // visible 480 ms, fade out 120 ms, hidden 480 ms, repeating until the row is
                    // bound again or recycled.
                    alphaAnim.setInterpolator(new LinearInterpolator());
                    alphaAnim.setDuration(1200);
                    alphaAnim.setRepeatCount(ObjectAnimator.INFINITE);
                    LiveBlink.start(holder.findView(R.id.iv_live_now), alphaAnim);
                }

                ImageRequest.Builder hostLogo = ImageRequestFactory.newBuilder();
                hostLogo.setUrl(match.getHost_team_image());
                hostLogo.setPlaceholder(R.drawable.shape_circle_default_bg);
                hostLogo.setError(R.drawable.shape_circle_default_bg);
                hostLogo.into(holder.findView(R.id.iv_host_logo));

                ImageRequest.Builder awayLogo = ImageRequestFactory.newBuilder();
                awayLogo.setUrl(match.getAway_team_image());
                awayLogo.setPlaceholder(R.drawable.shape_circle_default_bg);
                awayLogo.setError(R.drawable.shape_circle_default_bg);
                awayLogo.into(holder.findView(R.id.iv_away_logo));

                // Marked selected only when care is 1, and reset on every bind because the view
                // may be reused.
                holder.findView(R.id.tv_info).setSelected(match.getCare() == 1);

                // The listener captures this bind's match and is replaced each bind, so a reused
                // row opens the match it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openMatchDetail(match.getMatch_id());
                    }
                });
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        // A holder returned to the pool has its live icon's blink stopped here as well, not only
        // when it is next bound.
        super.onViewRecycled(holder);
        LiveBlink.stop(holder.itemView.findViewById(R.id.iv_live_now));
    }
}
