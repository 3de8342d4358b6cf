/*
 * List adapter for a player comparison. Each row shows a stat title between the two players'
 * entries, with a bar on each side whose width is that player's share of the combined count. Rows
 * are recycled through a ViewHolder kept in the view tag. Every bind rewrites the texts and both
 * widths, so a reused row keeps nothing from its last item.
 */
package com.dorvoria.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.appbase.BaseListAdapter;
import com.dorvoria.base.network.response.ComparisonPlayerResponse;
import com.dorvoria.live.R;

import java.util.List;

/**
 * desc: 球员比较适配器
 */
public class ComparisonPlayerAdapter extends BaseListAdapter<ComparisonPlayerResponse.RespBean> {


    public ComparisonPlayerAdapter(Context context, List<ComparisonPlayerResponse.RespBean> items) {
        super(context, items);
    }

    @Override
    public View getItemView(View convertView, int position) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_football_forecast_player, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ComparisonPlayerResponse.RespBean bean = items.get(position);

        holder.tvLeft.setText(bean.getPlayer1());
        holder.tvMid.setText(bean.getTitle_ch());
        holder.tvRight.setText(bean.getPlayer2());

        ViewGroup.LayoutParams vLeftLayoutParams = holder.vLeft.getLayoutParams();
        ViewGroup.LayoutParams vRightLayoutParams = holder.vRight.getLayoutParams();

        // Each bar can take at most half of what remains of the screen width after 110 dp.
        int totalWidth = (ScreenUtils.getScreenWidth(context) - DimenUtils.dp2px(110.0F)) / 2;

        //计算比例
        if (bean.getPlayer1_num() + bean.getPlayer2_num() != 0) {
            // Example: on a 1080 px screen at density 3, 110 dp is 330 px, so totalWidth is 375;
            // counts 3 and 1 give widths of 281 and 93 px, with the cast dropping fractions. The
            // zero-total guard also keeps this division from running on a sum of 0.
            vLeftLayoutParams.width = (int) (totalWidth * bean.getPlayer1_num() / (bean.getPlayer1_num() + bean.getPlayer2_num()));
            vRightLayoutParams.width = (int) (totalWidth * bean.getPlayer2_num() / (bean.getPlayer1_num() + bean.getPlayer2_num()));
        } else {
            // With both counts 0 there is nothing to share, so both bars are hidden.
            vLeftLayoutParams.width = 0;
            vRightLayoutParams.width = 0;
        }

        return convertView;
    }

    /**
     * Holds one inflated row's views; ButterKnife fills them in the constructor, and the holder
     * lives in the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.v_left)
        View vLeft;
        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.tv_mid)
        TextView tvMid;
        @BindView(R.id.v_right)
        View vRight;
        @BindView(R.id.tv_right)
        TextView tvRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
