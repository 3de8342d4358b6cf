package com.dorvoria.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.holder.a_2;
import adapter.holder.c_2;
import b.g.b.d_2;
import b.g.b.e.b_2;

import com.drasalia.utils.DateUtils;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.network.response.DiscoveryFastNewsResponse;
import com.dorvoria.live.R;

import java.util.List;

/**
 * 快讯适配器
 */
public class FastNewsAdapter extends a_2<DiscoveryFastNewsResponse.RespBean.DataBeanX.DataBean, c_2> {

    private Context context;

    public FastNewsAdapter(Context context, List<DiscoveryFastNewsResponse.RespBean.DataBeanX.DataBean> datas) {
        super(datas);
        this.context = context;
        a(1, R.layout.item_fast_news_head);
        a(2, R.layout.item_fast_news);
    }

    @Override
    protected void a(c_2 holder, DiscoveryFastNewsResponse.RespBean.DataBeanX.DataBean item) {
        // The case labels mirror the keys 1 and 2 registered in the constructor.
        switch (holder.h()) {
            case 1:
                holder.a(R.id.date_item_news_head_tv, DateUtils.getMonthDay(item.getDate()));
                break;
            case 2:
                // A fixed +0800 offset is appended, so flash_time is read as UTC+8 time.
                holder.a(R.id.create_time_tv, DateUtils.getHourMinute(item.getFlash_time()+" +0800"));
                holder.a(R.id.type_match_tv, item.getLeague_name());
                holder.a(R.id.title_tv, item.getTitle());

                if (!TextUtils.isEmpty(item.getContent())) {
                    b_2 html = d_2.b(item.getContent());
                    html.a(false);
                    html.a((TextView) holder.d(R.id.text_tv));
                }
                ImageView imageView = (ImageView) holder.d(R.id.container_iv);
                if (item.getFlash_image() != null) {
                    // Visibility is reset on each bind because a recycled view may still be GONE
                    // from an earlier item without an image.
                    imageView.setVisibility(View.VISIBLE);
                    b.b.a.e.b_2 imageRequestBuilder = b.b.b.c_2.a();
                    imageRequestBuilder.b(R.drawable.placeholder_city_item);
                    imageRequestBuilder.a(R.drawable.placeholder_city_item);
                    imageRequestBuilder.a(item.getFlash_image().getImage());
                    imageRequestBuilder.a(imageView);
                    // The cast requires container_iv to sit directly inside a LinearLayout.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    // Height keeps the image's aspect ratio at screen width minus 85 dp. For
                    // example, a 1080 px screen at density 3 gives 1080 - 255 = 825 px, so an
                    // 800×600 image gets 825 × 600 / 800 ≈ 618 px. Width must be nonzero.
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
