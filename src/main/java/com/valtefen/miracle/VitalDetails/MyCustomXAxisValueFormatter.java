/*
 * Labels the x axis by the chart's current horizontal zoom, read on every call. Above scale 5 the
 * label is "4", above 3 it is "3" and above 1 it is "2"; at 1 or less the value is shown, so 12
 * becomes "12.0".
 */
package com.valtefen.miracle.VitalDetails;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MyCustomXAxisValueFormatter implements IAxisValueFormatter
{


    private DecimalFormat mFormat;
    private ViewPortHandler mViewPortHandler;

    /**
     * The handler must not be null, since every label call reads its scale.
     */
    public MyCustomXAxisValueFormatter(ViewPortHandler mViewPortHandler ) {
        this.mViewPortHandler=mViewPortHandler;
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis)
    {

            String str="";

           float scaleX = mViewPortHandler.getScaleX();

        // label depends on the current horizontal zoom level
        if(scaleX>5.0){

            str=4+"";
        }else if (scaleX>3.0) {
            str =3+ "";
        }else if (scaleX>1.0) {
            str = 2 + "";
        }else {

            str = mFormat.format(value);
        }

        return str;
    }

}
