/*
 * Formats chart axis values with digit grouping and one decimal place, so 1234.56 shows as
 * "1,234.6" and 5 as "5.0", using default-locale separators.
 */
package com.valtefen.miracle.VitalDetails;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class MyAxisValueFormatter implements IAxisValueFormatter
{


    private DecimalFormat mFormat;
    public MyAxisValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
            return ""+mFormat.format(value);
    }

}
