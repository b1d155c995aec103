/*
 * Sends real presenter and model requests to a JDK HttpServer on the loopback address and checks
 * what reaches the view. Before each test the server starts on a free port and the
 * gamegeneration.baseUrl system property points at it; the handler stores the last path and body
 * in request and answers with whatever JSON answer holds. The views record each callback as a
 * short string in seen, and waitFor pumps the main looper until enough results have arrived,
 * because the answers come back on other threads and are posted there.
 */
package com.belleren.gamegeneration.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.LoginResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.mvp.impl.model.LoginModelImpl;
import com.belleren.gamegeneration.mvp.impl.model.RegisteredModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.LoginPresenterImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.RegisteredPresenterImpl;
import com.belleren.gamegeneration.mvp.view.ILoginView;
import com.belleren.gamegeneration.mvp.view.IRegisteredView;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths every job's request takes: presenter, model, RxService and HTTP, back to the view.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPathsTest {
    /**
     * Set to null by a test that stops it early, so stopServer does not stop it a second time.
     */
    private HttpServer server;
    /**
     * volatile because the test thread writes answer and reads request while the server's own
     * thread reads answer and writes request.
     */
    private volatile String answer;
    private volatile String request;
    /**
     * Filled only by view callbacks, which the main looper delivers on the test thread during
     * waitFor or the call itself.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, read back below through getAddress; backlog 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Path and body are joined with a ? so one string can be checked for both, e.g. the
            // path /youyi-dl-web/dl/user/login followed by mobile=13800000001 from the body.
            request = exchange.getRequestURI().getPath() + "?"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Only tests that expect a request set answer; the failed-connection and offline tests
            // leave it null because no request reaches this handler.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The base URL ends in UrlConfig.commonUrl, so the paths the requests use sit under it, as
        // the login path assertion shows.
        System.setProperty("gamegeneration.baseUrl",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/" + UrlConfig.commonUrl);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        // Cleared so later tests do not send requests to a server that is already stopped.
        System.clearProperty("gamegeneration.baseUrl");
    }

    @Test
    public void okAnswerReachesViewWithTypedData() {
        answer = "{\"code\":200,\"msg\":\"成功\",\"data\":{\"token\":\"t-1\",\"user\":{\"userNo\":\"U1\",\"mobile\":\"13800000001\"}}}";
        LoginPresenterImpl presenter = new LoginPresenterImpl();
        presenter.attachVM(new LoginView(), new LoginModelImpl());
        Map<String, String> map = new HashMap<>();
        map.put("mobile", "13800000001");
        map.put("loginPassword", "secret");

        presenter.doLogin(map);
        waitFor(1);

        // On success the order is loading, result, closed, and the loading tag is the request path
        // without its common prefix.
        assertEquals("[loading user/login, login ok:t-1, closed user/login]", seen.toString());
        assertTrue(request, request.startsWith("/youyi-dl-web/dl/user/login?"));
        assertTrue(request, request.contains("mobile=13800000001"));
    }

    @Test
    public void otherCodeReachesViewWithServerMsgAndCode() {
        // A non-200 code with an empty data string must still reach the view as an error carrying
        // the server's code and message.
        answer = "{\"code\":500,\"msg\":\"手机号已注册\",\"data\":\"\"}";
        RegisteredPresenterImpl presenter = new RegisteredPresenterImpl();
        RegisteredView view = new RegisteredView();
        presenter.attachVM(view, new RegisteredModelImpl());

        // An empty map still sends the request; only the answer decides the outcome.
        presenter.doVerifyMbile(new HashMap<>());
        waitFor(1);

        assertNotNull(view.error);
        assertEquals(500, view.error.getCode());
        assertEquals("手机号已注册", view.error.getMessage());
        assertTrue(seen.toString(), seen.contains("closed user/verify/mobile"));
    }

    @Test
    public void failedConnectionReachesViewAsError() {
        // Stopped before the request, so the connection fails and the error travels the same path
        // back as a server answer would.
        server.stop(0);
        server = null;
        LoginPresenterImpl presenter = new LoginPresenterImpl();
        presenter.attachVM(new LoginView(), new LoginModelImpl());

        presenter.doLogin(new HashMap<>());
        waitFor(1);

        // Here the error is the last entry, so loading is closed before the error callback, unlike
        // the success order above.
        assertTrue(seen.toString(), seen.get(seen.size() - 1).startsWith("login error:"));
        assertTrue(seen.toString(), seen.contains("closed user/login"));
    }

    @Test
    public void offlineGoesToShowErrorWithoutRequest() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the request fail before any HTTP call: showError gets the net
        // error hint and 504 at once, with no loading shown and no waitFor needed.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginPresenterImpl presenter = new LoginPresenterImpl();
        presenter.attachVM(new LoginView(), new LoginModelImpl());

        presenter.doLogin(new HashMap<>());

        assertEquals("[error " + CommonConstants.netErrorHint + " 504]", seen.toString());
        assertNull(request);
    }

    /** Lets the main looper deliver what the io threads post, until the view got n results. */
    private void waitFor(int results) {
        // A 10-second limit; if it runs out, the assertions fail and print what seen holds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (results() < results && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the count is reached delivers the closeLoading that is posted after
        // a successful result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts every entry that is neither loading nor closed, so error entries count as results
     * too.
     */
    private int results() {
        int n = 0;
        for (String s : seen) {
            if (!s.startsWith("loading") && !s.startsWith("closed")) {
                n++;
            }
        }
        return n;
    }

    /**
     * Shared recorder for the loading and error callbacks; each screen's view adds its own result
     * callbacks below.
     */
    private class BaseView {
        public void showLoading(String tag) {
            seen.add("loading " + tag);
        }

        public void closeLoading(String tag) {
            seen.add("closed " + tag);
        }

        public void showError(String msg, String code) {
            seen.add("error " + msg + " " + code);
        }
    }

    private class LoginView extends BaseView implements ILoginView {
        public void showGetCodeData(GetCodeBean request) {
        }

        public void showGetCodeDataError(String msg) {
        }

        public void showLoginByAccountData(BaseBean bean) {
            // Casts the parsed data to LoginResultBean, so the ok answer's data object must parse
            // into it.
            seen.add("login ok:" + ((LoginResultBean) bean.getData()).getToken());
        }

        public void showLoginByAccountDataError(String msg) {
            seen.add("login error:" + msg);
        }

        public void showLoginByPhoneData(BaseBean request) {
        }

        public void showLoginByPhoneDataError(String msg) {
        }
    }

    private class RegisteredView extends BaseView implements IRegisteredView {
        /**
         * Kept so a test can check the code and message the server sent, not only that an error
         * arrived.
         */
        BaseApiException error;

        public void showVerifyMbileData() {
            seen.add("verified");
        }

        public void showVerifyMbileDataError(BaseApiException e) {
            error = e;
            seen.add("verify error");
        }
    }
}
