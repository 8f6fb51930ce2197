/*
 * Builds RestAPI clients on the older Retrofit, each with its own OkHttp client, an interceptor
 * that adds nothing and logging turned off. getService sets the shared static base URL and then
 * calls setService, which reads it, so calling setService first would build against an unset base.
 * The web variants use a fixed PatientApp base, and each call rebuilds the adapter and overwrites
 * the matching static field.
 */
package com.valtefen.miracle.api;

import com.squareup.okhttp.OkHttpClient;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class RestSeviceConnector {
    private static String baseUrlstatic;
    private static RestAPI service;
    private static RestAPI serviceWeb;
    private static RestAPI serviceTempSec;
    private static RestAPI setServiceWebSandeep;

    /**
     * Intercepts every request without changing it.
     */
    private static final RequestInterceptor interceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {
        }
    };

    /**
     * Neither argument is read: the result always points at the same service base.
     */
    public RestAPI getService(String strUrl, boolean production) {

        baseUrlstatic = "http://203.0.113.10:607/Service1.svc/";
        return setService();
    }

    public static RestAPI setService() {
        service = new RestAdapter.Builder().setEndpoint(Retrofit2Connector.onServer(baseUrlstatic)).setRequestInterceptor(interceptor).
                setLogLevel(RestAdapter.LogLevel.NONE).setClient(new OkClient(new OkHttpClient())).build()
                .create(RestAPI.class);
        return service;
    }

    public static RestAPI setServiceWeb() {
        serviceWeb = new RestAdapter.Builder().setEndpoint(Retrofit2Connector.onServer("http://203.0.113.10:607/api/PatientApp/")).setRequestInterceptor(interceptor).
                setLogLevel(RestAdapter.LogLevel.NONE).setClient(new OkClient(new OkHttpClient())).build()
                .create(RestAPI.class);
        return serviceWeb;
    }

    public static RestAPI setServiceWebSandeep() {
        setServiceWebSandeep = new RestAdapter.Builder().setEndpoint(Retrofit2Connector.onServer("http://203.0.113.10:607/api/PatientApp/")).setRequestInterceptor(interceptor).
                setLogLevel(RestAdapter.LogLevel.NONE).setClient(new OkClient(new OkHttpClient())).build()
                .create(RestAPI.class);
        return setServiceWebSandeep;
    }


    /**
     * Builds the same client as setService but returns it without storing it in a field.
     */
    private static RestAPI setServiceAkhil() {

        return new RestAdapter.Builder().setEndpoint(Retrofit2Connector.onServer(baseUrlstatic)).setRequestInterceptor(interceptor).
                setLogLevel(RestAdapter.LogLevel.NONE).setClient(new OkClient(new OkHttpClient())).build()
                .create(RestAPI.class);
    }


}
