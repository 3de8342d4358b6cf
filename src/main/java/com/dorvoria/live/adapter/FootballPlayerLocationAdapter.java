/*
 * Lays out a lineup as a list in which each position is one line of players, held as a list of
 * location beans. getItemView fills that line's horizontal container with one PlayerLocationView
 * per bean. The isHome flag is fixed at construction and picks the red or blue bordered circle for
 * every player.
 */
package com.dorvoria.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telralor.customviews.PlayerLocationView;
import com.drasalia.utils.DimenUtils;
import com.dorvoria.base.appbase.BaseListAdapter;
import com.dorvoria.base.network.response.FootballDetailDataResponse;
import com.dorvoria.live.R;

import java.util.List;

public class FootballPlayerLocationAdapter extends BaseListAdapter<List<FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.LocationBean>> {

    private boolean isHome;

    public FootballPlayerLocationAdapter(Context context, List<List<FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.LocationBean>> items, boolean isHome) {
        super(context, items);
        this.isHome = isHome;
    }

    @Override
    public View getItemView(View convertView, int position) {
        ViewHolder holder;
        // A row is inflated and its holder stored as the tag only when there is no view to reuse,
        // and recycled rows get their holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_football_player_location, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        List<FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.LocationBean> beanList = items.get(position);
        // Every player view in the line gets a 60 x 40 dp size with 5 dp left and right margins.
        // One params object is shared by all views in the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dp2px(60), DimenUtils.dp2px(40));
        params.leftMargin = DimenUtils.dp2px(5);
        params.rightMargin = DimenUtils.dp2px(5);
        // Bottom padding is 0 on the last line, otherwise 33 dp when there are exactly 4 lines and
        // 15 dp for any other count. For example, with 4 lines, positions 0 to 2 get 33 dp and
        // position 3 gets 0.
        holder.llPlayerContainer.setPadding(DimenUtils.dp2px(10), 0, DimenUtils.dp2px(10), DimenUtils.dp2px(position == items.size() - 1 ? 0 : items.size() == 4 ? 33 : 15));
        // The container is cleared first because a recycled row still holds the previous line's
        // player views, which would otherwise pile up.
        holder.llPlayerContainer.removeAllViews();
        if (beanList != null) {
            for (int i = 0; i < beanList.size(); i++) {
                final FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.LocationBean bean = beanList.get(i);
                PlayerLocationView playerView = new PlayerLocationView(context);
                playerView.setLayoutParams(params);
                // The shown name falls back to getPlayer_name() when getName() is null or empty. A
                // null beanList leaves the line empty.
                playerView.init(bean.getRating(), TextUtils.isEmpty(bean.getName()) ? bean.getPlayer_name() : bean.getName(), isHome ? R.drawable.shape_red_circular_with_border : R.drawable.shape_blue_circular_with_border, bean.getLevel_color());
                holder.llPlayerContainer.addView(playerView);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ll_player_container)
        LinearLayout llPlayerContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
