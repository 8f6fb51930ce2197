/*
 * Base URLs for Retrofit; the trailing slash makes relative paths append beneath them.
 */
package com.valtefen.miracle.api;

public class BasicUrl {

    public static String baseUrl = "http://203.0.113.10:607/api/PatientApp/";
    public static String baseUrlGraph = "http://203.0.113.10:607/api/Graph/";
}
