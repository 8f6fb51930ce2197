/*
 * An empty class with no fields or methods.
 */
package com.valtefen.miracle.pojo;

public class BillHistory {
}
