/*
 * Robolectric tests that send the launch barrier request through the app's API client to a
 * MockWebServer and check what reaches an ApiObserver. Code 0 gives the parsed answer, other codes
 * show the server's msg as a toast, and transport, HTTP and JSON failures give error codes. Each
 * test points the base URL property at the mock server, and call() drives the main looper until
 * the Recorder has an answer. One test checks how the client rewrites cache headers on a raw call.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.LaunchBarrierRequest;
import com.dorvoria.base.network.response.LaunchBarrierResponse;
import com.dorvoria.live.R;
import com.drasalia.utils.ActivityStack;
import com.network.exception.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.network.transformer.ResponseTransformer;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** The network path: BaseRequest → ApiServiceProvider → ResponseConverterFactory → ResponseTransformer → ApiObserver. */
@RunWith(RobolectricTestRunner.class)
public class ApiNetworkTest {

    private MockWebServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Points the API at the mock server through the system property the client takes its base
        // URL from; tearDown clears it so no later test reaches a stopped server.
        System.setProperty("sportsapi.base_url", server.url("/").toString());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered as the current activity for code that looks one up through ActivityStack;
        // tearDown removes it so it doesn't carry over to the next test.
        ActivityStack.pushActivity(activity);
    }

    @After
    public void tearDown() throws Exception {
        ActivityStack.removeActivity(activity);
        System.clearProperty("sportsapi.base_url");
        server.shutdown();
    }

    /** Runs the barrier call as WelcomeActivity does and waits until the observer has its answer. */
    private Recorder call() throws InterruptedException {
        BaseRequest request = new LaunchBarrierRequest();
        Recorder recorder = new Recorder(activity);
        ApiServiceProvider.createApiService().getLaunchBarrier(request.getSign(), request.getRequestMap())
                .compose(new ResponseTransformer<LaunchBarrierResponse>())
                .subscribe(recorder);
        // Polls up to 500 times at 10 ms, about 5 s, idling the main looper each time so callbacks
        // posted to the main thread run; the assertion fails if no answer arrives in time.
        for (int i = 0; i < 500 && !recorder.done; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no answer", recorder.done);
        return recorder;
    }

    @Test
    public void codeZeroReachesOnSuccessWithTheFormFields() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"code\":0,\"msg\":\"\",\"resp\":[{\"barrier_state\":1,\"barrier_time_h\":2,\"unbarrier_url\":\"http://h5/\"}]}"));
        Recorder recorder = call();

        assertEquals(1, recorder.success.getResp().get(0).getBarrier_state());
        assertEquals("http://h5/", recorder.success.getResp().get(0).getUnbarrier_url());
        // takeRequest returns the request the server received, which shows how the app encoded it:
        // a form POST to /api with the command, version and client fields in the body.
        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        assertEquals("/api", sent.getPath());
        assertTrue(sent.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertTrue(sent.getHeader("User-Agent").endsWith(" Client/2070"));
        assertEquals("", sent.getHeader("Caiqr-Signature"));
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("cmd=live_get_launch_barrier_content"));
        assertTrue(body, body.contains("caiqr_version=1.2"));
        assertTrue(body, body.contains("client_type=2070"));
    }

    @Test
    public void otherCodeShowsTheServerMessageAndSkipsOnSuccess() throws Exception {
        // resp of the wrong shape must not break an error answer
        server.enqueue(new MockResponse().setBody("{\"code\":1001,\"msg\":\"请先登录\",\"resp\":\"\"}"));
        Recorder recorder = call();

        // A non-zero code reaches neither callback: success and error stay null, so done came from
        // onFinish, and the msg shows as a toast even though resp is a string.
        assertNull(recorder.success);
        assertNull(recorder.error);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transportErrorShowsNetFailed() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        Recorder recorder = call();

        assertNull(recorder.success);
        // A socket dropped before any answer reaches onError with code 1000, and the net_failed
        // text appears as the toast.
        assertEquals(1000, recorder.error.code);
        assertEquals(activity.getString(R.string.net_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpStatusAndBadJsonGetTheirCodes() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        // One test reuses call() for two answers, each enqueued before its call: HTTP 500 gives
        // 1003, and a resp object where a list is expected gives 1001.
        assertEquals(1003, call().error.code);
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"resp\":{\"barrier_state\":1}}"));
        assertEquals(1001, call().error.code);
    }

    /** Online, the answer reaching the app is marked fresh for an hour, in place of the server's no-cache headers. */
    @Test
    public void onlineAnswerIsMarkedCacheableForAnHour() throws Exception {
        server.enqueue(new MockResponse().setBody("{}").setHeader("Pragma", "no-cache").setHeader("Cache-Control", "no-cache"));
        // The raw call goes through the same call factory the app's Retrofit uses, so whatever
        // that client does to responses applies here.
        Call.Factory client = ApiClientFactory.createRetrofit().callFactory();
        try (Response response = client.newCall(new Request.Builder().url(server.url("/api")).build()).execute()) {
            assertEquals("public, max-age=3600", response.header("Cache-Control"));
            assertNull(response.header("Pragma"));
        }
    }

    /**
     * Records what the observer is given. done is set in both onError and onFinish, so call()
     * stops waiting whichever of them ends the call.
     */
    private static class Recorder extends ApiObserver<LaunchBarrierResponse> {
        LaunchBarrierResponse success;
        ApiException error;
        boolean done;

        Recorder(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(LaunchBarrierResponse response) {
            success = response;
        }

        @Override
        protected void onError(ApiException e) {
            // Calling super first keeps the observer's own error handling in place.
            super.onError(e);
            error = e;
            done = true;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            done = true;
        }
    }
}
