package com.dorvoria.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;

import com.dorvoria.base.appbase.BaseListAdapter;
import com.dorvoria.live.R;
import com.dorvoria.live.model.TacticsRow;

import java.util.List;

/**
 * Each row shows a left and a right side, each with an icon, a description and an optional
 * coloured tag.
 */
public class FootballTeamTacticsAdapter extends BaseListAdapter<TacticsRow> {


    public FootballTeamTacticsAdapter(Context context, List<TacticsRow> items) {
        super(context, items);
    }


    @Override
    public View getItemView(View convertView, int position) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_football_team_tactics, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TacticsRow row = items.get(position);
        // The title is hidden when the heading is null or empty.
        holder.tvTacticsTitle.setVisibility(TextUtils.isEmpty(row.getHeading()) ? View.GONE : View.VISIBLE);
        holder.tvTacticsTitle.setText(row.getHeading());
        // getHeadingColor() is used as a colour resource id, so it must always be a valid one.
        holder.tvTacticsTitle.setTextColor(ContextCompat.getColor(context, row.getHeadingColor()));
        //左队图
        ImageRequest.Builder builder = ImageRequestFactory.newBuilder();
        builder.setUrl(row.getLeftIcon());
        builder.into(holder.ivLeftIcon);
        //右队图
        ImageRequest.Builder builderRight = ImageRequestFactory.newBuilder();
        builderRight.setUrl(row.getRightIcon());
        builderRight.into(holder.ivRightIcon);
        // The left description comes from getLeftDesc() and the right one from getRightDesc().
        holder.tvLeftDesc.setText(row.getLeftDesc());
        holder.tvRightDesc.setText(row.getRightDesc());

        // INVISIBLE rather than GONE keeps each tag's space in the layout when its text is empty.
        holder.llLeftTag.setVisibility(TextUtils.isEmpty(row.getLeftTag()) ? View.INVISIBLE : View.VISIBLE);
        holder.llRightTag.setVisibility(TextUtils.isEmpty(row.getRightTag()) ? View.INVISIBLE : View.VISIBLE);
        holder.tvLeftTag.setText(row.getLeftTag());
        holder.tvRightTag.setText(row.getRightTag());

        // The tag colour changes only when getLeftTagColor() is non-empty. Otherwise the background
        // keeps its current colour. The background must be a GradientDrawable, and the string must
        // be a form Color.parseColor accepts, or this throws. mutate() gives the tag a drawable of
        // its own, so its colour does not change the tags of the other rows.
        if (!TextUtils.isEmpty(row.getLeftTagColor())){
            GradientDrawable gradientDrawable = (GradientDrawable) holder.tvLeftTag.getBackground().mutate();
            gradientDrawable.setColor(Color.parseColor(row.getLeftTagColor()));
        }

        // Same rule for the right tag, driven by getRightTagColor().
        if (!TextUtils.isEmpty(row.getRightTagColor())){
            GradientDrawable gradientDrawable = (GradientDrawable) holder.tvRightTag.getBackground().mutate();
            gradientDrawable.setColor(Color.parseColor(row.getRightTagColor()));
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_tactics_title)
        TextView tvTacticsTitle;

        @BindView(R.id.iv_left_icon)
        ImageView ivLeftIcon;
        @BindView(R.id.tv_left_desc)
        TextView tvLeftDesc;
        @BindView(R.id.tv_left_tag)
        TextView tvLeftTag;
        @BindView(R.id.ll_left_tag)
        LinearLayout llLeftTag;

        @BindView(R.id.iv_right_icon)
        ImageView ivRightIcon;
        @BindView(R.id.tv_right_desc)
        TextView tvRightDesc;
        @BindView(R.id.tv_right_tag)
        TextView tvRightTag;
        @BindView(R.id.ll_right_tag)
        LinearLayout llRightTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
