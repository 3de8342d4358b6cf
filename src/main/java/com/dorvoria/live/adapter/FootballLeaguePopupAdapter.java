/*
 * Shows a list of ChannelInfo entries in a popup, one league name per row, with the row's selected
 * state taken from the entry. getItemView inflates item_football_league_popup only for new rows.
 * It caches the ViewHolder in the view's tag and resets both the selected flag and the text on
 * every call.
 */
package com.dorvoria.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvoria.base.appbase.BaseListAdapter;
import com.dorvoria.live.R;
import com.dorvoria.live.model.ChannelInfo;

import java.util.List;

/**
 * One row per ChannelInfo, showing its league name and drawing the row as selected when item.isSelected()
 * is true.
 */
public class FootballLeaguePopupAdapter extends BaseListAdapter<ChannelInfo> {

    public FootballLeaguePopupAdapter(Context context, List<ChannelInfo> items) {
        super(context, items);
    }

    @Override
    public View getItemView(View convertView, final int position) {
        ViewHolder holder;
        // Recycled rows reuse the holder stored in their tag; only a null convertView costs an
        // inflate and a ButterKnife lookup.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_football_league_popup, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ChannelInfo item = items.get(position);
        // The flag is set on every call, so a recycled row loses the selected state of the entry
        // it showed before.
        holder.tvLeague.setSelected(item.isSelected());
        String code = item.getLeagueName();
        holder.tvLeague.setText(code);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvLeague)
        TextView tvLeague;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
