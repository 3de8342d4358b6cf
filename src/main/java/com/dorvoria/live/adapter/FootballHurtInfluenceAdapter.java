/*
 * Fills one list row per missing-data item with two sides, left and right, each showing a name, an
 * icon image, an influence value and an arrow image. getItemView inflates
 * item_football_hurt_influence only when no recycled view is passed in. It keeps the
 * ButterKnife-bound ViewHolder in the view's tag, so later calls reuse the views already looked
 * up. Images load through a fresh ImageRequestFactory builder per image view. The influence text
 * color depends on whether that side has an arrow URL.
 */
package com.dorvoria.live.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvoria.base.appbase.BaseListAdapter;
import com.dorvoria.base.network.response.FootballDetailDataResponse;
import com.dorvoria.live.R;

import java.util.List;

public class FootballHurtInfluenceAdapter extends BaseListAdapter<FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.MissingStatusBean.MissingTeamBean.MissingInfluenceBean.MissingDataBean> {

    public FootballHurtInfluenceAdapter(Context context, List<FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.MissingStatusBean.MissingTeamBean.MissingInfluenceBean.MissingDataBean> items) {
        super(context, items);
    }

    /**
     * position indexes the items list held by BaseListAdapter. Every bound view gets a new value
     * on each call, so a recycled row keeps nothing from the item it showed before.
     */
    @Override
    public View getItemView(View convertView, int position) {
        ViewHolder holder;
        // A new row stores its holder as the tag. A recycled row must already carry one, or the
        // cast in the else branch yields null and the first setText fails.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_football_hurt_influence, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FootballDetailDataResponse.RespBean.LineUpBean.LineupBean.MissingStatusBean.MissingTeamBean.MissingInfluenceBean.MissingDataBean item = items.get(position);
        holder.tvLeftDesc.setText(item.getLeft().getName());
        // A builder is made per image and then targets one view, so the icon and arrow requests of
        // a side never share a URL.
        ImageRequest.Builder leftIconRequest = ImageRequestFactory.newBuilder();
        leftIconRequest.setUrl(item.getLeft().getIcon());
        leftIconRequest.into(holder.ivLeftIcon);
        ImageRequest.Builder leftArrowRequest = ImageRequestFactory.newBuilder();
        leftArrowRequest.setUrl(item.getLeft().getArrow());
        leftArrowRequest.into(holder.ivLeftInfluence);
        holder.tvLeftInfluence.setText(item.getLeft().getData());
        // Without an arrow the influence value is shown in the neutral color
        holder.tvLeftInfluence.setTextColor(ContextCompat.getColor(context, TextUtils.isEmpty(item.getLeft().getArrow()) ? R.color.c_text_gray : R.color.c_live));

        holder.tvRightDesc.setText(item.getRight().getName());
        ImageRequest.Builder rightIconRequest = ImageRequestFactory.newBuilder();
        rightIconRequest.setUrl(item.getRight().getIcon());
        rightIconRequest.into(holder.ivRightIcon);
        ImageRequest.Builder rightArrowRequest = ImageRequestFactory.newBuilder();
        rightArrowRequest.setUrl(item.getRight().getArrow());
        rightArrowRequest.into(holder.ivRightInfluence);
        holder.tvRightInfluence.setText(item.getRight().getData());
        // The rule is the same as on the left: a null or empty arrow URL (TextUtils.isEmpty covers
        // both) gives c_text_gray, and any other value gives c_live.
        holder.tvRightInfluence.setTextColor(ContextCompat.getColor(context, TextUtils.isEmpty(item.getRight().getArrow()) ? R.color.c_text_gray : R.color.c_live));
        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor fills these package-private fields from the row view
     * through the matching ViewBinding class; none of them is null after construction.
     */
    static class ViewHolder {
        @BindView(R.id.ivLeftIcon)
        ImageView ivLeftIcon;
        @BindView(R.id.tvLeftDesc)
        TextView tvLeftDesc;
        @BindView(R.id.tvLeftInfluence)
        TextView tvLeftInfluence;
        @BindView(R.id.ivLeftInfluence)
        ImageView ivLeftInfluence;
        @BindView(R.id.ivRightIcon)
        ImageView ivRightIcon;
        @BindView(R.id.tvRightDesc)
        TextView tvRightDesc;
        @BindView(R.id.tvRightInfluence)
        TextView tvRightInfluence;
        @BindView(R.id.ivRightInfluence)
        ImageView ivRightInfluence;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
