/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.valtefen.miracle.bean;

public class VersionBean {
}
