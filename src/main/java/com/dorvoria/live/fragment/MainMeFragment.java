/*
 * Shows the user centre: a header with avatar, nickname, description and an optional operate
 * image, then a list of area rows that open their router link when tapped. loadUserInfo fetches
 * the user-centre info on every resume, on pull-to-refresh and on each LoginStateEvent.
 * renderUserInfo then fills the header and rebuilds the areas list from the first response entry.
 * initContent binds the views and registers for events, and onDestroyView unbinds and unregisters.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.holder.QuickAdapter;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import app.network.UserSession;
import app.session.model.LoginStateEvent;
import app.network.transformer.ResponseTransformer;
import api.ApiObserver;
import api.ApiServiceProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.UserCenterInfoRequest;
import com.dorvoria.base.network.response.UserCenterInfoResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.activity.LoginActivity;
import com.dorvoria.live.activity.UserInfoEditActivity;
import com.dorvoria.live.adapter.AreaAdapter;
import com.dorvoria.live.utils.UrlRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 我的 */
public class MainMeFragment extends BaseFragment {

	@BindView(R.id.ivUser)
	ImageView ivUser;
	@BindView(R.id.ivEditUserInfo)
	ImageView ivEditUserInfo;
	@BindView(R.id.tvUserName)
	TextView tvUserName;
	@BindView(R.id.tvUserDesc)
	TextView tvUserDesc;
	@BindView(R.id.llTop)
	LinearLayout llTop;
	@BindView(R.id.rvMe)
	RecyclerView rvMe;
	@BindView(R.id.srlMe)
	SmartRefreshLayout srlMe;

	Unbinder unbinder;

	/**
	 * The adapter's rows: the top areas first, then the bottom areas, with the last top row marked
	 * as a divider.
	 */
	List<UserCenterInfoResponse.RespBean.AreaBean> areas;
	private AreaAdapter areaAdapter;
	/**
	 * Found in the inflated header view rather than through a binding.
	 */
	private ImageView operateImage;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_me;
	}

	@Override
	protected void initContent() {
		unbinder = ButterKnife.bind(this, rootView);
		EventBus.getDefault().register(this);
		bindBaseViews();
		initListeners();
	}

	private void renderUserInfo(UserCenterInfoResponse response) {
		// An empty response leaves the current header and rows as they are.
		if (response.getResp() == null || response.getResp().isEmpty()) {
			return;
		}
		UserCenterInfoResponse.RespBean respBean = response.getResp().get(0);

		tvUserName.setText(respBean.getUser_info().getNick_name());
		// The edit icon shows only when logged in.
		ivEditUserInfo.setVisibility(UserSession.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
		tvUserDesc.setText(respBean.getUser_info().getUser_info_desc());

		ImageRequest.Builder builder = ImageRequestFactory.newBuilder();
		builder.circleCrop();
		builder.setUrl(respBean.getUser_info().getHead_image());
		builder.setPlaceholder(R.drawable.portrait_default_icon);
		builder.setError(R.drawable.portrait_default_icon);
		builder.into(ivUser);

		// The rows are rebuilt from scratch each time, so repeated loads do not pile up
		// duplicates.
		areas.clear();
		if (respBean.getTop_area() != null && !respBean.getTop_area().isEmpty()) {
			areas.addAll(respBean.getTop_area());
		}
		if (!areas.isEmpty()) {
			// Marks the boundary between the top and bottom groups. Example: 3 top and 2 bottom
			// areas put the divider on index 2.
			areas.get(areas.size() - 1).setDivider(true);
		}
		if (respBean.getBottom_area() != null && !respBean.getBottom_area().isEmpty()) {
			areas.addAll(respBean.getBottom_area());
		}
		if (respBean.getOperate_info() != null && respBean.getOperate_info().getOperate_image() != null) {
			UserCenterInfoResponse.RespBean.OperateInfoBean.OperateImageBean imageBean = respBean.getOperate_info()
					.getOperate_image();
			operateImage.setVisibility(View.VISIBLE);
			// Full screen width, with the height taken as the image's height value percent of that
			// width. Example: width 1080 and height 30 give 1080 * 30 / 100 = 324 px.
			operateImage.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context),
					(int) (ScreenUtils.getScreenWidth(context) * imageBean.getHeight() / 100.0F)));

			ImageRequest.Builder request = ImageRequestFactory.newBuilder();
			request.setUrl(imageBean.getUrl());
			request.into(operateImage);
		} else {
			operateImage.setVisibility(View.GONE);
		}
		areaAdapter.refreshData();
	}

	private void loadUserInfo() {
		BaseRequest request = new UserCenterInfoRequest();
		ApiServiceProvider.createApiService()
				.getUserCenterInfo(request.getSign(), request.getRequestMap())
				.compose(bindToLifecycle())
				.compose(new ResponseTransformer())
				.subscribe(new ApiObserver<UserCenterInfoResponse>(context) {

					@Override
					public void onFinish() {
						super.onFinish();
						// Ends pull-to-refresh once the request has finished.
						srlMe.finishRefresh();
					}

					@Override
					protected void onSuccess(UserCenterInfoResponse response) {
						renderUserInfo(response);
					}
				});
	}

	private void bindBaseViews() {
		// The loading state is hidden at once, and data comes from the load in onResume.
		hideLoading();
		ScreenUtils.applyStatusBarPadding(llTop);
		areas = new ArrayList<>();
		rvMe.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
		areaAdapter = new AreaAdapter(areas);
		rvMe.setAdapter(areaAdapter);

		View headerView = View.inflate(context, R.layout.header_user_info, null);
		operateImage = headerView.findViewById(R.id.ivOperate);
		// The header holds the operate image above the area rows.
		areaAdapter.addHeaderView(headerView);
	}

	private void initListeners() {
		srlMe.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				loadUserInfo();
			}
		});
		llTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The top area opens the login screen when logged out, and the profile editor
				// otherwise.
				if (!UserSession.getInstance().isLoggedIn()) {
					navigateTo(LoginActivity.class, null);
				} else {
					navigateTo(UserInfoEditActivity.class, null);
				}
			}
		});

		areaAdapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(QuickAdapter adapter, View view, int position) {
				// The position comes from the adapter and may give no row, so the bean is checked
				// before routing.
				UserCenterInfoResponse.RespBean.AreaBean bean = areaAdapter.getItem(position);
				if (bean != null) {
					UrlRouter.handleRouterUrl(context, bean.getRouter());
				}
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onLoginStateChanged(LoginStateEvent loginStateEvent) {
		loadUserInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so changes made on other screens show on return.
		loadUserInfo();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with initContent, so login events stop reaching this fragment once its views are
		// released.
		unbinder.unbind();
		EventBus.getDefault().unregister(this);
	}
}
