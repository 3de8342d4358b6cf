/*
 * Shows a match schedule as a list of date header rows and match rows, loaded from the schedule
 * API in three directions: a full reload, earlier days by pull-to-refresh, and later days by
 * scrolling to the footer. initContent binds the views, registers on the EventBus, reads the
 * "type" argument and then sets up the adapter, animator and listeners. Every load goes through
 * requestSchedule; its response is turned into rows by renderSchedule and merged into matchList,
 * which the adapter displays. Collect taps go through collectMatch, whose result, like a
 * CollectEvent from the bus, updates the matching row in place. onDestroyView undoes the binding
 * and the EventBus registration made in initContent.
 */
package com.dorvoria.live.fragment;

import android.animation.ObjectAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.holder.QuickAdapter;
import app.network.transformer.ResponseTransformer;
import app.network.UserSession;
import app.session.model.LoginStateEvent;
import app.session.model.CollectEvent;
import api.ApiObserver;
import api.ApiServiceProvider;
import app.widget.divider.DividerDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.MatchCollectRequest;
import com.dorvoria.base.network.request.MatchScheduleRequest;
import com.dorvoria.base.network.response.MatchCollectResponse;
import com.dorvoria.base.network.response.MatchScheduleResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.model.MatchScheduleItem;
import com.dorvoria.live.activity.LoginActivity;
import com.dorvoria.live.adapter.MatchScheduleAdapter;
import com.network.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeaderForSchedule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 赛程 */
public class MainMatchScheduleFragment extends BaseFragment {

	@BindView(R.id.rvMainSchedule)
	RecyclerView rvMainSchedule;
	@BindView(R.id.srlSchedule)
	SmartRefreshLayout srlSchedule;
	@BindView(R.id.ivRefresh)
	ImageView ivRefresh;

	/**
	 * Set in initContent and released in onDestroyView.
	 */
	Unbinder unbinder;

