/*
 * Wraps each subclass's layout inside fragment_base, whose no-data, loading and no-network layouts
 * are toggled by visibility instead of being added and removed. onCreateView inflates the base
 * layout, binds its views, inflates getLayoutId() into fl_container and then calls initContent.
 * lazyLoad runs at most once per created view: in onActivityCreated when the fragment is already
 * visible, or later when setUserVisibleHint(true) arrives. Page start and end are reported to
 * MobclickAgent with the simple class name. As in BaseActivity, hideLoading clears the loading
 * flag, after which showNetInvalid does nothing.
 */
package com.dorvoria.base.appbase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvoria.live.R;

import com.drasalia.utils.LogUtils;
import com.drasalia.utils.NetworkUtils;
import com.drasalia.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends RxFragment {
    /**
     * Set in onAttach; addContentView, the reload listener and navigateTo all use it, so they need
     * an attached fragment.
     */
    public Context context;
    public View rootView;//根布局
    private String pageName;//统计使用
    /**
     * viewCreated and dataLoaded together make lazyLoad run once per view, only after onCreateView
     * has built the views.
     */
    private boolean viewCreated;//视图是否创建完成
    private boolean dataLoaded;//数据是否已加载
    /**
     * Cleared only by hideLoading and never set back, so once loading ends showNetInvalid is
     * inert.
     */
    private boolean loading = true;//是否显示加载中的view

    private FrameLayout contentContainer;
    private LinearLayout noDataLayout;
    private TextView noDataText;
    public LinearLayout loadingLayout;
    private LinearLayout netInvalidLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = this.getClass().getSimpleName();
        LogUtils.log("thisPageName:", pageName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; the fragment manager attaches the returned
        // rootView.
        rootView = inflater.inflate(R.layout.fragment_base, container, false);
        bindBaseViews();
        // Must follow bindBaseViews, which looks up contentContainer.
        addContentView();
        viewCreated = true;
        // Reset on each new view, so a view rebuilt after onDestroyView triggers lazyLoad again.
        dataLoaded = false;
        // initContent sees the subclass's views before onCreateView returns and before any
        // lazyLoad call.
        initContent();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hint is true by default, so a fragment not driven by a pager loads here.
        if (getUserVisibleHint()) {
            dataLoaded = true;
            lazyLoad();
        }
    }

    /**
     * 懒加载
     */
    public void lazyLoad() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager calls this with false before the view exists and with true once it is shown; the
        // first true after onCreateView loads, and later true calls do nothing because dataLoaded
        // is set.
        if (isVisibleToUser && viewCreated && !dataLoaded) {
            dataLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * 获取内容布局资源id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化内容布局的控件
     */
    protected abstract void initContent();

    /**
     * 绑定基础控件
     */
    private void bindBaseViews() {
        contentContainer = rootView.findViewById(R.id.fl_container);
        noDataLayout = rootView.findViewById(R.id.ll_no_data);
        noDataText = rootView.findViewById(R.id.tv_no_data);
        loadingLayout = rootView.findViewById(R.id.ll_loading);
        netInvalidLayout = rootView.findViewById(R.id.ll_no_net);
        TextView tvReload = rootView.findViewById(R.id.tv_reload);
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast(context.getResources().getString(R.string.net_failed));
                } else {
                    showLoading();
                }
            }
        });
    }

    /**
     * 添加内容布局
     */
    private void addContentView() {
        // With a null parent the layout root's own layout_ attributes are not applied, and addView
        // gives it the container's default params.
        View view = View.inflate(context, getLayoutId(), null);
        contentContainer.addView(view);
    }

    /**
     * 展示无网络连接提示
     */
    public void showNetInvalid() {
        // The layouts are permanent children of rootView, so unlike BaseActivity no parent check
        // is needed.
        if (loading) {
            netInvalidLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 展示无数据提示
     */
    public void showDefaultNoData() {
        // Empty text and null params leave the current text and layout params in place.
        showNoData("", null);
    }

    /**
     * 展示无数据提示
     */
    public void showNoData(String text, FrameLayout.LayoutParams params) {
        //无数据的view
        noDataLayout.setVisibility(View.VISIBLE);
        if (params != null) {
            noDataLayout.setLayoutParams(params);
        }
        // Text is only replaced when non-empty, so after showNoData("No orders", null) a later
        // showDefaultNoData still shows "No orders".
        if (!TextUtils.isEmpty(text)) {
            noDataText.setText(text);
        }
    }

    /**
     * 隐藏无数据提示
     */
    public void hideNoData() {
        noDataLayout.setVisibility(View.GONE);
    }

    /**
     * 展示加载中
     */
    public void showLoading() {
        // Does not touch the loading flag, so showNetInvalid stays inert after hideLoading even
        // while this layout is visible.
        loadingLayout.setVisibility(View.VISIBLE);
        netInvalidLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏加载中
     */
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        loading = false;
    }

    /**
     * 跳转到目标activity
     */
    protected void navigateTo(Class<?> clzz, Bundle bundle) {
        Intent intent = new Intent(context, clzz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        // getActivity is null once the fragment is detached, and then the transition is skipped.
        if (getActivity() != null) {
            //跳转动画
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_empty);
        }
    }
}
