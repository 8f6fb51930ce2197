/*
 * Keeps one static label list for the whole process; it is shared by every screen and starts
 * empty.
 */
package com.valtefen.miracle.VitalDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Every x label the graph screens have received, in order. The list is only appended to.
 */
public class DayAxisValueFormatter {

    public static List<String> list = new ArrayList<>();
}
