/*
 * Binds a news-flash list with two row kinds: date header rows show a month and day, and news rows
 * show a time, league name, title, HTML body and an optional picture. The item's view type picks
 * the layout registered in the constructor and the branch that convert runs. Each news row resets
 * the body text and the picture's visibility on every bind, so a recycled row keeps nothing from
 * its earlier item.
 */
package com.dorvoria.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import adapter.holder.BaseMultiItemAdapter;
import adapter.holder.ItemViewHolder;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import lib.text.html.HtmlText;
import lib.text.html.config.HtmlTextConfig;

import com.drasalia.utils.DateUtils;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.network.response.DiscoveryFastNewsResponse;
import com.dorvoria.live.R;

import java.util.List;

/**
 * 快讯适配器
 */
public class FastNewsAdapter extends BaseMultiItemAdapter<DiscoveryFastNewsResponse.RespBean.DataBeanX.DataBean, ItemViewHolder> {

    /**
     * Used only to read the screen width when sizing a row's picture.
     */
    private Context context;

    public FastNewsAdapter(Context context, List<DiscoveryFastNewsResponse.RespBean.DataBeanX.DataBean> datas) {
        super(datas);
        this.context = context;
        // Type 1 is the date header row and type 2 is the news row; items of any other type get no
        // binding in convert.
        addItemType(1, R.layout.item_fast_news_head);
        addItemType(2, R.layout.item_fast_news);
    }

    @Override
    protected void convert(ItemViewHolder holder, DiscoveryFastNewsResponse.RespBean.DataBeanX.DataBean item) {
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.date_item_news_head_tv, DateUtils.getMonthDay(item.getDate()));
                break;
            case 2:
                // The string handed to DateUtils is the flash time followed by a space and
                // "+0800", whatever the item's value is.
                holder.setText(R.id.create_time_tv, DateUtils.getHourMinute(item.getFlash_time()+" +0800"));
                holder.setText(R.id.type_match_tv, item.getLeague_name());
                holder.setText(R.id.title_tv, item.getTitle());

                if (!TextUtils.isEmpty(item.getContent())) {
                    HtmlTextConfig html = HtmlText.from(item.getContent());
                    html.setAutoFix(false);
                    html.into(holder.findView(R.id.text_tv));
                } else {
                    // Empty content clears the text, so a recycled row shows none of an earlier item.
                    holder.setText(R.id.text_tv, "");
                }
                ImageView imageView = holder.findView(R.id.container_iv);
                // A missing picture hides the view with GONE, so the row takes no space for it.
                // Otherwise visibility is set back to VISIBLE, because a recycled view may have
                // been hidden.
                if (item.getFlash_image() != null) {
                    imageView.setVisibility(View.VISIBLE);
                    ImageRequest.Builder imageRequestBuilder = ImageRequestFactory.newBuilder();
                    imageRequestBuilder.setPlaceholder(R.drawable.placeholder_city_item);
                    imageRequestBuilder.setError(R.drawable.placeholder_city_item);
                    imageRequestBuilder.setUrl(item.getFlash_image().getImage());
                    imageRequestBuilder.into(imageView);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    // The picture spans the screen width less 85 dp, and its height keeps the
                    // source aspect ratio. For example, a 1080 px screen at 3x density leaves 1080
                    // − 255 = 825 px, and a 800×600 image gives 825 × 600 / 800 = 618.75, which
                    // the cast cuts to 618.
                    linearParams.height = (int) ((ScreenUtils.getScreenWidth(context) - DimenUtils.dp2px(85.0F)) * item.getFlash_image().getHeight() / item.getFlash_image().getWidth());
                } else {
                    imageView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

}
