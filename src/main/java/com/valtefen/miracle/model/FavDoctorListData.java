/*
 * An empty class with no fields or methods.
 */
package com.valtefen.miracle.model;

public class FavDoctorListData {
}
