/*
 * Shows one patient's readings of a chosen vital sign as a line or bar chart over a chosen period.
 * onCreate wires the views and listeners, then asks the server for the list of vital signs; that
 * answer fills the vital spinner and sends the first graph request from inside its callback. Each
 * graph request is built from the stored hospital, facility and registration ids plus the current
 * range code (vDateRange) and vital id (vFieldType), and an answer whose request text differs from
 * the latest one sent is dropped. A successful answer becomes parallel label and value lists that
 * feed both charts at once, so the line button only changes which chart is visible, while the bar
 * button also sends a new request. A failure hides both charts and shows a message, and
 * GraphViewStatus keeps that outcome for the toggle buttons.
 */
package com.valtefen.miracle.VitalDetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.miracle.R;
import com.valtefen.miracle.api.ApiCall;
import com.valtefen.miracle.api.ApiDelegates;
import com.valtefen.miracle.api.Retrofit2Connector;
import com.valtefen.miracle.model.CommonRequest;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

/**
 * Listens for value selection on the bar chart only, since onCreate registers this listener on
 * mChart and not on the line chart; the mTfLight typeface used for labels comes from DemoBase.
 */
public class VitalGraphViewActivity extends DemoBase implements OnChartValueSelectedListener {
    protected BarChart mChart;
    protected LineChart chartLineChart;
    /**
     * Reused by onValueSelected to receive bar bounds, so a tap does not allocate a new rectangle.
     */
    protected RectF mOnValueSelectedRectF = new RectF();
    private static Common_Functions commonFunctions;
    private SeekBar mSeekBarX, mSeekBarY;
    private TextView tv_name, tv_line, tv_bar, tvX, tvY, tv_unit, error_msg,tv_range,tv_current_result;
    private Spinner tv_total_mnth,tv_type_report;
    /**
     * valueData holds the raw value strings and bottomvalueData the 16-character date labels of
     * the last successful answer, in the same order, so index c of each describes the same
     * reading.
     */
    private ArrayList<String> valueData, bottomvalueData;
    private ArrayList<Float> floatValueData;
    /**
     * Static, so it belongs to the class rather than to one activity instance; setDataInArray
     * replaces it with a new list on every successful answer.
     */
    private static ArrayList<String> listDate = new ArrayList<>();
    private Context context;
    /**
     * These are static, so they keep their values from one instance of this activity to the next
     * in the same process; onCreate resets all three before any request is sent.
     */
    private static String flgChart,vDateRange,vFieldType;
    private static Common_SharedPreference sharedPreference;
    /**
     * Filled from title and titleID by setdataDateRange; position i of the range spinner maps to
     * DateRange.get(i).
     */
    private ArrayList<FilterDaytoyear> DateRange = new ArrayList<>();
    /**
     * Vital choices built from the vital-name answer; position i of tv_type_report maps to
     * argTestType.get(i), whose title id is the vital id sent in graph requests.
     */
    private ArrayList<FilterDaytoyear> argTestType = new ArrayList<>();
    public ArrayList<VitalRequestForDetails.VitalSignNameList> argFieldIDName = new ArrayList<>();

    /**
     * Static, so it starts true only when the class is first loaded and a new instance sees
     * whatever the last answer left. Set true after a success status, false after a failure status
     * or any exception while handling an answer; the line and bar buttons read it to choose
     * between a chart and error_msg.
     */
    private static boolean GraphViewStatus = true;
    /** The last VitalGraph request sent; an answer to any other is dropped. */
    private String lastDetailsRequest;

    /**
     * Parallel to titleID: title[i] is the spinner label and titleID[i] the range code sent as
     * DateRange, so both arrays must keep the same length and order; for example "3 Month" pairs
     * with "MM-3".
     */
    public String[] title = {"Day", "Week", "Month", "3 Month", "6 month", "Year"};
    public String[] titleID = {"DD0", "WW-1", "MM-1", "MM-3", "MM-6", "YY-1"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_barchart);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        DateRange = new ArrayList<>();
        argTestType = new ArrayList<>();
        // Line is the default view, matching the visibility set on both charts below and the
        // initial button styling.
        flgChart = "line";

