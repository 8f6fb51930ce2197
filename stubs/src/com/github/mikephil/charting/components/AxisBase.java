// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.components;

/**
 * An axis of a chart; handed to the value formatters with each label they make.
 */
public abstract class AxisBase {
}
