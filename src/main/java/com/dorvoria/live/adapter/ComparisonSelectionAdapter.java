package com.dorvoria.live.adapter;

import com.dorvoria.base.network.response.ComparisonSelectionResponse;
import com.dorvoria.live.R;

import java.util.List;

public class ComparisonSelectionAdapter extends b.a.a.c.a.a_2<ComparisonSelectionResponse.RespBean.ContentBean, b.a.a.c.a.c_2> {

    public ComparisonSelectionAdapter(List<ComparisonSelectionResponse.RespBean.ContentBean> data) {
        super(data);
        // View type 1 uses the head layout and view type 2 uses the body layout.
        a(1, R.layout.item_selection_head);
        a(2, R.layout.item_selection_body);
    }

    @Override
    protected void a(b.a.a.c.a.c_2 helper, ComparisonSelectionResponse.RespBean.ContentBean item) {
        int itemType = helper.h();
        // Type 1 sets only the header title. Type 2 sets the name and icon. Any other value leaves
        // the row unbound.
        switch (itemType) {
            case 1:
                helper.a(R.id.tv_head_title, item.getHeader());
                break;
            case 2:
                helper.a(R.id.tv_name, item.getName());
                b.b.a.e.b_2 mBuilder = b.b.b.c_2.a();
                mBuilder.a(item.getIcon());
                // A selectionType of 0 uses the circular grey-outlined shape, and any other value
                // uses the rectangular one. Both calls get the same drawable.
                mBuilder.b(item.getSelectionType() == 0 ? R.drawable.shape_circular_with_gray_line : R.drawable.shape_rectangle_with_gray_line);
                mBuilder.a(item.getSelectionType() == 0 ? R.drawable.shape_circular_with_gray_line : R.drawable.shape_rectangle_with_gray_line);
                mBuilder.a(helper.d(R.id.iv_avatar));
                break;
        }
    }
}
