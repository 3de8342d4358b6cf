/*
 * Renders a mixed news feed in which each item's type, 0 to 4, selects both a layout registered in
 * the constructor and a branch in convert. Type 0 fills an auto-playing banner whose clicks route
 * the tapped entry's router URL, and type 1 shows a section title. Types 2, 3 and 4 show one
 * hot-news story with one image, up to three images or a cover image, plus its title and formatted
 * publish time. Image heights are derived from the screen width minus 24 dp, so pictures keep
 * fixed aspect ratios.
 */
package com.dorvoria.live.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import adapter.holder.BaseMultiItemAdapter;
import adapter.holder.ItemViewHolder;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import com.drasalia.utils.ColorUtils;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.RequestUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.network.response.FootballNewsResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.model.FootballNewsItem;
import com.dorvoria.live.utils.GlideImageLoader;
import com.dorvoria.live.utils.UrlRouter;
import com.youth.banner.MyBanner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsAdapter extends BaseMultiItemAdapter<FootballNewsItem, ItemViewHolder> {

    /**
     * These type numbers must match what FootballNewsItem.getItemType returns and the case labels
     * in convert.
     */
    public HomeNewsAdapter(List<FootballNewsItem> data) {
        super(data);
        addItemType(0, R.layout.layout_item_news_banner);
        addItemType(1, R.layout.layout_item_news_hot_title);
        addItemType(2, R.layout.layout_item_news_hot_image_1);
        addItemType(3, R.layout.layout_item_news_hot_image_3);
        addItemType(4, R.layout.layout_item_news_hot_text);
    }

    /**
     * Runs on every bind of a type-0 row, so the banner is resized, refilled and restarted each
     * time the row is rebound.
     */
    private void bindBanner(ItemViewHolder holder, FootballNewsItem item) {

        MyBanner banner = holder.findView(R.id.banner);

        // Height is 40 dp plus the content width (screen width minus 24 dp) scaled by 38/75;
        // multiplying before dividing keeps integer precision. Example: on a 1080 px screen where
        // dp2px(24) is 72 and dp2px(40) is 120, this gives 120 + 1008 * 38 / 75 = 120 + 510 = 630
        // px.
        int imageHeight = DimenUtils.dp2px(40) + (ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(24)) * 38 / 75;
        // The cast requires the banner's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();

        layoutParams.height = imageHeight;

        banner.setImageLoader(new GlideImageLoader());

        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Must be non-null for type-0 items, since the loop iterates it directly; images and
        // titles are filled in the same order, so index i in both refers to entry i of this list.
        List<FootballNewsResponse.RespBean.BannerUrlsBean> bannerUrls = item.getBannerUrls();

        for (FootballNewsResponse.RespBean.BannerUrlsBean data : bannerUrls) {

            images.add(data.getUrl());
            titles.add(data.getTitle());
        }

        banner.setDelayTime(4000);
        banner.update(images, titles);

        banner.releaseBanner();
        banner.start();

        // The click position indexes bannerUrls directly, which holds because the banner was given
        // lists built in that same order.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                UrlRouter.handleRouterUrl(mContext, bannerUrls.get(position).getRouter());
            }
        });
    }


    @Override
    protected void convert(final ItemViewHolder holder, final FootballNewsItem item) {

        // Declared once before the switch because all case labels share one scope, so each story
        // case can assign it without a duplicate-declaration error.
        FootballNewsResponse.RespBean.TodayHotNewsBean data;

        switch (item.getItemType()) {
            case 0: // Banner
                bindBanner(holder, item);
                break;
            case 1: // 今日热点标题
                holder.setText(R.id.tv_title, item.getTitle());
                break;
            case 2: // 单图样式
                data = item.getTodayHotNews();

                // A null or empty image list sets the default drawable explicitly, so a recycled
                // row does not keep the picture of the item it showed before.
                if (data.getImages() != null && !data.getImages().isEmpty()) {
                    ImageRequest.Builder request = ImageRequestFactory.newBuilder();
                    request.setUrl(data.getImages().get(0));
                    request.setPlaceholder(R.drawable.models_shape_default_bg);
                    request.setError(R.drawable.models_shape_default_bg);
                    request.into(holder.findView(R.id.image_single));
                } else {
                    holder.setImageResource(R.id.image_single, R.drawable.models_shape_default_bg);
                }

                holder.setText(R.id.tv_title, data.getTitle());

                holder.setText(R.id.tv_time, RequestUtils.formatDate(data.getPublish_at()));

                // The tag is hidden and its text cleared when empty, but the colour is parsed on
                // every type-2 bind, and Color.parseColor throws IllegalArgumentException on any
                // string it cannot read.
                holder.setVisible(R.id.tv_news_tag, !TextUtils.isEmpty(data.getNews_tag()));
                holder.setText(R.id.tv_news_tag, !TextUtils.isEmpty(data.getNews_tag()) ? data.getNews_tag() : "");
                holder.setTextColor(R.id.tv_news_tag, Color.parseColor(ColorUtils.normalizeHexColor(data.getNews_tag_color())));
                break;
            case 3: // 三图样式
                data = item.getTodayHotNews();

                if (data.getImages() != null) {
                    // Each thumbnail gets 3/14 of the content width as its height. Example: with
                    // 1008 px of content width, 1008 * 3 / 14 = 216 px.
                    int imageHeight = (ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(24)) * 3 / 14;

                    holder.findView(R.id.image_1).getLayoutParams().height = imageHeight;
                    holder.findView(R.id.image_3).getLayoutParams().height = imageHeight;
                    holder.findView(R.id.image_2).getLayoutParams().height = imageHeight;

                    // Slot i shows image i when the list has more than i entries and the default
                    // drawable otherwise; two images, for example, fill the first two slots and
                    // reset the third.
                    if (data.getImages().size() >= 1) {
                        ImageRequest.Builder request = ImageRequestFactory.newBuilder();
                        request.setUrl(data.getImages().get(0));
                        request.setPlaceholder(R.drawable.models_shape_default_bg);
                        request.setError(R.drawable.models_shape_default_bg);
                        request.into(holder.findView(R.id.image_1));
                    } else {
                        holder.setImageResource(R.id.image_1, R.drawable.models_shape_default_bg);
                    }

                    if (data.getImages().size() >= 2) {
                        ImageRequest.Builder request = ImageRequestFactory.newBuilder();
                        request.setUrl(data.getImages().get(1));
                        request.setPlaceholder(R.drawable.models_shape_default_bg);
                        request.setError(R.drawable.models_shape_default_bg);
                        request.into(holder.findView(R.id.image_2));
                    } else {
                        holder.setImageResource(R.id.image_2, R.drawable.models_shape_default_bg);
                    }

                    if (data.getImages().size() >= 3) {
                        ImageRequest.Builder request = ImageRequestFactory.newBuilder();
                        request.setUrl(data.getImages().get(2));
                        request.setPlaceholder(R.drawable.models_shape_default_bg);
                        request.setError(R.drawable.models_shape_default_bg);
                        request.into(holder.findView(R.id.image_3));
                    } else {
                        holder.setImageResource(R.id.image_3, R.drawable.models_shape_default_bg);
                    }
                }

                holder.setText(R.id.tv_title, data.getTitle());

                holder.setText(R.id.tv_time, RequestUtils.formatDate(data.getPublish_at()));

                // Same tag handling as type 2, except that this layout names its tag view tv_tag.
                holder.setVisible(R.id.tv_tag, !TextUtils.isEmpty(data.getNews_tag()));
                holder.setText(R.id.tv_tag, !TextUtils.isEmpty(data.getNews_tag()) ? data.getNews_tag() : "");
                holder.setTextColor(R.id.tv_tag, Color.parseColor(ColorUtils.normalizeHexColor(data.getNews_tag_color())));
                break;
            case 4: // 大图样式
                data = item.getTodayHotNews();

                if (data.getImages() != null && !data.getImages().isEmpty()) {
                    // The cover uses the banner's 38/75 ratio without the extra 40 dp; with 1008
                    // px of content width it is 510 px tall.
                    holder.findView(R.id.image_cover).getLayoutParams().height = (ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(24)) * 38 / 75;

                    ImageRequest.Builder request = ImageRequestFactory.newBuilder();
                    request.setUrl(data.getImages().get(0));
                    request.setPlaceholder(R.drawable.models_shape_default_bg);
                    request.setError(R.drawable.models_shape_default_bg);
                    request.into(holder.findView(R.id.image_cover));
                } else {
                    holder.setImageResource(R.id.image_cover, R.drawable.models_shape_default_bg);
                }

                holder.setText(R.id.tv_title, data.getTitle());

                holder.setText(R.id.tv_time, RequestUtils.formatDate(data.getPublish_at()));
                break;
        }

        // Replaced on every bind so a recycled row routes the item it now shows; clicks on rows
        // whose item has no story bean do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.getTodayHotNews() != null) {
                    UrlRouter.handleRouterUrl(mContext, item.getTodayHotNews().getUrl());
                }
            }
        });
    }
}
