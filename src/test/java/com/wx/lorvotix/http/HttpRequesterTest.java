/*
 * Checks how HttpRequester and its callback report a server's JSON envelope, using a local
 * MockWebServer that is given one queued response per test. Each test points the requester's base
 * URL at that server and runs the app-version call through await. await idles the main looper
 * until the Recorder callback fires. The test then reads what the callback got: data on success,
 * or else the failure together with the envelope's msg, its xcode and the HTTP status. It also
 * checks whether a sticky TokenInvalidEvent was posted.
 */
package com.wx.lorvotix.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wx.lorvotix.core.common.appupgrate.AppVersionBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The response envelope as HttpRequester and DefaultObserver hand it to a ResponseCallback. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {

    /**
     * As a JUnit rule the server starts before each test and shuts down after it, so every test
     * gets a fresh port and an empty queue.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void pointAtServer() {
        // Rebuilds the requester's options for this test's port. Request paths then start with
        // /rest/, which the path check in the first test relies on.
        HttpRequester.option().setBaseUrl(server.url("/rest/").toString()).build();
        // Sticky events outlive a test, so an event left by the 401 test would otherwise make the
        // no-event check fail.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Runs the request and lets the main looper deliver the callback. */
    static <T> Recorder<T> await(io.reactivex.rxjava3.core.Observable<HttpResult<T>> call) throws InterruptedException {
        Recorder<T> recorder = new Recorder<>();
        HttpRequester.request(call, recorder);
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, give
        // the network thread time and let the main thread run the delivered callback.
        for (int i = 0; i < 500 && !recorder.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails here instead of returning a recorder that nothing has filled.
        assertTrue("callback reached", recorder.done);
        return recorder;
    }

    @Test
    public void successEnvelopeReachesOnSuccessWithData() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"xcode\":0,\"msg\":\"ok\",\"data\":{\"version_code\":\"700\",\"path\":\"a.apk\",\"des\":\"d\",\"update_status\":\"1\"}}"));

        Recorder<AppVersionBean> result = await(HttpRequester.commonApi().getAppVersion());

        // message, httpCode and xCode are fields of ResponseCallback that Recorder inherits; the
        // test reads them after either callback.
        assertNull(result.failure);
        assertEquals("700", result.data.getVersion_code());
        assertEquals("ok", result.message);
        assertEquals(200, result.httpCode);
        RecordedRequest request = server.takeRequest();
        assertEquals("/rest/common/getAppVersion", request.getPath());
        assertEquals("Android", request.getHeader("XX-Device-Type"));
    }

    @Test
    public void errorEnvelopeReachesOnFailureWithMsgAndXcode() throws Exception {
        // An HTTP 500 response still carries a JSON envelope, and the test expects its msg and
        // xcode to reach the callback along with the status.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"xcode\":-4,\"msg\":\"busy\",\"data\":null}"));

        Recorder<AppVersionBean> result = await(HttpRequester.commonApi().getAppVersion());

        assertNotNull(result.failure);
        assertEquals("busy", result.message);
        assertEquals(-4, result.xCode);
        assertEquals(500, result.httpCode);
        // A failure that is not a 401 must not post the token event.
        assertNull(EventBus.getDefault().getStickyEvent(TokenInvalidEvent.class));
    }

    @Test
    public void unauthorizedTokenMessagePostsTokenInvalidEvent() throws Exception {
        // The 401 status with a token message is the case the test expects to post the sticky
        // event.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"xcode\":401,\"msg\":\"token过期\"}"));

        Recorder<AppVersionBean> result = await(HttpRequester.commonApi().getAppVersion());

        assertNotNull(result.failure);
        assertNotNull(EventBus.getDefault().getStickyEvent(TokenInvalidEvent.class));
    }

    /**
     * Records whichever callback fires; done is the flag that await polls.
     */
    static class Recorder<T> extends ResponseCallback<T> {
        boolean done;
        T data;
        Throwable failure;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(Throwable throwable) {
            failure = throwable;
            done = true;
        }
    }
}
