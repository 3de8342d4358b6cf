package com.dorvoria.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvoria.base.appbase.BaseListAdapter;
import com.dorvoria.live.R;
import com.dorvoria.live.model.MissingPlayer;

import java.util.List;

/**
 * Player status rows built from MissingPlayer fields, each shown in its own text view.
 */
public class FootballPlayerHurtAdapter extends BaseListAdapter<MissingPlayer> {

    public FootballPlayerHurtAdapter(Context context, List<MissingPlayer> items) {
        super(context, items);
    }

    @Override
    public View getItemView(View convertView, int position) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_football_player_hurt, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MissingPlayer item = items.get(position);
        // The badge is tinted with getPositionColor() when it has a value, and that value must be a color
        // string Color.parseColor accepts, such as "#FF0000", or it throws. The badge background
        // must be a GradientDrawable for the cast; mutate() gives each row its own, so one row's
        // color does not change the others. When the value is empty, the badge gets the layout's
        // color back, so a recycled row does not keep an earlier item's color.
        if (!TextUtils.isEmpty(item.getPositionColor())) {
            Drawable background = holder.tvPlayerPosition.getBackground().mutate();
            ((GradientDrawable) background).setColor(Color.parseColor(item.getPositionColor()));
        } else {
            ((GradientDrawable) holder.tvPlayerPosition.getBackground().mutate()).setColor(ContextCompat.getColor(context, R.color.detail_mark_mid));
        }
        holder.tvPlayerPosition.setText(item.getPosition());
        holder.tvPlayerName.setText(item.getName());
        // An empty or null mark is shown as "-".
        holder.tvPlayerMark.setText(TextUtils.isEmpty(item.getScore()) ? "-" : item.getScore());
        holder.tvPlayerStatus.setText(item.getStatus());
        holder.tvPlayerShow.setText(item.getAttempts());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvPlayerPosition)
        TextView tvPlayerPosition;
        @BindView(R.id.tvPlayerName)
        TextView tvPlayerName;
        @BindView(R.id.tvPlayerMark)
        TextView tvPlayerMark;
        @BindView(R.id.tvPlayerStatus)
        TextView tvPlayerStatus;
        @BindView(R.id.tvPlayerShow)
        TextView tvPlayerShow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
