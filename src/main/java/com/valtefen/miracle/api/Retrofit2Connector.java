/*
 * Builds Retrofit clients for two base urls. Both read bodies as plain strings and deliver
 * callbacks on the main thread. Each call builds a new client and applies the server override at
 * that moment, so the property must be set before the first build.
 */
package com.valtefen.miracle.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit clients of the PatientApp and Graph APIs. Answers reach the main thread.
 */
public class Retrofit2Connector {

    /** The server's own root, which the system property miracle.server may replace. */
    private static final String SERVER_ROOT = "http://203.0.113.10:607/";

    public static Retrofit initRetrofit(String type) {
        return build(BasicUrl.baseUrl);
    }

    public static Retrofit initRetrofitGraph(String type) {
        return build(BasicUrl.baseUrlGraph);
    }

    /**
     * The url on the server that the system property miracle.server names, if it is set.
     */
    public static String onServer(String url) {
        String server = System.getProperty("miracle.server");
        // Every occurrence of SERVER_ROOT is swapped. With the property set to P, a base of
        // SERVER_ROOT plus api/ becomes P plus api/, and Retrofit then needs the result to end in
        // a slash.
        return server == null ? url : url.replace(SERVER_ROOT, server);
    }

    private static Retrofit build(String baseUrl) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(onServer(baseUrl))
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainThread.post(command);
                    }
                })
                .build();
    }
}