	/**
	 * Rows handed to the adapter at construction: itemType 0 is a date header and 1 is a match
	 * row. The list is changed in place and then refreshData or refreshItem is called.
	 */
	private List<MatchScheduleItem> matchList;
	private MatchScheduleAdapter scheduleAdapter;
	/**
	 * Allows only one load-more at a time. It is cleared when a load-more is sent and set back to
	 * true in every onFinish.
	 */
	private boolean canLoadMore = true;
	/**
	 * Stays null when the fragment has no arguments. It is sent with every schedule request.
	 */
	private String matchType;
	private ObjectAnimator rotateAnimator;
	private TextView footerText;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_match_schedule;
	}

	@Override
	protected void initContent() {
		// Binding must come before bindBaseViews and initListeners, which use the bound views.
		unbinder = ButterKnife.bind(this, rootView);
		EventBus.getDefault().register(this);
		readArguments();
		bindBaseViews();
		initListeners();
	}

	private void readArguments() {
		if (getArguments() != null) {
			matchType = getArguments().getString("type");
		}
	}

	private void bindBaseViews() {
		// These are assigned through the class name, so they are static and apply to every
		// ClassicsHeaderForSchedule, not only this fragment's.
		ClassicsHeaderForSchedule.pullText = getString(R.string.pull_updata);
		ClassicsHeaderForSchedule.releaseText = getString(R.string.release_refresh);
		ClassicsHeaderForSchedule.neverRefreshedText = getString(R.string.current_no_refresh);
		ClassicsHeaderForSchedule.lastTimeFormat = getString(R.string.curent_time_unit);
		matchList = new ArrayList<>();
		rvMainSchedule.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
		scheduleAdapter = new MatchScheduleAdapter(matchList);

		// The footer carries the "loading by date" text during load-more and is hidden when a
		// load-more returns nothing.
		View footerView = View.inflate(context, R.layout.footer_schedule, null);
		footerText = footerView.findViewById(R.id.tvFooter);
		scheduleAdapter.addFooterView(footerView);

		DividerDecoration.Builder dividerBuilder = new DividerDecoration.Builder(0);
		dividerBuilder.setShowLastLine(false);
		rvMainSchedule.addItemDecoration(dividerBuilder.build());
		rvMainSchedule.setAdapter(scheduleAdapter);
		// Spins the refresh icon one full turn every 400 ms and repeats until it is cancelled in
		// onFinish or onDestroyView.
		rotateAnimator = ObjectAnimator.ofFloat(ivRefresh, "rotation", 0f, 360f);
		rotateAnimator.setInterpolator(new LinearInterpolator());
		rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		rotateAnimator.setDuration(400);
	}

	private void initListeners() {
		srlSchedule.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// With no rows there is no date or match id to anchor an earlier-days request, so
				// the refresh ends at once.
				if (matchList.isEmpty()) {
					refreshlayout.finishRefresh();
					return;
				}
				// Row 0 is taken as a date header, so index 1 is read as the first match row. Its
				// date and match id anchor the earlier-days request.
				requestSchedule("1", matchList.get(1).getDate(), matchList.get(1).getMatchData().getMatch_id());
			}
		});

		ivRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A full reload sends no date or match id. The icon keeps spinning until onFinish
				// cancels it.
				requestSchedule("-1", "", "");
				rotateAnimator.start();
			}
		});
		rvMainSchedule.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				// canLoadMore stays false until onFinish, so further scrolling cannot send a
				// second load-more for the same page.
				if (dy > 0 && llManager.findLastVisibleItemPosition() + 1 == scheduleAdapter.getItemCount() && canLoadMore) {
					canLoadMore = false;
					footerText.setVisibility(View.VISIBLE);
					footerText.setText(getResources().getString(R.string.loading_content_by_date));
					// Every header is added only together with the matches that follow it, so the
					// last row is a match row whose date and id anchor the next page.
					requestSchedule("0", matchList.get(matchList.size() - 1).getDate(),
							matchList.get(matchList.size() - 1).getMatchData().getMatch_id());
				}
			}
		});

		scheduleAdapter.setOnItemChildClickListener(new QuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(QuickAdapter adapter, View view, int position) {
				// The position comes from the adapter, and the row may have no match data (a
				// header), so both are checked.
				MatchScheduleItem item = scheduleAdapter.getItem(position);
				if (item != null && item.getMatchData() != null) {
					collectMatch(item.getMatchData().getMatch_id());
				}
			}
		});
	}

	/**
	 * Any LoginStateEvent triggers a full reload. POSTING runs this on the thread that posted the
	 * event.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onLoginStateChanged(LoginStateEvent loginStateEvent) {
		requestSchedule("-1", "", "");
	}

	/**
	 * Finds the row whose match id equals the event's and copies the event's collect status into its
	 * care value. Only the first matching row is updated.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onCollectChanged(CollectEvent collectEvent) {
		if (!matchList.isEmpty()) {
			for (int i = 0; i < matchList.size(); i++) {
				MatchScheduleItem scheduleItem = matchList.get(i);
				if (scheduleItem.getMatchData() != null
						&& TextUtils.equals(collectEvent.getMatchId(), scheduleItem.getMatchData().getMatch_id())) {
					scheduleItem.getMatchData().setCare(collectEvent.getCollectStatus());
					// Only the changed row is redrawn.
					scheduleAdapter.refreshItem(i);
					break;
				}
			}
		}
	}

	@Override
	public void lazyLoad() {
		super.lazyLoad();
		// The first visible load is a full reload.
		requestSchedule("-1", "", "");
	}

	@Override
	public void showLoading() {
		super.showLoading();
		// Each showLoading call also starts a full reload.
		requestSchedule("-1", "", "");
	}

	/**
	 * When logged out, no request is sent and the login screen opens instead. The row is found
	 * again by its match id when the response arrives, as a reload may have changed the list.
	 */
	private void collectMatch(String matchId) {
		if (UserSession.getInstance().isLoggedIn()) {
			BaseRequest request = new MatchCollectRequest(matchId, "200");
			ApiServiceProvider.createApiService()
					.matchCollect(request.getSign(), request.getRequestMap())
					.compose(bindToLifecycle())
					.compose(new ResponseTransformer())
					.subscribe(new ApiObserver<MatchCollectResponse>(context, false) {

						@Override
						protected void onSuccess(MatchCollectResponse response) {
							if (response.getResp() != null && !response.getResp().isEmpty()) {
								MatchCollectResponse.RespBean respBean = response.getResp().get(0);
								ToastUtils.showToast(respBean.getCollect_msg());
								// Feeds the server's returned status through the same path as a
								// bus event, so the row shows what the server reports.
								onCollectChanged(new CollectEvent(respBean.getCollect_status(), matchId));
							}
						}
					});
		} else {
			navigateTo(LoginActivity.class, null);
		}
	}

	// direction: "-1" 重新加载, "1" 加载更早的赛程, "0" 加载更多
	private void requestSchedule(final String direction, String date, String matchId) {
		// "-1" is sent as an empty string, while "1" and "0" are sent unchanged. Example: a reload
		// sends "" with empty date and match id.
		BaseRequest request = new MatchScheduleRequest("-1".equals(direction) ? "" : direction, matchType, date,
				matchId);
		ApiServiceProvider.createApiService()
				.matchSchedule(request.getSign(), request.getRequestMap())
				.compose(bindToLifecycle())
				.compose(new ResponseTransformer())
				.subscribe(new ApiObserver<MatchScheduleResponse>(context) {

					@Override
					public void onFinish() {
						super.onFinish();
						rotateAnimator.cancel();
						hideLoading();
						srlSchedule.finishRefresh();
						canLoadMore = true;
					}

					@Override
					protected void onSuccess(MatchScheduleResponse response) {
						renderSchedule(response, direction);
					}

					@Override
					protected void onError(ApiException e) {
						super.onError(e);
						showNetInvalid();
					}
				});
	}

	private void renderSchedule(MatchScheduleResponse response, String direction) {
		// An empty response leaves matchList unchanged and only gives feedback for the direction
		// that was asked for.
		if (response.getResp() == null || response.getResp().isEmpty()) {
			switch (direction) {
				case "-1":
					showDefaultNoData();
					break;
				case "0":
					footerText.setVisibility(View.GONE);
					ToastUtils.showToast(R.string.content_no_more);
					break;
				case "1":
					ToastUtils.showToast(R.string.content_no_refresh);
					break;
				default:
					break;
			}
			return;
		}
		// Counts each date that has matches plus each match whose match_status is 2, and then
		// picks the scroll row after a reload. Example: date A with 3 matches, one with status 2,
		// and date B with 2 matches give 1+1+1 = 3, so the list scrolls to index 2.
		int dateCount = 0;
		List<MatchScheduleItem> items = new ArrayList<>();
		for (MatchScheduleResponse.RespBean item : response.getResp()) {
			if (item.getData() != null && !item.getData().isEmpty()) {
				dateCount++;
				// On an earlier-days load, every date gets its row. A day that continues the
				// current first row's day takes that row's place below, so the day keeps one
				// header above all its matches.
				if (direction.equals("1")) {
					MatchScheduleItem dateItem = new MatchScheduleItem();
					dateItem.setDate(item.getDate());
					dateItem.setWeekday(item.getDate_desc());
					dateItem.setItemType(0);
					items.add(dateItem);
				}
				// On load-more, a date gets a header only if it differs from the current last
				// row's date. Example: last row on D, response D and D+1: D's matches join the
				// existing D header, and only D+1 gets a new one.
				if (direction.equals("0") && !item.getDate().equals(matchList.get(matchList.size() - 1).getDate())) {
					MatchScheduleItem dateItem = new MatchScheduleItem();
					dateItem.setDate(item.getDate());
					dateItem.setWeekday(item.getDate_desc());
					dateItem.setItemType(0);
					items.add(dateItem);
				}
				if (direction.equals("-1")) {
					MatchScheduleItem dateItem = new MatchScheduleItem();
					dateItem.setDate(item.getDate());
					dateItem.setWeekday(item.getDate_desc());
					dateItem.setItemType(0);
					items.add(dateItem);
				}
				List<MatchScheduleResponse.RespBean.DataBean> dataBeans = item.getData();
				for (int i = 0; i < dataBeans.size(); i++) {
					MatchScheduleResponse.RespBean.DataBean dataBean = dataBeans.get(i);
					if (dataBean.getMatch_status() == 2) {
						dateCount++;
					}
					MatchScheduleItem contentItem = new MatchScheduleItem();
					contentItem.setDate(item.getDate());
					contentItem.setMatchData(dataBean);
					contentItem.setItemType(1);
					items.add(contentItem);
				}
			}
		}
		// No rows are built when every date came back without matches, and then the list is left
		// as it was.
		if (items.isEmpty()) {
			return;
		}
		if ("-1".equals(direction)) {
			// The old rows are dropped only once new rows exist, so a reload that returns nothing
			// keeps the current list.
			matchList.clear();
		}
		if ("1".equals(direction)) {
			// Compares the newest prepended date with the current first row, which is a header.
			// When they are equal, that header is removed.
			if (matchList.get(0).getDate().equals(items.get(items.size() - 1).getDate())) {
				matchList.remove(0);
			}
			matchList.addAll(0, items);
		} else {
			matchList.addAll(items);
		}
		scheduleAdapter.refreshData();
		LinearLayoutManager llManager = (LinearLayoutManager) rvMainSchedule.getLayoutManager();
		if ("1".equals(direction)) {
			// items.size() is the index that the previous first row moves to after the prepend
			// (its first match, when its header was taken). Example: 5 new rows move it from 0 to 5.
			llManager.scrollToPositionWithOffset(items.size(), DimenUtils.dp2px(115.0F));
		} else if ("-1".equals(direction)) {
			// Example: dateCount 3 scrolls to index 2, offset 195 dp from the top.
			llManager.scrollToPositionWithOffset(dateCount - 1, DimenUtils.dp2px(195.0F));
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding and unregistering here pair with initContent, so no event reaches views that
		// have been released.
		unbinder.unbind();
		EventBus.getDefault().unregister(this);
		// The animator repeats without end, so a spin still running is cancelled here.
		if (rotateAnimator != null && rotateAnimator.isRunning()) {
			rotateAnimator.cancel();
		}
	}
}
