package com.dorvoria.live.activity;

import static org.junit.Assert.assertEquals;

import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.CreatePwdRequest;
import com.dorvoria.base.network.request.LoginPwdRequest;
import com.drasalia.utils.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.NoSuchElementException;

import api.ApiService;
import api.ApiServiceProvider;
import app.network.UserSession;
import app.session.model.LoginStateEvent;
import backend.BackendServer;
import host.Backend;
import host.Screens;

/**
 * What the account tests share: the backend and a clean session before each test, the LoginStateEvents
 * (posted by login and logout) counted while it runs, and accounts set up or checked at the backend.
 */
public abstract class AccountTests {
    protected BackendServer backend;
    protected int loginStateEvents;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        resetSession();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLoginState(LoginStateEvent event) {
        loginStateEvents++;
    }

    /** The session is a singleton that outlives each test: empty it as a fresh install has it. */
    public static void resetSession() {
        UserSession session = UserSession.getInstance();
        session.setToken("");
        session.setUid("");
        session.setPhoneNumber("");
        session.setNickName("");
        session.setHeaderUrl("");
        session.setHasPassword(false);
    }

    /** The API as the screens call it; its client needs a current activity, as in the app. */
    private static ApiService api() {
        try {
            ActivityStack.getCurrentActivity();
        } catch (NoSuchElementException e) {
            ActivityStack.pushActivity(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        }
        return ApiServiceProvider.createApiService();
    }

    /** A user with a password at the backend; the session is left logged out. */
    public static void createAccount(String mobile, String pwd) throws Exception {
        Screens.login(mobile);
        BaseRequest request = new CreatePwdRequest(pwd);
        assertEquals(0, api().createPwd(request.getSign(), request.getRequestMap()).blockingFirst().getCode());
        resetSession();
    }

    /** The backend's answer code to a password login, as LoginActivity sends it. */
    public static int passwordLogin(String mobile, String pwd) {
        BaseRequest request = new LoginPwdRequest(mobile, pwd);
        return api().loginWithPwd(request.getSign(), request.getRequestMap()).blockingFirst().getCode();
    }
}
