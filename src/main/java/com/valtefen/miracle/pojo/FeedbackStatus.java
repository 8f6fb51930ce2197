/*
 * An empty class with no fields or methods, holding no data.
 */
package com.valtefen.miracle.pojo;

public class FeedbackStatus {
}
