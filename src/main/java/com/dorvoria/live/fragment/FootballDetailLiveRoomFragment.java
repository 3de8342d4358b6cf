/*
 * Runs a match chat room. The first lazy load requests room info, which sets the login or speak
 * hint, adds a host notice row and opens a Socket.IO connection. The socket's "message" events are
 * parsed on the UI thread into ChatMessage rows. The input box, send button, hint and keyboard
 * overlay belong to the host activity and are looked up in bindBaseViews, so initContent must run
 * bindBaseViews before initListeners. Sending goes through an HTTP request and adds no row itself;
 * rows come only from socket pushes and the room notice. Tapping another user's row opens a report
 * dialog, and login changes reload the room info to refresh only the hint.
 */
package com.dorvoria.live.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.network.UserSession;
import app.session.model.LoginStateEvent;

import api.ApiObserver;
import api.ApiServiceProvider;

import app.network.transformer.ResponseTransformer;
import adapter.holder.QuickAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.socket.emitter.Emitter;

import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.KeyboardUtils;
import com.drasalia.utils.LogUtils;
import com.drasalia.utils.ScreenUtils;
import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.LiveRoomInitRequest;
import com.dorvoria.base.network.request.LiveRoomReportRequest;
import com.dorvoria.base.network.request.LiveRoomSendMsgRequest;
import com.dorvoria.base.network.response.BaseResponse;
import com.dorvoria.base.network.response.LiveRoomInitResponse;
import com.dorvoria.base.utils.CustomDialog;
import com.dorvoria.base.utils.SoftKeyboardWatcher;
import com.dorvoria.live.R;
import com.dorvoria.live.activity.LoginActivity;
import com.dorvoria.live.adapter.StatusAdapter;
import com.dorvoria.live.model.ChatMessage;
import com.network.exception.ApiException;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FootballDetailLiveRoomFragment extends BaseFragment {

    @BindView(R.id.rv_live_room)
    RecyclerView rvLiveRoom;

    /**
     * Read from the "match_id" argument and sent with the init, report and send requests; stays
     * null when the fragment has no arguments.
     */
    private String matchId;
    /**
     * Stays null until a successful load with hintOnly false reaches connectSocket, which is why
     * onDestroyView checks it.
     */
    private Socket socket;
    /**
     * Backs liveAdapter directly, so adding to it and calling refreshData is how rows appear;
     * scroll targets are taken from its size.
     */
    private List<ChatMessage> messages = new ArrayList<>();
    private StatusAdapter liveAdapter;
    /**
     * These views are found in the host activity's layout rather than rootView, and stay null if
     * getActivity() was null during bindBaseViews.
     */
    private View overlayView;
    private FrameLayout liveContainer;
    private EditText inputEditText;
    private TextView sendButton;
    private TextView loginHintView;
    Unbinder unbinder;

    /**
     * Socket callbacks arrive off the main thread, so all work on messages and the adapter is
     * posted with runOnUiThread. args[0] is parsed as a JSON string holding "type" and "msg", and
     * only type "message" adds a row; other types are ignored.
     */
    private Emitter.Listener onNewMessageListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.log("Emitter - onNewMessage: ", args);
                    if (args.length > 0) {
                        try {
                            JSONObject jo = new JSONObject((String) args[0]);
                            String type = jo.optString("type");
                            JSONObject msg = jo.optJSONObject("msg");
                            switch (type) {
                                case "message":
                                    ChatMessage chatMessage = new ChatMessage();
                                    // A message whose user_id equals the session uid is the user's
                                    // own: it cannot be reported and its name uses c_self_name,
                                    // while others are reportable and use c_away.
                                    chatMessage.setReportable(!TextUtils.equals(msg.optString("user_id"), UserSession.getInstance().getUid()));
                                    chatMessage.setNameColor(TextUtils.equals(msg.optString("user_id"), UserSession.getInstance().getUid()) ? R.color.c_self_name : R.color.c_away);
                                    chatMessage.setUserId(msg.optString("user_id"));
                                    // The sender keeps its trailing full-width colon; the report
                                    // path strips exactly that last character.
                                    chatMessage.setSender(msg.optString("user_name") + "：");
                                    chatMessage.setLine(msg.optString("user_name") + "：" + msg.optString("message"));
                                    messages.add(chatMessage);
                                    liveAdapter.refreshData();
                                    // The scroll is posted 200 ms after the refresh and targets
                                    // the last index, so with 5 rows it scrolls to position 4.
                                    rvLiveRoom.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            rvLiveRoom.scrollToPosition(messages.size() - 1);
                                        }
                                    }, 200);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    };

    private void readArguments() {
        if (getArguments() != null) {
            matchId = getArguments().getString("match_id");
        }
    }

    private void bindBaseViews() {
        // Loading area height is the screen height minus 230 dp; for example, a 1920 px screen
        // where dp2px(230) gives 690 px leaves 1230 px.
        loadingLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context) - DimenUtils.dp2px(230.0F)));
        rvLiveRoom.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        liveAdapter = new StatusAdapter(messages);
        rvLiveRoom.setAdapter(liveAdapter);

        if (getActivity() != null) {
            overlayView = getActivity().findViewById(R.id.detail_view);
            liveContainer = getActivity().findViewById(R.id.detail_live_container);
            inputEditText = getActivity().findViewById(R.id.et_live_input);
            sendButton = getActivity().findViewById(R.id.tv_send);
            loginHintView = getActivity().findViewById(R.id.tv_login_hint);
            // Send starts disabled, and the text watcher enables it once the input has any text.
            sendButton.setEnabled(false);
            // Container visibility follows the current visible hint here, and setUserVisibleHint
            // keeps it in sync afterwards.
            liveContainer.setVisibility(getUserVisibleHint() ? View.VISIBLE : View.GONE);
        }
    }

    private void initListeners() {
        // The overlay appears while the keyboard is shown. Tapping it hides the keyboard, and the
        // watcher then hides the overlay.
        new SoftKeyboardWatcher(getActivity()).setListener(new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean shown, int height) {
                overlayView.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        });

        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(inputEditText);
            }
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables send, including whitespace only, since
                // TextUtils.isEmpty checks length alone.
                sendButton.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });

        loginHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the hint only acts when logged out; a logged-in user's click does
                // nothing.
                if (!UserSession.getInstance().isLoggedIn()) {
                    navigateTo(LoginActivity.class, null);
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, and sendMessage drops an empty string. The
                // keyboard is hidden whether or not a request is made.
                String content = inputEditText.getText().toString();
                sendMessage(content);
                KeyboardUtils.hideKeyboard(inputEditText);
            }
        });

        liveAdapter.setOnItemChildClickListener(new QuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(QuickAdapter adapter, View view, int position) {
                // Logged-out users are sent to login before any reportable check. For logged-in
                // users, a null item or the user's own message is ignored.
                ChatMessage chatMessage = liveAdapter.getItem(position);
                if (UserSession.getInstance().isLoggedIn()) {
                    if (chatMessage == null || !chatMessage.isReportable()) {
                        return;
                    }
                    // The sender "Tom：" becomes "Tom" for the dialog title.
                    showReportDialog(chatMessage.getLine(), chatMessage.getUserId(), chatMessage.getSender().substring(0, chatMessage.getSender().length() - 1));
                } else {
                    navigateTo(LoginActivity.class, null);
                }
            }
        });
    }

    /**
     * 显示举报框
     *
     * @param userName 用户名称
     */
    private void showReportDialog(final String message, final String userId, final String userName) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(context, R.layout.view_dialog_report);
        builder.setThemeResId(R.style.AlertDialogCustom);
        builder.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setText(R.id.tv_dialog_title, userName);
        final CustomDialog customDialog = builder.create();
        builder.setClickListener(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        builder.setClickListener(R.id.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                reportMessage(message, userId);
            }
        });
        customDialog.showSafely();
    }

    @Override
    public void lazyLoad() {
        // The first load uses hintOnly false, so it adds the notice row and opens the socket.
        loadRoomInfo(false);
    }

    /**
     * 举报消息
     */
    private void reportMessage(String message, String userId) {
        // Sends the match id, the reported line and its author's id. Only success is handled here,
        // with a toast; failures go to ApiObserver's default handling.
        BaseRequest request = new LiveRoomReportRequest(matchId, message, userId);
        ApiServiceProvider.createApiService()
                .reportLiveRoom(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<BaseResponse>(context) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        ToastUtils.showToast(getResources().getString(R.string.alert_report_success));
                    }
                });
    }

    /**
     * 连接socket
     */
    private void connectSocket(String url, String space, String group) {
        try {
            IO.Options opts = new IO.Options();
            opts.reconnection = true;
            opts.reconnectionAttempts = 5;
            opts.reconnectionDelay = 10000L;
            socket = IO.socket(url + space + "?group=" + group, opts);
            socket.on("message", onNewMessageListener);
            socket.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化页面
     */
    private void handleInitResponse(LiveRoomInitResponse response, boolean hintOnly) {
        // Only the first RespBean is used. A null or empty list leaves both the hint and the
        // message list unchanged.
        List<LiveRoomInitResponse.RespBean> resp = response.getResp();
        if (resp != null && !resp.isEmpty()) {
            LiveRoomInitResponse.RespBean bean = resp.get(0);
            // Logged in, the hint shows the input prompt and is hidden when allow_speak is 1.
            // Logged out, it always shows the login prompt.
            if (UserSession.getInstance().isLoggedIn()) {
                loginHintView.setBackgroundResource(R.drawable.shape_round_2c2c2c_18dp);
                loginHintView.setText(getResources().getString(R.string.hint_input_content));
                loginHintView.setVisibility(bean.getAllow_speak() == 1 ? View.GONE : View.VISIBLE);
            } else {
                loginHintView.setVisibility(View.VISIBLE);
                loginHintView.setText("登录后可以发言");
                loginHintView.setBackgroundResource(R.drawable.shape_round_2c2c2c_18dp);
            }
            // The notice row is never reportable and uses c_host. It is added before the socket
            // connects, so it sits above any pushed messages.
            if (!hintOnly) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setReportable(false);
                chatMessage.setNameColor(R.color.c_host);
                chatMessage.setSender(bean.getNotice_name() + "：");
                chatMessage.setLine(bean.getNotice_name() + "：" + bean.getNormal_fist_desc());
                messages.add(chatMessage);
                liveAdapter.refreshData();
                connectSocket(bean.getSocket_url(), bean.getName_space(), bean.getGroup());
            }
        }
    }

    /**
     * 加载直播间信息
     */
    private void loadRoomInfo(final boolean hintOnly) {
        // hintOnly is passed through to handleInitResponse. Loading is hidden when the request
        // finishes, and an ApiException shows the network-error view.
        BaseRequest request = new LiveRoomInitRequest(matchId);
        ApiServiceProvider.createApiService()
                .initLiveRoom(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<LiveRoomInitResponse>(context) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(LiveRoomInitResponse response) {
                        handleInitResponse(response, hintOnly);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        showNetInvalid();
                    }
                });
    }

    /**
     * 发送直播间消息
     */
    private void sendMessage(String message) {
        // An empty string returns before any request. On success the input is cleared, and the
        // text watcher then disables send again.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        BaseRequest request = new LiveRoomSendMsgRequest(matchId, message);
        ApiServiceProvider.createApiService()
                .sendLiveRoomMsg(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<BaseResponse>(context) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        inputEditText.setText("");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_detail_liveroom;
    }

    @Override
    protected void initContent() {
        // ButterKnife must bind rvLiveRoom before bindBaseViews uses it. EventBus registration
        // pairs with the unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        readArguments();
        bindBaseViews();
        initListeners();
    }

    /**
     * POSTING delivers on the poster's thread. A LoginStateEvent reloads the room with hintOnly
     * true, refreshing only the hint.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginStateChanged(LoginStateEvent loginStateEvent) {
        loadRoomInfo(true);
    }

    @Override
    public void showLoading() {
        // Every showLoading call also reloads the room with hintOnly false.
        super.showLoading();
        loadRoomInfo(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // The socket is disconnected and the listener removed, so no later push touches the
        // destroyed views.
        if (socket != null) {
            socket.disconnect();
            socket.off("message", onNewMessageListener);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both views are null until the view is set up, so calls before that only record the hint.
        if (liveContainer != null) {
            liveContainer.setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
        if (rvLiveRoom != null && isVisibleToUser) {
            rvLiveRoom.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Posted 100 ms later, to the newest row.
                    rvLiveRoom.scrollToPosition(messages == null ? 0 : messages.size() - 1);
                }
            }, 100);
        }
    }
}