        tv_name = findViewById(R.id.tv_name);
        error_msg = findViewById(R.id.error_msg);
        tv_line = findViewById(R.id.tv_line);
        tv_bar = findViewById(R.id.tv_bar);
        tv_unit = findViewById(R.id.tv_unit);
        tv_range = findViewById(R.id.tv_range);
        tv_current_result = findViewById(R.id.tv_current_result);
        tv_type_report = findViewById(R.id.tv_type_report);
        tv_total_mnth = findViewById(R.id.tv_total_mnth);
        mChart = findViewById(R.id.chart1);
        chartLineChart = findViewById(R.id.chartLineChart);
        mChart.setVisibility(View.GONE);
        chartLineChart.setVisibility(View.VISIBLE);
        tv_current_result.setVisibility(View.VISIBLE);

        // Defaults used until a spinner selection or the vital-name answer replaces them;
        // vFieldType is overwritten with the first vital id once that answer arrives.
        vDateRange = "MM-6";
        vFieldType = "1313";
        // DateRange must be filled before the adapter is built from it on the next line, since the
        // adapter shows the list as it is at that moment.
        setdataDateRange();
        setSpinnerDataSet(tv_total_mnth, DateRange);
        mChart.setOnChartValueSelectedListener(this);

        // Index 4 is "6 month", whose code "MM-6" matches the vDateRange default set above.
        tv_total_mnth.setSelection(4);

