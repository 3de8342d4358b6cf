/*
 * Builds one list row per ZoneRow in a view-recycling list adapter, showing left and right text,
 * two bars whose widths scale with each side's percent, and marker views chosen by the row type.
 * getItemView inflates a row and caches its ViewHolder in the view's tag, or reuses both, then
 * rewrites every property it sets.
 */
package com.dorvoria.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.appbase.BaseListAdapter;
import com.dorvoria.live.R;
import com.dorvoria.live.model.ZoneRow;

import java.util.List;

/**
 * One row per ZoneRow, with a left and a right bar sized from each item's leftPercent and rightPercent.
 */
public class FootballDetailSummaryPositionAdapter extends BaseListAdapter<ZoneRow> {

    public FootballDetailSummaryPositionAdapter(Context context, List<ZoneRow> items) {
        super(context, items);
    }

    @Override
    public View getItemView(View convertView, int position) {
        ViewHolder holder = null;
        // A fresh view gets its holder stored as the tag; a recycled view must have been created
        // here, since its tag is cast back to ViewHolder.
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_football_detail_summary_position, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZoneRow item = items.get(position);
        holder.tvLeft.setText(item.getLeftText());
        holder.tvRight.setText(item.getRightText());

        if (position == 0) {

            // Rows 0 and 2 tilt their arrows 8 degrees in opposite directions when type is 1.
            // Resetting to 0 otherwise matters because convertView may come from another row.
            holder.llArrowLeft.setRotation(item.getType() == 1 ? 8 : 0);
            holder.llArrowRight.setRotation(item.getType() == 1 ? -8 : 0);
        } else if (position == 2){
            holder.llArrowLeft.setRotation(item.getType() == 1 ? -8 : 0);
            holder.llArrowRight.setRotation(item.getType() == 1 ? 8 : 0);
        }
        // Type 1 shows only the middle marker; any other type shows the left and right markers and
        // hides the middle one.
        holder.vTopLeft.setVisibility(item.getType() == 1 ? View.INVISIBLE : View.VISIBLE);
        holder.vTopMid.setVisibility(item.getType() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.vTopRight.setVisibility(item.getType() == 1 ? View.INVISIBLE : View.VISIBLE);

        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Half of the width left after 182dp, e.g. a 1080px screen with dp2px(182)=546 gives
        // (1080-546)/2 = 267px per side.
        int maxWidth = (screenWidth - DimenUtils.dp2px(182)) / 2; //单边长度
        // Percents below 15 are raised to 15 so a small side still shows a bar: 5% becomes 15, and
        // 15*267/100 = 40px, while 40% gives 10680/100 = 106px. There is no upper bound.
        int left = item.getLeftPercent() < 15 ? 15 : item.getLeftPercent();
        int right = item.getRightPercent() < 15 ? 15 : item.getRightPercent();

        // Multiplying before dividing in int keeps precision, and the width is written into the
        // existing LayoutParams.
        holder.vArrowLeft.getLayoutParams().width = left * maxWidth / 100;
        holder.vArrowRight.getLayoutParams().width = right * maxWidth / 100;
        
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.v_top_left)
        View vTopLeft;
        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.v_arrow_left)
        View vArrowLeft;
        @BindView(R.id.ll_arrow_left)
        LinearLayout llArrowLeft;
        @BindView(R.id.v_top_mid)
        View vTopMid;
        @BindView(R.id.v_arrow_right)
        View vArrowRight;
        @BindView(R.id.ll_arrow_right)
        LinearLayout llArrowRight;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.v_top_right)
        View vTopRight;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
