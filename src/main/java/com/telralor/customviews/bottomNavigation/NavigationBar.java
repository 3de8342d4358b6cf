/*
 * Draws a bottom navigation bar as a GridView. initNavigation takes a list of NavigationBean tabs
 * and a click callback, gives each tab its own column, and installs an inner adapter that builds
 * one cell per tab from that bean's name, bitmaps, colors and badge fields. Selection and badge
 * methods, addressed by position or by tag, change the shared bean list and then call
 * notifyDataSetChanged so the grid redraws from it. initNavigation must run before the select and
 * badge methods, because they use the adapter it creates.
 */
package com.telralor.customviews.bottomNavigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telralor.customviews.R;
import com.drasalia.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class NavigationBar extends GridView{
    /**
     * The corner radius for the number-badge background, passed through DimenUtils.dp2px before
     * use.
     */
    private static final int DEFAULT_CORNER_RADIUS_DIP = 8;
    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#FF0000");
    /**
     * initNavigation replaces this with the caller's list object itself rather than a copy, so the
     * caller and the bar see the same beans.
     */
    private List<NavigationBean> navigationBeans = new ArrayList<>();
    private NavigationOnClickCallBack navigationOnClickCallBack;
    /**
     * Set by initNavigation, so it refers to the most recently initialized bar, or null before
     * any and once that bar has left its window.
     */
    private static NavigationBar navigationBar;
    /**
     * Null until initNavigation runs.
     */
    private NavigationBarAdapter adapter;

    public NavigationBar(Context context) {
        super(context);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 数量红点默认背景形状为圆角矩形
     */
    private ShapeDrawable getDefaultBackground() {
        int r = DimenUtils.dp2px(DEFAULT_CORNER_RADIUS_DIP);
        // The array holds eight values, an x/y radius pair for each corner, so all four corners
        // get the same rounding; the null inset and inner radii make a plain filled rounded
        // rectangle.
        float[] outerR = new float[] { r, r, r, r, r, r, r, r };
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(DEFAULT_BADGE_COLOR);
        return drawable;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bar leaves with its activity, which the static field must not keep.
        if (navigationBar == this) {
            navigationBar = null;
        }
    }

    public static NavigationBar getNavigationBar(){
        return navigationBar;
    }

    public NavigationBean getNavigationByPosition(int position){
        // A position equal to or past the list size throws, with the missing index in the message.
        if(position>=navigationBeans.size()){
            throw new UnsupportedOperationException("找不到第"+position+"的主导航");
        }
        return navigationBeans.get(position);
    }

    public NavigationBean getNavigationByTag(String tag){
        for(NavigationBean navigationBean:navigationBeans){
            // Returns the first bean whose tag matches; if none matches, the loop ends and an
            // exception is thrown.
            if(navigationBean.getTabTag().equals(tag)){
                return navigationBean;
            }
        }
        throw new UnsupportedOperationException("找不到"+tag+"的主导航");
    }

    public void initNavigation(List<NavigationBean> navigationBean, NavigationOnClickCallBack navigationCallBack){
        navigationBar = this;
        this.navigationBeans = navigationBean;
        // The column count is set to the bean count, so the tabs form a single row; four tabs give
        // four columns.
        this.navigationOnClickCallBack = navigationCallBack;
        //设置列数
        setNumColumns(navigationBean.size());
        ((ViewGroup)getParent()).setClipChildren(false);
        // getParent() is cast to ViewGroup and used directly, so the bar must already be in a
        // layout when this runs. Clipping is turned off on both the parent and the grid so cell
        // content that extends past either bound stays visible.
        setClipChildren(false);
        // The adapter reads navigationBeans from the bar itself, so the later setters only need to
        // call notifyDataSetChanged.
        adapter = new NavigationBarAdapter();
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps go through the same path as selection made in code.
                selectTabByPosition(position);
            }
        });
    }

    public void selectTabByPosition(int position){
        // Tapping the tab that is already selected skips the callback but still refreshes the
        // grid. If tab 2 is selected and tab 0 is tapped, tab 2 is cleared, tab 0 is set, and
        // clickTab(0, bean) fires.
        NavigationBean clickBean = navigationBeans.get(position);
        //如果点击的item不是当前已选中的item， 回调并且设置其他checked为false；
        if(!clickBean.isSelect()){
            for(NavigationBean navigationItem:navigationBeans){
                if(navigationItem!=clickBean&&navigationItem.isSelect()){
                    navigationItem.setSelect(false);
                }
            }
            clickBean.setSelect(true);
            //调用点击事件的回调方法
            navigationOnClickCallBack.clickTab(position, clickBean);
        }
        adapter.notifyDataSetChanged();
    }

    public void selectTabByTag(String tag){
        // Unlike selection by position, this sets every bean with a matching tag and clears all
        // the others. It calls the callback for each match, even one that was already selected,
        // and only when a callback exists.
        for(int i=0;i<navigationBeans.size();i++){
            NavigationBean navigationItem = navigationBeans.get(i);
            if(navigationItem.getTabTag().equals(tag)){
                navigationItem.setSelect(true);
                if(navigationOnClickCallBack!=null){
                    navigationOnClickCallBack.clickTab(i,navigationItem);
                }
            }else{
                navigationItem.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setBadgeShowByPosition(int position, boolean isShow){
        //小红点显示设置
        if(position<navigationBeans.size()){
            navigationBeans.get(position).setShowBadge(isShow);
        }
        adapter.notifyDataSetChanged();
    }

    public void setBadgeShowByTag(String tag, boolean isShow){
        //小红点显示设置
        for(NavigationBean navigationItem:navigationBeans){
            if(navigationItem.getTabTag().equals(tag)){
                navigationItem.setShowBadge(isShow);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setNumBadgeShowByPosition(int position, String numText){
        //小红点显示设置
        if(position<navigationBeans.size()){
            // Null or empty text hides the number badge, because getView tests it with
            // TextUtils.isEmpty.
            navigationBeans.get(position).setNumBadgeText(numText);
        }
        adapter.notifyDataSetChanged();
    }

    public void setNumBadgeShowByTag(String tag, String numText){
        //小红点显示设置
        for(NavigationBean navigationItem:navigationBeans){
            if(navigationItem.getTabTag().equals(tag)){
                navigationItem.setNumBadgeText(numText);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Serves the outer bar's bean list, and each item's id is its position.
     */
    private class NavigationBarAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return navigationBeans.size();
        }

        @Override
        public NavigationBean getItem(int position) {
            return navigationBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on each call and convertView is ignored, so nothing carries
            // over from an earlier cell; this is why every visibility below is set explicitly.
            View view = View.inflate(getContext(), R.layout.cvs_navigation_item, null);
            ImageView outTopIv = view.findViewById(R.id.iv_outTop);
            RelativeLayout contentLayout = view.findViewById(R.id.rl_common);
            ImageView contentIv = view.findViewById(R.id.ivTab);
            TextView nameTv = view.findViewById(R.id.tvName);
            TextView dotTv = view.findViewById(R.id.tvDot);
            TextView numDotTv = view.findViewById(R.id.tvNumDot);
            NavigationBean navigationBean = navigationBeans.get(position);
            nameTv.setText(navigationBean.getTabName());
            // An out-top tab shows only the large image, swapped between the selected and
            // unselected bitmaps. A normal tab shows its icon and name instead.
            if(navigationBean.isOutTopType()){
                contentLayout.setVisibility(View.GONE);
                nameTv.setVisibility(View.GONE);
                outTopIv.setVisibility(View.VISIBLE);
                outTopIv.setImageBitmap(navigationBean.isSelect()?navigationBean.getSelectedTabBitmap():navigationBean.getUnselectedBitmap());
            }else{
                contentLayout.setVisibility(View.VISIBLE);
                nameTv.setVisibility(View.VISIBLE);
                outTopIv.setVisibility(View.GONE);
                if(navigationBean.isSelect()){
                    contentIv.setImageBitmap(navigationBean.getSelectedTabBitmap());
                    // The color is passed to ContextCompat.getColor, so the bean holds a color
                    // resource id rather than an ARGB value.
                    nameTv.setTextColor(ContextCompat.getColor(getContext(), navigationBean.getSelectedNameColor()));
                }else{
                    contentIv.setImageBitmap(navigationBean.getUnselectedBitmap());
                    nameTv.setTextColor(ContextCompat.getColor(getContext(), navigationBean.getUnselectedNameColor()));
                }
            }

            // The red dot and the number badge are set independently, so both can show at once.
            if(navigationBean.isShowBadge()){
                dotTv.setVisibility(VISIBLE);
            }else{
                dotTv.setVisibility(GONE);
            }
            if(TextUtils.isEmpty(navigationBean.getNumBadgeText())){
                numDotTv.setVisibility(GONE);
            }else{
                numDotTv.setVisibility(VISIBLE);
                //这里需要考虑数量角标背景的自定义
                numDotTv.setBackgroundDrawable(getDefaultBackground());
                numDotTv.setText(navigationBean.getNumBadgeText());
            }
            return view;
        }
    }
}
