/*
 * An empty class whose instances hold no data to read.
 */
package com.valtefen.miracle.model;

public class AppaintmentCancelResponse {

}
