/*
 * Checks that ApiCall reports failures to its OnApiResult callback. hit sends a SaveWriteUs call
 * built through Retrofit2Connector and waits until the callback has run once. Both a body the
 * server rejects and a refused connection must arrive as null data with a non-null message.
 */
package com.valtefen.miracle.api;

import android.app.Activity;

import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.ServerSocket;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class ApiCallTest extends ServerTest {

    /** Sends the body through ApiCall; gives {data, message} of the one callback it makes. */
    private String[] hit(String body) {
        Activity activity = Robolectric.buildActivity(LandingPage_Activity.class).setup().get();
        // A one-element array lets the anonymous callback store its result. It stays null until
        // the callback runs, which is what waitFor polls.
        String[][] result = new String[1][];
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String data, String message) {
                result[0] = new String[]{data, message};
            }
        }).apiHit(Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).SaveWriteUs(body), activity);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void serverErrorAndRefusedConnectionReachTheCaller() throws Exception {
        // The stand-in answers 400 to a body that is no JSON.
        String[] refused = hit("{");
        assertNull(refused[0]);
        assertNotNull(refused[1]);

        int closedPort;
        // Binding port 0 and closing the socket straight away yields a local port with nothing
        // listening, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // This overrides the url ServerTest set, and the @After clears it.
        System.setProperty("miracle.server", "http://127.0.0.1:" + closedPort + "/");
        String[] failed = hit("[]");
        assertNull(failed[0]);
        assertNotNull(failed[1]);
    }
}
