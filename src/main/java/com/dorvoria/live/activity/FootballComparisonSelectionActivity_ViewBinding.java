/*
 * ButterKnife binding for FootballComparisonSelectionActivity. The constructor assigns the title
 * bar, refresh layout and list from the source view; unbind nulls the same three fields so the
 * activity's views can be released.
 */
package com.dorvoria.live.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralor.customviews.TitleBar;
import com.dorvoria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FootballComparisonSelectionActivity_ViewBinding implements Unbinder {
    private FootballComparisonSelectionActivity target;

    public FootballComparisonSelectionActivity_ViewBinding(FootballComparisonSelectionActivity target, View source) {
        this.target = target;

        // Each lookup is required: it throws if the id is missing from the layout or the view is
        // not of the given class.
        target.tbComparisionSelection = Utils.findRequiredViewAsType(source, R.id.tb_comparision_selection, "field 'tbComparisionSelection'", TitleBar.class);
        target.srlComparisonSelection = Utils.findRequiredViewAsType(source, R.id.srl_comparison_selection, "field 'srlComparisonSelection'", SmartRefreshLayout.class);
        target.rvComparisonSelection = Utils.findRequiredViewAsType(source, R.id.rv_comparison_selection, "field 'rvComparisonSelection'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FootballComparisonSelectionActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the three fields the constructor set.
        target.tbComparisionSelection = null;
        target.srlComparisonSelection = null;
        target.rvComparisonSelection = null;
    }
}
