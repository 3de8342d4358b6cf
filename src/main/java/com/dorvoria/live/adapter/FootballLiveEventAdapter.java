/*
 * Renders one live match event per row on the host or the away side. For a substitution the row
 * uses two lines, player in and player out. For any other event it uses one line with an icon
 * chosen by event type. getItemView reuses rows through the tag-held ViewHolder. It hides the side
 * not in use and resizes the vDown connector, 30dp tall for two lines and 15dp for one.
 * getEventIcon maps type strings through two parallel arrays filled in the constructor.
 */
package com.dorvoria.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasalia.utils.DimenUtils;
import com.dorvoria.base.appbase.BaseListAdapter;
import com.dorvoria.base.network.response.FootballDetailLiveResponse;
import com.dorvoria.live.R;

import java.util.List;

public class FootballLiveEventAdapter extends BaseListAdapter<FootballDetailLiveResponse.RespBean.MatchLiveDetailBean> {

    /**
     * Event type strings; the entry at index i pairs with the drawable at the same index in
     * eventIcons.
     */
    private String[] eventTypes;
    private int[] eventIcons;
    /**
     * Event type that switches a row to the two-line in/out layout.
     */
    private String playerChangeType;

    public FootballLiveEventAdapter(Context context, List<FootballDetailLiveResponse.RespBean.MatchLiveDetailBean> items) {
        super(context, items);
        eventTypes = new String[]{"goal", "goal-kick", "goal-own", "yellow-card", "red-card", "yellow-card2"};
        // Drawable ids, one per entry of eventTypes
        eventIcons = new int[]{R.drawable.ic_event_goal, R.drawable.ic_event_penalty, R.drawable.ic_event_own_goal, R.drawable.ic_event_yellow_card, R.drawable.ic_event_red_card, R.drawable.ic_event_double_yellow};
        playerChangeType = "player-change";
    }

    /**
     * A linear search over the parallel arrays; for example "goal-own" matches index 2 and returns
     * ic_event_own_goal. An unknown or null type returns 0. Calling equals on the array entry
     * means a null argument cannot throw.
     */
    private int getEventIcon(String eventType) {
        for (int i = 0; i < eventTypes.length; i++) {
            if (eventTypes[i].equals(eventType)) {
                return eventIcons[i];
            }
        }
        return 0;
    }

    @Override
    public View getItemView(View convertView, int position) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_football_live_event, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FootballDetailLiveResponse.RespBean.MatchLiveDetailBean item = items.get(position);
        holder.tvEventTime.setText(item.getTime());
        // Only is_home == 1 selects the host side; any other value, 0 included, falls to the away
        // side. Both layouts on the unused side are hidden, so a recycled row cannot show a stale
        // event there.
        if (item.getIs_home() == 1) {
            holder.llAwayUp.setVisibility(View.GONE);
            holder.llAwayDown.setVisibility(View.GONE);
            holder.llHostUp.setVisibility(View.VISIBLE);
            // Only the exact "player-change" string takes the two-line path; the comparison is
            // null-tolerant because the constant is the receiver.
            if (playerChangeType.equals(item.getEvent_type())) {
                holder.llHostDown.setVisibility(View.VISIBLE);
                holder.tvHostUp.setText(item.getContent().getIn_person());
                holder.tvHostDown.setText(item.getContent().getOut_person());
                holder.ivHostUp.setBackgroundResource(R.drawable.ic_event_player_in);
                holder.ivHostDown.setBackgroundResource(R.drawable.ic_event_player_out);
                // The new LayoutParams are 2dp wide and 30dp tall, spanning both lines. They
                // replace vDown's params, so its parent is expected to accept
                // LinearLayout.LayoutParams.
                holder.vDown.setLayoutParams(new LinearLayout.LayoutParams(DimenUtils.dp2px(2.0F), DimenUtils.dp2px(30.0F)));
            } else {
                holder.llHostDown.setVisibility(View.GONE);
                holder.tvHostUp.setText(item.getContent().getContent());
                // For an unknown type getEventIcon returns 0, and setBackgroundResource(0) removes
                // the icon background instead of keeping the last one.
                holder.ivHostUp.setBackgroundResource(getEventIcon(item.getEvent_type()));
                holder.vDown.setLayoutParams(new LinearLayout.LayoutParams(DimenUtils.dp2px(2.0F), DimenUtils.dp2px(15.0F)));
            }
        } else {
            // Mirrors the host branch with the away views, connector sizes included.
            holder.llHostUp.setVisibility(View.GONE);
            holder.llHostDown.setVisibility(View.GONE);
            holder.llAwayUp.setVisibility(View.VISIBLE);
            if (playerChangeType.equals(item.getEvent_type())) {
                holder.llAwayDown.setVisibility(View.VISIBLE);
                holder.tvAwayUp.setText(item.getContent().getIn_person());
                holder.tvAwayDown.setText(item.getContent().getOut_person());
                holder.ivAwayUp.setBackgroundResource(R.drawable.ic_event_player_in);
                holder.ivAwayDown.setBackgroundResource(R.drawable.ic_event_player_out);
                holder.vDown.setLayoutParams(new LinearLayout.LayoutParams(DimenUtils.dp2px(2.0F), DimenUtils.dp2px(30.0F)));
            } else {
                holder.llAwayDown.setVisibility(View.GONE);
                holder.tvAwayUp.setText(item.getContent().getContent());
                holder.ivAwayUp.setBackgroundResource(getEventIcon(item.getEvent_type()));
                holder.vDown.setLayoutParams(new LinearLayout.LayoutParams(DimenUtils.dp2px(2.0F), DimenUtils.dp2px(15.0F)));
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.vDown)
        View vDown;
        @BindView(R.id.tvHostUp)
        TextView tvHostUp;
        @BindView(R.id.ivHostUp)
        ImageView ivHostUp;
        @BindView(R.id.llHostUp)
        LinearLayout llHostUp;
        @BindView(R.id.tvHostDown)
        TextView tvHostDown;
        @BindView(R.id.ivHostDown)
        ImageView ivHostDown;
        @BindView(R.id.llHostDown)
        LinearLayout llHostDown;
        @BindView(R.id.tvEventTime)
        TextView tvEventTime;
        @BindView(R.id.ivAwayUp)
        ImageView ivAwayUp;
        @BindView(R.id.tvAwayUp)
        TextView tvAwayUp;
        @BindView(R.id.llAwayUp)
        LinearLayout llAwayUp;
        @BindView(R.id.ivAwayDown)
        ImageView ivAwayDown;
        @BindView(R.id.tvAwayDown)
        TextView tvAwayDown;
        @BindView(R.id.llAwayDown)
        LinearLayout llAwayDown;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
