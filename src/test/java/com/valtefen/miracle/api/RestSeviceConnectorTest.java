/*
 * Checks the Retrofit path through RestSeviceConnector.setServiceWeb().SaveWriteUs against the
 * test server. saveWriteUs sends one Write Us entry through a CustomCallBacks bound to a landing
 * activity, then waits until either callback has stored its argument. One test expects the server
 * to record the entry and answer Status Success. The other points the app at a closed port and
 * expects a network error, a Network Failure toast and nothing recorded.
 */
package com.valtefen.miracle.api;

import android.app.Activity;

import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import retrofit.RetrofitError;
import retrofit.client.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RestSeviceConnectorTest extends ServerTest {

    /**
     * Set by onSucess and onFailure and polled by waitFor; whichever one is non-null shows which
     * callback ran.
     */
    private final AtomicReference<HashMap<String, String>> answer = new AtomicReference<>();
    private final AtomicReference<RetrofitError> failure = new AtomicReference<>();

    private void saveWriteUs() {
        Activity activity = Robolectric.buildActivity(LandingPage_Activity.class).setup().get();
        HashMap<String, String> entry = new HashMap<>();
        entry.put("PatientName", "Arjun Mehta");
        entry.put("callBackDate", "2026-03-05");
        RestSeviceConnector.setServiceWeb().SaveWriteUs(Collections.singletonList(entry),
                new CustomCallBacks<HashMap<String, String>>(activity) {
                    @Override
                    public void onSucess(HashMap<String, String> map, Response response) {
                        answer.set(map);
                    }

                    @Override
                    public void onFailure(RetrofitError error) {
                        failure.set(error);
                    }
                });
        // Waiting for either outcome lets a failure end the wait at once instead of running to the
        // thirty-second timeout.
        waitFor(() -> answer.get() != null || failure.get() != null);
    }

    @Test
    public void saveWriteUsReachesTheServer() {
        saveWriteUs();
        assertNull(failure.get());
        assertEquals("Success", answer.get().get("Status"));
        // server.writeUs holds the entries the server received; exactly one means the call went
        // out once.
        assertEquals(1, server.writeUs.size());
        assertEquals("2026-03-05", server.writeUs.get(0).get("callBackDate"));
    }

    @Test
    public void refusedConnectionToastsNetworkFailure() throws Exception {
        int closedPort;
        // Port 0 picks a free port, and closing the socket leaves nothing listening there, so the
        // request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("miracle.server", "http://127.0.0.1:" + closedPort + "/");
        saveWriteUs();
        assertNull(answer.get());
        assertTrue(failure.get().isNetworkError());
        // The onFailure above shows no toast itself, so this checks a toast raised elsewhere on
        // the failure path.
        assertEquals("Network Failure", ShadowToast.getTextOfLatestToast());
        assertTrue(server.writeUs.isEmpty());
    }
}
