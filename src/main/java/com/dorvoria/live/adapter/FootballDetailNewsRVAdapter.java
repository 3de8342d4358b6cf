/*
 * Shows a football news list in a RecyclerView and picks one of four row layouts from each item's
 * numeric type: 1 gives one image, 2 three images, 3 one wide image, and anything else text only.
 * getItemViewType reads the type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts back to that holder and calls its bind with the shared list, the position
 * and the adapter's click listener. Every row sets a title, a relative publish time and a colored
 * tag. Image rows load URLs from the item's image list and fall back to a drawable.
 */
package com.dorvoria.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasalia.utils.ColorUtils;
import com.drasalia.utils.DateUtils;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.network.response.FootballDetailNewsResponse;
import com.dorvoria.live.R;

import java.util.List;

/**
 * Keeps the list it is given rather than a copy, so changes to that list appear only once
 * RecyclerView is notified.
 */
public class FootballDetailNewsRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports 0, so RecyclerView never asks for a type or a bind.
     */
    private List<FootballDetailNewsResponse.DataBean> items;
    /**
     * Created once from the context and reused to inflate every row.
     */
    private LayoutInflater inflater;

    public FootballDetailNewsRVAdapter(Context context, List<FootballDetailNewsResponse.DataBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the data, so values other than 1, 2 and 3 are allowed and
        // simply fall through to the text-only row.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: an item with type 2 inflates item_new_three_img and gets a ThreeImgHolder,
        // while type 0 or 7 both get NoImgHolder.
        if (viewType == 1) {
            return new OneImgHolder(context, inflater.inflate(R.layout.item_new_one_img, parent, false));
        } else if (viewType == 2) {
            return new ThreeImgHolder(context, inflater.inflate(R.layout.item_new_three_img, parent, false));
        } else if (viewType == 3) {
            return new BigImgHolder(context, inflater.inflate(R.layout.item_new_big_img, parent, false));
        } else {
            // The text-only holder takes no context because it neither sizes views nor loads
            // images.
            return new NoImgHolder(inflater.inflate(R.layout.item_new_no_img, parent, false));
        }
    }

    /**
     * The casts below hold only while the item at this position still has the type the holder was
     * created for, so a type change in the list needs a notify before rebinding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on onCreateViewHolder having built the holder for this same type, so
        // unknown types bind the text-only holder they fell back to.
        int type = getItemViewType(position);
        if (type == 1) {
            ((OneImgHolder) holder).bind(items, position, itemClickListener);
        } else if (type == 2) {
            ((ThreeImgHolder) holder).bind(items, position, itemClickListener);
        } else if (type == 3) {
            ((BigImgHolder) holder).bind(items, position, itemClickListener);
        } else {
            ((NoImgHolder) holder).bind(items, position, itemClickListener);
        }
    }

    /**
     * Text-only row with title, tag and relative time, clickable through llItem.
     */
    static class NoImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_tag)
        TextView tvNewsTag;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public NoImgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Reads the item at position from the passed list instead of storing it, so the holder
         * keeps no item data between binds.
         */
        public void bind(List<FootballDetailNewsResponse.DataBean> items, final int position, final OnItemClickListener listener) {
            FootballDetailNewsResponse.DataBean item = items.get(position);

            tvNewsTitle.setText(item.getTitle());
            tvNewsTime.setText(DateUtils.getRelativeTime(item.getPublish_at()));
            // Visibility and text are both set on every bind, so a recycled holder never keeps a
            // previous item's tag.
            tvNewsTag.setVisibility(TextUtils.isEmpty(item.getNews_tag()) ? View.GONE : View.VISIBLE);
            tvNewsTag.setText(item.getNews_tag());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // this runs even when the tag is hidden, so the normalized color must always be a form
            // it accepts.
            tvNewsTag.setTextColor(Color.parseColor(ColorUtils.normalizeHexColor(item.getNews_tag_color())));

            // The listener and position are captured at bind time: a listener set on the adapter
            // later reaches this row only after it is bound again, and the reported position is
            // the one from the last bind.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener the click does nothing.
                    if (listener != null) listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Row with one wide image whose height is scaled to the screen width.
     */
    static class BigImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_tag)
        TextView tvNewsTag;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.iv_new_big_img)
        ImageView ivNewBigImg;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        /**
         * Kept only to read the screen width in bind.
         */
        private Context context;

        public BigImgHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.context = context;
        }

        public void bind(List<FootballDetailNewsResponse.DataBean> items, final int position, final OnItemClickListener listener) {
            // Worked example, assuming a 1080px screen and dp2px(30)=90: itemWidth is 990, and
            // 990*12/23 is computed in int as 11880/23 = 516 before it becomes a float, so the
            // image is 516px high.
            int screenWidth = ScreenUtils.getScreenWidth(context);
            int itemWidth = screenWidth - DimenUtils.dp2px(30);
            float itemHeight = itemWidth * 12 / 23;
            // The existing LayoutParams object is changed in place, and only its height; the width
            // still comes from the layout.
            ViewGroup.LayoutParams layoutParams = ivNewBigImg.getLayoutParams();
            layoutParams.height = (int) itemHeight;


            FootballDetailNewsResponse.DataBean item = items.get(position);

            tvNewsTitle.setText(item.getTitle());
            tvNewsTime.setText(DateUtils.getRelativeTime(item.getPublish_at()));
            tvNewsTag.setVisibility(TextUtils.isEmpty(item.getNews_tag()) ? View.GONE : View.VISIBLE);
            tvNewsTag.setText(item.getNews_tag());
            tvNewsTag.setTextColor(Color.parseColor(ColorUtils.normalizeHexColor(item.getNews_tag_color())));

            // Only the first URL is used. The placeholder and error drawable are the same shape as
            // the no-image fallback, and setting that shape in the else branch also replaces an
            // image left over from a recycled item.
            if (item.getImages().size() >= 1) {
                ImageRequest.Builder builder = ImageRequestFactory.newBuilder();
                builder.setPlaceholder(R.drawable.bg_base_shape);
                builder.setError(R.drawable.bg_base_shape);
                builder.setUrl(item.getImages().get(0));
                builder.into(ivNewBigImg);
            } else {
                ivNewBigImg.setImageResource(R.drawable.bg_base_shape);
            }

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Row with three equally sized images side by side.
     */
    static class ThreeImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_tag)
        TextView tvNewsTag;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.iv_new_img_left)
        ImageView ivNewImgLeft;
        @BindView(R.id.iv_new_img_mid)
        ImageView ivNewImgMid;
        @BindView(R.id.iv_new_img_right)
        ImageView ivNewImgRight;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        /**
         * Kept only to read the screen width in bind.
         */
        private Context context;

        public ThreeImgHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.context = context;
        }

        public void bind(List<FootballDetailNewsResponse.DataBean> items, final int position, final OnItemClickListener listener) {
            int screenWidth = ScreenUtils.getScreenWidth(context);
            // The 36dp equals the 30dp subtracted for the wide image plus the middle image's two
            // 3dp margins set below. The subtraction and the division by 3 are int, e.g. a 1080px
            // screen with dp2px(36)=108 gives 972/3 = 324.
            float itemWidth = (screenWidth - DimenUtils.dp2px(36)) / 3;
            // Float arithmetic here: 324*76/113 = 217.9, which the casts below truncate to 217.
            float itemHeight = itemWidth * 76 / 113;
            ViewGroup.LayoutParams layoutParams = ivNewImgLeft.getLayoutParams();
            layoutParams.width = (int) itemWidth;
            layoutParams.height = (int) itemHeight;

            // This cast requires the middle image's parent to be a LinearLayout, because the
            // margins are set only through that type.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivNewImgMid.getLayoutParams();
            layoutParams1.width = (int) itemWidth;
            layoutParams1.height = (int) itemHeight;
            layoutParams1.leftMargin = DimenUtils.dp2px(3);
            layoutParams1.rightMargin = DimenUtils.dp2px(3);

            ViewGroup.LayoutParams layoutParams2 = ivNewImgRight.getLayoutParams();
            layoutParams2.width = (int) itemWidth;
            layoutParams2.height = (int) itemHeight;


            FootballDetailNewsResponse.DataBean item = items.get(position);

            tvNewsTitle.setText(item.getTitle());
            tvNewsTime.setText(DateUtils.getRelativeTime(item.getPublish_at()));
            tvNewsTag.setVisibility(TextUtils.isEmpty(item.getNews_tag()) ? View.GONE : View.VISIBLE);
            tvNewsTag.setText(item.getNews_tag());
            tvNewsTag.setTextColor(Color.parseColor(ColorUtils.normalizeHexColor(item.getNews_tag_color())));

            // Each slot checks the list size on its own. With two URLs, left and middle load and
            // the right shows the fallback drawable. URLs beyond the third are ignored.
            if (item.getImages().size() >= 1) {
                ImageRequest.Builder builder = ImageRequestFactory.newBuilder();
                builder.setPlaceholder(R.drawable.bg_base_shape);
                builder.setError(R.drawable.bg_base_shape);
                builder.setUrl(item.getImages().get(0));
                builder.into(ivNewImgLeft);
            } else {
                ivNewImgLeft.setImageResource(R.drawable.bg_base_shape);
            }

            if (item.getImages().size() >= 2) {
                ImageRequest.Builder builder = ImageRequestFactory.newBuilder();
                builder.setPlaceholder(R.drawable.bg_base_shape);
                builder.setError(R.drawable.bg_base_shape);
                builder.setUrl(item.getImages().get(1));
                builder.into(ivNewImgMid);
            } else {
                ivNewImgMid.setImageResource(R.drawable.bg_base_shape);
            }

            if (item.getImages().size() >= 3) {
                ImageRequest.Builder builder = ImageRequestFactory.newBuilder();
                builder.setPlaceholder(R.drawable.bg_base_shape);
                builder.setError(R.drawable.bg_base_shape);
                builder.setUrl(item.getImages().get(2));
                builder.into(ivNewImgRight);
            } else {
                ivNewImgRight.setImageResource(R.drawable.bg_base_shape);
            }

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Row with one image whose size is left to the layout, since bind sets no dimensions.
     */
    static class OneImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_tag)
        TextView tvNewsTag;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.iv_new_img)
        ImageView ivNewImg;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public OneImgHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(List<FootballDetailNewsResponse.DataBean> items, final int position, final OnItemClickListener listener) {
            FootballDetailNewsResponse.DataBean item = items.get(position);

            tvNewsTitle.setText(item.getTitle());
            tvNewsTime.setText(DateUtils.getRelativeTime(item.getPublish_at()));
            tvNewsTag.setVisibility(TextUtils.isEmpty(item.getNews_tag()) ? View.GONE : View.VISIBLE);
            tvNewsTag.setText(item.getNews_tag());
            tvNewsTag.setTextColor(Color.parseColor(ColorUtils.normalizeHexColor(item.getNews_tag_color())));

            // Same single-URL rule as the wide row: the first image or the fallback drawable.
            if (item.getImages().size() >= 1) {
                ImageRequest.Builder builder = ImageRequestFactory.newBuilder();
                builder.setPlaceholder(R.drawable.bg_base_shape);
                builder.setError(R.drawable.bg_base_shape);
                builder.setUrl(item.getImages().get(0));
                builder.into(ivNewImg);
            } else {
                ivNewImg.setImageResource(R.drawable.bg_base_shape);
            }

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Shared by all rows, but handed to each holder only when that holder is bound.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Affects only rows bound after this call; rows already bound keep the listener they captured.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the adapter position captured when the clicked row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