        // Concatenation with an empty string turns a null patient name into the text "null".
        tv_name.setText("" + sharedPreference.readPatientName());
        tv_line.setBackgroundResource(R.drawable.rounded_corner_button_spin);
        tv_line.setTextColor(context.getResources().getColor(R.color.white));
        tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_white_right);
        tv_bar.setTextColor(context.getResources().getColor(R.color.app_background));

        // Only restyles the buttons and swaps visibility; the line chart already holds the data of
        // the last successful answer because setDataInArray fills both charts.
        tv_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_line.setBackgroundResource(R.drawable.rounded_corner_button_spin);
                tv_line.setTextColor(context.getResources().getColor(R.color.white));
                tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_white_right);
                tv_bar.setTextColor(context.getResources().getColor(R.color.app_background));

                // Visibility follows GraphViewStatus, so after a failed answer the error message
                // stays in place of a chart.
                mChart = findViewById(R.id.chart1);
                chartLineChart = findViewById(R.id.chartLineChart);

                if(GraphViewStatus){
                    mChart.setVisibility(View.GONE);
                    chartLineChart.setVisibility(View.VISIBLE);
                    error_msg.setVisibility(View.GONE);

                }else {
                    mChart.setVisibility(View.GONE);
                    chartLineChart.setVisibility(View.GONE);
                    error_msg.setVisibility(View.VISIBLE);
                }

                flgChart = "line";
            }
        });

        // Unlike the line button, this one also reruns setBarChart, which restarts its 1.5 second
        // x animation, and sends a new graph request for the current range and vital.
        tv_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_line.setBackgroundResource(R.drawable.rounded_corner_button_white);
                tv_line.setTextColor(context.getResources().getColor(R.color.app_background));
                tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_spin_right);
                tv_bar.setTextColor(context.getResources().getColor(R.color.white));

                mChart = findViewById(R.id.chart1);
                chartLineChart = findViewById(R.id.chartLineChart);

                if(GraphViewStatus){
                    mChart.setVisibility(View.VISIBLE);
                    chartLineChart.setVisibility(View.GONE);
                    error_msg.setVisibility(View.GONE);
                }else {
                    mChart.setVisibility(View.GONE);
                    chartLineChart.setVisibility(View.GONE);
                    error_msg.setVisibility(View.VISIBLE);
                }

                flgChart = "bar";
                setBarChart();

                setDetailsDataRequest("" + sharedPreference.readHospitalId(), "" + sharedPreference.readFacilityId(), "" + sharedPreference.readRegIdNew(),
                        "" + vDateRange, "", "", "" + vFieldType);
            }
        });

        tv_total_mnth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i picks the range code, for example position 1 gives "WW-1"; the chart
                // setup below runs at once, but the drawn data changes only when the answer to the
                // new request arrives.
                vDateRange = DateRange.get(i).getTitleId();

                mChart = findViewById(R.id.chart1);
                chartLineChart = findViewById(R.id.chartLineChart);

                // Both branches set up both charts again; they differ only in button styling and
                // which chart is shown.
                if (flgChart.equals("line")) {
                    tv_line.setBackgroundResource(R.drawable.rounded_corner_button_spin);
                    tv_line.setTextColor(context.getResources().getColor(R.color.white));
                    tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_white_right);
                    tv_bar.setTextColor(context.getResources().getColor(R.color.app_background));

                    mChart = findViewById(R.id.chart1);
                    chartLineChart = findViewById(R.id.chartLineChart);
                    mChart.setVisibility(View.GONE);
                    chartLineChart.setVisibility(View.VISIBLE);
                    setLineChart();
                    setBarChart();
                } else {
                    tv_line.setBackgroundResource(R.drawable.rounded_corner_button_white);
                    tv_line.setTextColor(context.getResources().getColor(R.color.app_background));
                    tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_spin_right);
                    tv_bar.setTextColor(context.getResources().getColor(R.color.white));

                    mChart = findViewById(R.id.chart1);
                    chartLineChart = findViewById(R.id.chartLineChart);
                    mChart.setVisibility(View.VISIBLE);
                    chartLineChart.setVisibility(View.GONE);
                    setLineChart();
                    setBarChart();
                }

                setDetailsDataRequest("" + sharedPreference.readHospitalId(), "" + sharedPreference.readFacilityId(), "" + sharedPreference.readRegIdNew(),
                        "" + vDateRange, "", "", "" + vFieldType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tv_type_report.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // argTestType is filled before this spinner's adapter is set in the vital-name
                // callback, so every position here has a matching entry.
                vFieldType = argTestType.get(i).getTitleId();

                // Unlike the range spinner, only the chart being shown is set up again here.
                if (flgChart.equals("line")) {
                    tv_line.setBackgroundResource(R.drawable.rounded_corner_button_spin);
                    tv_line.setTextColor(context.getResources().getColor(R.color.white));
                    tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_white_right);
                    tv_bar.setTextColor(context.getResources().getColor(R.color.app_background));
                    mChart.setVisibility(View.GONE);
                    chartLineChart.setVisibility(View.VISIBLE);
                    setLineChart();
                } else {
                    tv_line.setBackgroundResource(R.drawable.rounded_corner_button_white);
                    tv_line.setTextColor(context.getResources().getColor(R.color.app_background));
                    tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_spin_right);
                    tv_bar.setTextColor(context.getResources().getColor(R.color.white));
                    mChart.setVisibility(View.VISIBLE);
                    chartLineChart.setVisibility(View.GONE);
                    setBarChart();
                }
                setDetailsDataRequest("" + sharedPreference.readHospitalId(), "" + sharedPreference.readFacilityId(), "" + sharedPreference.readRegIdNew(),
                        "" + vDateRange, "", "", "" + vFieldType);

                // Shows the selected vital id, not its display name.
                Toast.makeText(VitalGraphViewActivity.this, argTestType.get(i).getTitleId(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Empty lists so these fields are non-null before any answer arrives.
        valueData = new ArrayList<>();
        bottomvalueData = new ArrayList<>();

        // Both charts get their display settings before the first request is sent, so the first
        // answer only has to supply data.
        setBarChart();
        setLineChart();
        // Starts the request chain: vital names first, then the first graph request from inside
        // that callback.
        setVitalSignNameRequest("", "");
    }



    /**
     * Sets display options on the bar chart without touching its data, so calling it again only
     * reapplies them and restarts the animation.
     */
    private void setBarChart() {

        tvX = findViewById(R.id.tvXMax);
        tvY = findViewById(R.id.tvYMax);

        mSeekBarX = findViewById(R.id.seekBar1);
        mSeekBarY = findViewById(R.id.seekBar2);

        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);


        // Value labels are drawn only while the chart's entry count stays below 60 times the
        // current x zoom; with more readings the bars show no numbers.
        mChart.setMaxVisibleValueCount(60);

        // With pinch zoom off, the x and y axes are scaled separately.
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);
        // Every call restarts a 1500 ms animation along the x axis.
        mChart.animateX(1500);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

    }

    /**
     * Sets interaction, marker, axis and legend options on the line chart; its data is set
     * separately by setDataLine.
     */
    private void setLineChart() {

        // Any exception from these steps is shown as a toast and the steps after it are skipped,
        // which leaves the chart partly configured.
        try {
            chartLineChart.setDrawGridBackground(false);
            // no description text
            chartLineChart.getDescription().setEnabled(false);
            chartLineChart.setTouchEnabled(true);
            chartLineChart.setDragEnabled(true);
            chartLineChart.setScaleEnabled(true);
            chartLineChart.setPinchZoom(true);

            // create a custom MarkerView (extend MarkerView) and specify the layout
            // to use for it
            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
            mv.setChartView(chartLineChart); // For bounds control
            chartLineChart.setMarker(mv); // Set the marker to the chart

            LimitLine ll = new LimitLine(100f, "Index 10");
            ll.setLineWidth(4f);
            ll.enableDashedLine(10f, 10f, 0f);
            ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll.setTextSize(10f);

            XAxis xAxis = chartLineChart.getXAxis();
            xAxis.enableGridDashedLine(10f, 10f, 0f);

            Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

            // hide the right y-axis
            chartLineChart.getAxisRight().setEnabled(false);
            chartLineChart.animateX(1500);
            chartLineChart.getLegend().setForm(Legend.LegendForm.LINE);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Appends one entry per title; it runs once from onCreate, so DateRange holds six entries in
     * title order.
     */
    private void setdataDateRange() {
        for (int i = 0; i < title.length; i++) {
            FilterDaytoyear filterDaytoyear = new FilterDaytoyear();
            filterDaytoyear.setTitle("" + title[i]);
            filterDaytoyear.setTitleId(titleID[i]);
            DateRange.add(filterDaytoyear);
        }
    }

    /**
     * Appends to argTestType without clearing it, one entry per vital, with the vital id as title
     * id and the display name as title; a null list throws on its size call.
     */
    private void setDateTestType(ArrayList<VitalRequestForDetails.VitalSignNameList> strings) {
        for (int i = 0; i < strings.size(); i++) {
            FilterDaytoyear filterDaytoyear = new FilterDaytoyear();
            filterDaytoyear.setTitleId(strings.get(i).getVitalId());
            filterDaytoyear.setTitle(strings.get(i).getDisplayName());
            argTestType.add(filterDaytoyear);
        }
    }

    /**
     * Builds line entries from dateData, which receives the vital value strings: one entry per
     * reading, at x = its index in the list, so entry c sits under date label c.
     */
    private void setDataLine(int livedata_graph_length, float vsitType, ArrayList<String> dateData, ArrayList<String> valueData, ArrayList<Float> floatValueData) {

        ArrayList<Entry> values = new ArrayList<>();
        try {

            // Each string is parsed as a double and narrowed to float, for example "98.6" becomes
            // 98.6f; a value that fails to parse ends the loop, and the empty catch keeps only the
            // entries built so far.
            for (int c = 0; c < dateData.size(); c++) {
                float val = (float) (Double.valueOf(dateData.get(c)).doubleValue());
                // Each entry carries a drawable, but the data set created below has icon drawing
                // turned off.
                values.add(new Entry(c, val, getResources().getDrawable(R.drawable.circular_layout)));
            }
        } catch (Exception e) {
        }

        LineDataSet set1;

        try {
            // Once the chart holds a data set, later calls only swap the values of set 0 and
            // redraw, so the styling in the else branch is applied on the first call only.
            if (chartLineChart.getData() != null &&
                    chartLineChart.getData().getDataSetCount() > 0) {
                set1 = (LineDataSet) chartLineChart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                chartLineChart.getData().notifyDataChanged();
                chartLineChart.notifyDataSetChanged();
                chartLineChart.invalidate();
            } else {
                // create a dataset and give it a type
                set1 = new LineDataSet(values, "The Year " + String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                // The legend label names the year at the moment the set is first created; later
                // calls keep that label because only values are replaced.
                set1.setDrawIcons(false);
                set1.enableDashedLine(10f, 0f, 0f);
                set1.enableDashedHighlightLine(10f, 0f, 0f);
                set1.setColor(ContextCompat.getColor(this, R.color.venkat_first_color));
                set1.setCircleColor(ContextCompat.getColor(this, R.color.black));
                set1.setLineWidth(1f);
                set1.setCircleRadius(3f);
                set1.setDrawFilled(true);
                // The fill drawable is used from API level 18 on; lower levels get a flat fill
                // color instead.
                if (Common_Functions.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(ContextCompat.getColor(this, R.color.app_background));
                }

                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the data sets
                // create a data object with the datasets
                LineData data = new LineData(dataSets);
                // set data
                chartLineChart.setData(data);
            }
        } catch (Exception e) {
            Log.e("logic", "" + e.getMessage());
        }
    }

    /**
     * Fills the bar chart with the given values.
     */
    private void setData(int livedata_graph_length, float vsitType, ArrayList<String> dateData, ArrayList<String> valueData, ArrayList<Float> floatValueData) {
        // Entries come from dateData, which receives the value strings; this method has no try
        // around the chart update, so a failure there reaches setDataInArray's catch.
        ArrayList<BarEntry> values = new ArrayList<>();
        try {

            // One bar per reading, at x = its index in the list, as in setDataLine.
            for (int c = 0; c < dateData.size(); c++) {
                // Same parsing as setDataLine: a value that fails to parse ends the loop and the
                // empty catch keeps the bars built so far.
                float val = (float) (Double.valueOf(dateData.get(c)).doubleValue());
                values.add(new BarEntry(c, val, getResources().getDrawable(R.drawable.circular_layout)));
            }

        } catch (Exception e) {
        }

        BarDataSet set1;

        // As in setDataLine, styling applies only when the first data set is created; later
        // answers replace the values of data set 0 and redraw.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        } else {
            set1 = new BarDataSet(values, "The year " + String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
            set1.setDrawIcons(false);
            // Start and end colors are the same resource, so the gradient paints one flat color.
            int startColor = ContextCompat.getColor(this, R.color.app_background);
            int endColor = ContextCompat.getColor(this, R.color.app_background);
            set1.setGradientColor(startColor, endColor);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // Bars sit at x = 0, 1, 2 and so on, so a width of 0.90 leaves a gap of 0.10 between
            // neighbouring bars.
            data.setBarWidth(0.90f);

            mChart.setData(data);
        }
    }

    /**
     * A new adapter is built on each call and shows the list as it stands when the call is made.
     */
    private void setSpinnerDataSet(Spinner defaultSpinner, ArrayList<FilterDaytoyear> dataList) {
        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(context, dataList);
        defaultSpinner.setAdapter(customSpinnerAdapter);
    }

    /**
     * Only the bar chart calls this, so the entry can be cast to BarEntry. It shows the visible x
     * range in a toast and logs the bar bounds, the screen position of the entry and the lowest
     * and highest visible x values; a null entry returns at once.
     */
    @SuppressLint("NewApi")
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null)
            return;

        // Bounds are written into the shared rectangle rather than a new one.
        RectF bounds = mOnValueSelectedRectF;
        mChart.getBarBounds((BarEntry) e, bounds);

        // The point comes from the library's pool and is handed back by recycleInstance at the
        // end, so it must not be used after that call.
        MPPointF position = mChart.getPosition(e, YAxis.AxisDependency.LEFT);

        final float visibleXRange = mChart.getVisibleXRange();
        Toast.makeText(context, "" + visibleXRange, Toast.LENGTH_LONG).show();

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        Log.i("x-index",
                "low: " + mChart.getLowestVisibleX() + ", high: "
                        + mChart.getHighestVisibleX());

        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Builds a request carrying only the hospital location id, serialises it with Gson and sends
     * it.
     */
    private void setVitalSignNameRequest(String roleId, String argRegID) {
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setHospitalLocationId("" + sharedPreference.readHospitalId());

        String request = new Gson().toJson(commonRequest);
        Log.e("request", "" + request);
        webApiGetVitalSignName(request);

    }

    /**
     * On an answer, fills the vital spinner, takes the first vital's id as vFieldType and sends
     * the first graph request. An empty vital list makes argTestType.get(0) throw, so neither the
     * spinner nor the graph request is set up, and the catch only prints the trace.
     */
    private void webApiGetVitalSignName(final String request) {
        Call<String> myCall = Retrofit2Connector.initRetrofitGraph("new").create(ApiDelegates.class).GetVitalSignName(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String errorMeassage) {
                try {
                    Log.e("req_url", request + "/GetVitalSignName");
                    // Gson returns null for a null or empty response, which skips the block below
                    // and leaves the vital spinner without an adapter.
                    VitalRequestForDetails vitalSignNames = new Gson().
                            fromJson(response, VitalRequestForDetails.class);
                    Log.e("Response", "" + response);

                    if (vitalSignNames != null) {
                        argFieldIDName = vitalSignNames.getVitalSignNameList();

                        setDateTestType(argFieldIDName);

                        // The first vital becomes the default, matching position 0, which the
                        // spinner shows once its adapter is set on the next line.
                        vFieldType = "" + argTestType.get(0).getTitleId();
                        setSpinnerDataSet(tv_type_report, argTestType);

                        setDetailsDataRequest("" + sharedPreference.readHospitalId(), "" + sharedPreference.readFacilityId(), "" + sharedPreference.readRegIdNew(),
                                "" + vDateRange, "", "", "" + vFieldType);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(myCall, context);
    }



    /**
     * Wraps the single vital id in a one-element xmlVitalId list and serialises the request with
     * Gson. Every value is concatenated with an empty string, so a null would be sent as the text
     * "null"; each caller here passes empty from and to dates, so the period comes from fDateRange
     * alone.
     */
    private void setDetailsDataRequest(String fHospitalLocationID, String fFacilityID, String fRegistrationID, String fDateRange,
                                       String fFromDate, String fToDate, String vitalId) {
        VitalGraphViewDetailsRequtest detailsRequtest = new VitalGraphViewDetailsRequtest();
        detailsRequtest.setHospitalLocationId("" + fHospitalLocationID);
        detailsRequtest.setFacilityId("" + fFacilityID);
        detailsRequtest.setRegistrationId("" + fRegistrationID);
        detailsRequtest.setDateRange("" + fDateRange);
        detailsRequtest.setFromDate("" + fFromDate);
        detailsRequtest.setToDate("" + fToDate);
        ArrayList<VitalGraphViewDetailsRequtest.xmlVitalId> xmlVitalIdslis = new ArrayList<>();
        VitalGraphViewDetailsRequtest.xmlVitalId xmlVitalIds = new VitalGraphViewDetailsRequtest.xmlVitalId();
        xmlVitalIds.setVitalId("" + vitalId);
        xmlVitalIdslis.add(xmlVitalIds);
        detailsRequtest.setXmlVitalId(xmlVitalIdslis);
        String request = new Gson().toJson(detailsRequtest);
        Log.e("request", "" + request);

        webDetailsDataRequest(request);
    }

    /**
     * @param request JSON request body for the vital graph call
     */
    private void webDetailsDataRequest(final String request) {
        // The status is compared case-insensitively with "success". No answer (null), a null status
        // or readings that cannot be drawn end in the catch, which shows the error instead.
        lastDetailsRequest = request;
        // The request is recorded before the call is made, so even an answer that arrives quickly
        // is compared against this request.
        Call<String> myCall = Retrofit2Connector.initRetrofitGraph("new").create(ApiDelegates.class).VitalGraph(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String errorMeassage) {
                // An answer overtaken by a newer request would show the wrong vital or range.
                if (!request.equals(lastDetailsRequest))
                    return;
                try {
                    Log.e("req_url", request + "/VitalGraph");
                    VitalGraphViewDetailsResponse vitalGraphViewDetailsResponse = new Gson().
                            fromJson(response, VitalGraphViewDetailsResponse.class);
                    Log.e("Response", "" + response);

                    if (vitalGraphViewDetailsResponse != null) {

                        // setDataInArray runs before GraphViewStatus is set, so if it throws, the
                        // catch records the failure and shows the error instead of a chart.
                        if (vitalGraphViewDetailsResponse.getStatus().toLowerCase().equals("success")) {
                            error_msg.setVisibility(View.GONE);
                            error_msg.setText("");
                            setDataInArray(vitalGraphViewDetailsResponse.getVitalGraphList());
                            GraphViewStatus = true;
                            // The chosen chart is shown again here because an earlier failure may
                            // have hidden both charts.
                            if (flgChart.equals("line")) {
                                tv_line.setBackgroundResource(R.drawable.rounded_corner_button_spin);
                                tv_line.setTextColor(context.getResources().getColor(R.color.white));
                                tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_white_right);
                                tv_bar.setTextColor(context.getResources().getColor(R.color.app_background));

                                mChart = findViewById(R.id.chart1);
                                chartLineChart = findViewById(R.id.chartLineChart);
                                mChart.setVisibility(View.GONE);
                                chartLineChart.setVisibility(View.VISIBLE);

                            } else {
                                tv_line.setBackgroundResource(R.drawable.rounded_corner_button_white);
                                tv_line.setTextColor(context.getResources().getColor(R.color.app_background));
                                tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_spin_right);
                                tv_bar.setTextColor(context.getResources().getColor(R.color.white));

                                mChart = findViewById(R.id.chart1);
                                chartLineChart = findViewById(R.id.chartLineChart);
                                mChart.setVisibility(View.VISIBLE);
                                chartLineChart.setVisibility(View.GONE);

                            }
                        } else {
                            // A non-success status hides both charts and shows the server message
                            // both in error_msg and as a toast.
                            mChart.setVisibility(View.GONE);
                            chartLineChart.setVisibility(View.GONE);
                            error_msg.setVisibility(View.VISIBLE);
                            error_msg.setText("" + vitalGraphViewDetailsResponse.getMsg());
                            GraphViewStatus = false;

                            Toast.makeText(getApplicationContext(), "" + vitalGraphViewDetailsResponse.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    } else
                        throw new IllegalStateException("" + errorMeassage);
                } catch (Exception e) {
                    e.printStackTrace();
                    // As for a failure status: the previous chart is no longer current.
                    mChart.setVisibility(View.GONE);
                    chartLineChart.setVisibility(View.GONE);
                    error_msg.setVisibility(View.VISIBLE);
                    error_msg.setText(getString(R.string.strAlertMessage_Exception));
                    GraphViewStatus = false;
                }
            }
        }).apiHit(myCall, context);
    }


    /**
     * Turns the readings into parallel label and value lists and feeds both charts.
     * vitalGraphList.get(0) is read before the try, so an empty or null list throws straight to
     * the caller's catch; tv_range is hidden here and not shown again by this method.
     */
    private void setDataInArray(ArrayList<VitalGraphViewDetailsResponse.VitalGraphList> vitalGraphList) {
        tv_unit.setVisibility(View.GONE);
        tv_range.setVisibility(View.GONE);
        // The unit of the first reading is shown for the whole list; an empty or null unit leaves
        // the label hidden.
        if(!TextUtils.isEmpty(vitalGraphList.get(0).getUnitName())) {
            tv_unit.setText("Unit : "+vitalGraphList.get(0).getUnitName());
            tv_unit.setVisibility(View.VISIBLE);
        }

        try {

            // New lists on every call, so readings from an earlier answer do not mix in.
            valueData = new ArrayList<>();
            floatValueData = new ArrayList<>();
            listDate = new ArrayList<>();
            bottomvalueData = new ArrayList<>();

            // Each reading adds to every list in the same order, so index c means the same reading
            // everywhere; for example three readings give x = 0, 1 and 2 with labels 0, 1 and 2.
            for (VitalGraphViewDetailsResponse.VitalGraphList vitalGraph : vitalGraphList) {
                valueData.add(vitalGraph.getVitalValue());
                // Keeps the first 16 characters of the entry date as the axis label. Shorter text,
                // including a null date read as "null", throws; the catch below passes it on.
                String substring = (String.valueOf(vitalGraph.getVitalEntryDate()).substring(0, 16));
                bottomvalueData.add(substring);
                listDate.add(substring);
                // DayAxisValueFormatter.list is only added to here, unlike the lists above, which
                // start empty on each call.
                DayAxisValueFormatter.list.add(substring);
                // Parsing every value here means a non-numeric value stops the whole answer
                // through the catch below, before any axis formatter or chart data is changed.
                floatValueData.add(Float.parseFloat(String.valueOf(vitalGraph.getVitalValue())));
            }

            // One formatter built from listDate serves both x axes, so entry x = c in either chart
            // gets label c.
            TimeAxisValueFormatter xAxisFormatter = new TimeAxisValueFormatter(listDate, mChart);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(mTfLight);
            xAxis.setDrawGridLines(false);
            // Asks for about four x labels, whatever the number of readings.
            xAxis.setLabelCount(4);
            xAxis.setValueFormatter(xAxisFormatter);

            XAxis xAxislineChart = chartLineChart.getXAxis();
            xAxislineChart.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxislineChart.setTypeface(mTfLight);
            xAxislineChart.setDrawGridLines(false);
            xAxislineChart.setLabelCount(4);
            xAxislineChart.setValueFormatter(xAxisFormatter);

            // The value strings go in as the third argument, which both methods read as their
            // entry source; the bar chart is filled first, then the line chart.
            setData(valueData.size(), 100, valueData, bottomvalueData, floatValueData);
            setDataLine(valueData.size(), 100, valueData, bottomvalueData, floatValueData);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
            throw e;
        }

    }

}
