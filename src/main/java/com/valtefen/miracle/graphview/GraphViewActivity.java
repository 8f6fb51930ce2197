/*
 * Shows one patient's lab test readings over time as either a line chart or a bar chart, with one
 * spinner for the date range and one for the test field. onCreate binds the views and listeners,
 * configures both charts, then asks the server for the list of test fields; that answer fills the
 * field spinner and sends the first graph request. Every graph request goes through
 * setLabResultGraph and webApiGetLabResultGraph, and a successful answer passes through
 * setDataInArray, which builds the value and date lists, sets a shared x-axis formatter and feeds
 * setData (bar) and setDataLine (line). The static fields flgChart, vDateRange, vFieldType,
 * GraphViewStatus and displayUnit carry the chosen chart type, range, field, last outcome and unit
 * between the listeners and the network callbacks. Tapping a point shows its value with the unit
 * in tv_current_result.
 */
package com.valtefen.miracle.graphview;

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
import com.valtefen.miracle.VitalDetails.CustomSpinnerAdapter;
import com.valtefen.miracle.VitalDetails.DayAxisValueFormatter;
import com.valtefen.miracle.VitalDetails.DemoBase;
import com.valtefen.miracle.VitalDetails.FilterDaytoyear;
import com.valtefen.miracle.VitalDetails.GraphAllDataResponse;
import com.valtefen.miracle.VitalDetails.MyMarkerView;
import com.valtefen.miracle.VitalDetails.TimeAxisValueFormatter;
import com.valtefen.miracle.api.ApiCall;
import com.valtefen.miracle.api.ApiDelegates;
import com.valtefen.miracle.api.Retrofit2Connector;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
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
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * Registered as the value-selected listener of both charts in onCreate, so a tap on either chart
 * lands in onValueSelected.
 */
public class GraphViewActivity extends DemoBase implements OnChartValueSelectedListener {
    /**
     * The bar chart; several listeners look it up again with findViewById before changing its
     * visibility.
     */
    protected BarChart mChart;
    private Context context;
    /**
     * tv_current_result shows the tapped value, and error_msg takes the charts' place whenever
     * neither chart is shown.
     */
    private TextView tv_name, tv_line, tv_range, tv_current_result, tv_unit, tv_bar, error_msg;
    /**
     * tv_total_mnth is the date-range spinner and tv_type_report the test-field spinner.
     */
    private Spinner tv_total_mnth, tv_type_report;
    /**
     * True after the last graph answer was drawn, false after a failure status or an exception;
     * the line and bar buttons read it to choose between a chart and error_msg. Static, so it
     * keeps its value across instances of this activity, and it starts true.
     */
    private static boolean GraphViewStatus=true;
    private SeekBar mSeekBarX, mSeekBarY;
    private TextView tvX, tvY;
    protected LineChart chartLineChart;
    /**
     * Rebuilt from scratch on each drawn answer: valueData holds the raw reading strings and
     * bottomvalueData the first nine characters of each entry date.
     */
    private ArrayList<String> valueData, bottomvalueData;
    /**
     * Full entry dates of the last drawn answer, handed to TimeAxisValueFormatter for the x-axis
     * labels.
     */
    private static ArrayList<String> listDate = new ArrayList<>();
    private ArrayList<Float> floatValueData;
    /**
     * The field list from the last successful field-list answer.
     */
    public static ArrayList<TestFieldNameListResponse.ListOfTest> argFieldIDName;
    /**
     * Parallel to titleID: setdataDateRange pairs entry i of each, so both arrays must keep the
     * same length and order. Index 4 is "6 month" with "MM-6", the spinner position and range
     * onCreate start with.
     */
    public String[] title = new String[]{"Day", "Week", "Month", "3 Month", "6 month", "Year"};
    public String[] titleID = new String[]{"DD0", "WW-1", "MM-1", "MM-3", "MM-6", "YY-1"};
    private static Common_SharedPreference sharedPreference;
    private static Common_Functions commonFunctions;
    /**
     * flgChart is "line" or "bar"; vDateRange and vFieldType are the range id and field id sent
     * with each graph request.
     */
    private static String flgChart, vDateRange, vFieldType;
    /**
     * Only logged in onValueSelected.
     */
    protected RectF mOnValueSelectedRectF = new RectF();
    /**
     * Appended straight after the tapped value; reset to "" in onCreate and at the start of every
     * setDataInArray.
     */
    private static String displayUnit = "";
    /** The last LabResultGraph request sent; an answer to any other is dropped. */
    private String lastGraphRequest;

    /**
     * Items of the two spinners; a spinner position indexes the matching list directly, since each
     * adapter is built from that list.
     */
    private ArrayList<FilterDaytoyear> DateRange = new ArrayList<>();
    private ArrayList<FilterDaytoyear> argTestType = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Full-screen flag is set before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_barchart);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        DateRange = new ArrayList<>();
        argTestType = new ArrayList<>();
        // The line chart is the default, matching the visibility set just below and the button
        // styling after it.
        flgChart = "line";
        tv_name = findViewById(R.id.tv_name);
        error_msg = findViewById(R.id.error_msg);
        tv_line = findViewById(R.id.tv_line);
        tv_bar = findViewById(R.id.tv_bar);
        tv_unit = findViewById(R.id.tv_unit);
        displayUnit = "";
        tv_range = findViewById(R.id.tv_range);
        tv_current_result = findViewById(R.id.tv_current_result);
        tv_type_report = findViewById(R.id.tv_type_report);
        tv_total_mnth = findViewById(R.id.tv_total_mnth);
        mChart = findViewById(R.id.chart1);
        chartLineChart = findViewById(R.id.chartLineChart);
        mChart.setVisibility(View.GONE);
        chartLineChart.setVisibility(View.VISIBLE);
        tv_current_result.setVisibility(View.VISIBLE);
        tv_current_result.setText("");
        vDateRange = "MM-6";
        // vFieldType starts as a fixed id, kept until the field-list answer replaces it with the
        // first returned field.
        vFieldType = "1313";
        // DateRange must be filled before the adapter is built from it, or the spinner shows no
        // items.
        setdataDateRange();
        setSpinnerDataSet(tv_total_mnth, DateRange);
        mChart.setOnChartValueSelectedListener(this);
        chartLineChart.setOnChartValueSelectedListener(this);

        // Selects "6 month", in step with vDateRange "MM-6". A Spinner reports its selection to
        // the listener once laid out, so the range listener attached below still runs for this
        // position and sends a graph request.
        tv_total_mnth.setSelection(4);
        // String concatenation turns a null name into the text "null".
        tv_name.setText(""+sharedPreference.readPatientName());
        tv_line.setBackgroundResource(R.drawable.rounded_corner_button_spin);
        tv_line.setTextColor(context.getResources().getColor(R.color.white));
        tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_white_right);
        tv_bar.setTextColor(context.getResources().getColor(R.color.app_background));

        // Switches to the line chart without a new request: it shows the line chart if the last
        // graph answer was drawn, otherwise error_msg.
        tv_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_current_result.setText("");

                tv_line.setBackgroundResource(R.drawable.rounded_corner_button_spin);
                tv_line.setTextColor(context.getResources().getColor(R.color.white));
                tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_white_right);
                tv_bar.setTextColor(context.getResources().getColor(R.color.app_background));
                mChart = findViewById(R.id.chart1);
                chartLineChart = findViewById(R.id.chartLineChart);
                if (GraphViewStatus) {
                    mChart.setVisibility(View.GONE);
                    chartLineChart.setVisibility(View.VISIBLE);
                    error_msg.setVisibility(View.GONE);
                } else {
                    mChart.setVisibility(View.GONE);
                    chartLineChart.setVisibility(View.GONE);
                    error_msg.setVisibility(View.VISIBLE);
                }

                flgChart = "line";
            }
        });
        // Mirror of the line button for the bar chart; also only changes visibility and styling,
        // never refetches.
        tv_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_current_result.setText("");

                tv_line.setBackgroundResource(R.drawable.rounded_corner_button_white);
                tv_line.setTextColor(context.getResources().getColor(R.color.app_background));
                tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_spin_right);
                tv_bar.setTextColor(context.getResources().getColor(R.color.white));
                mChart = findViewById(R.id.chart1);
                chartLineChart = findViewById(R.id.chartLineChart);
                if (GraphViewStatus) {
                    mChart.setVisibility(View.VISIBLE);
                    chartLineChart.setVisibility(View.GONE);
                    error_msg.setVisibility(View.GONE);
                } else {
                    mChart.setVisibility(View.GONE);
                    chartLineChart.setVisibility(View.GONE);
                    error_msg.setVisibility(View.VISIBLE);
                }
                flgChart = "bar";
            }
        });
        // A new range updates vDateRange, re-runs both chart setups and requests new data. The
        // visibility set in either branch is overridden at once, since setLabResultGraph hides
        // both charts until the answer arrives.
        tv_total_mnth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FilterDaytoyear filterDaytoyear = DateRange.get(position);
                vDateRange = filterDaytoyear.getTitleId();
                mChart = findViewById(R.id.chart1);
                chartLineChart = findViewById(R.id.chartLineChart);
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
                setLabResultGraph(vDateRange, vFieldType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A new field updates vFieldType and re-runs only the setup of the chart type in use
        // before requesting data for the current range.
        tv_type_report.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FilterDaytoyear filterDaytoyear = argTestType.get(position);
                vFieldType = filterDaytoyear.getTitleId();

                // Unlike the range listener, this one uses the chart fields as they are, without
                // looking them up again.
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
                setLabResultGraph(vDateRange, vFieldType);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Empty lists until the first graph answer replaces them.
        valueData = new ArrayList<>();
        bottomvalueData = new ArrayList<>();
        // Both charts are configured before the field-list request, so the first answer finds them
        // ready.
        setBarChart();
        setLineChart();
        setLabResultGraphField();
    }

    /**
     * Sets up the bar chart's look: no shadow or description, values above bars, no grid
     * background, an x animation of 1500 ms and a horizontal square-form legend at the bottom
     * left. The library skips drawing values once more than 60 are visible.
     */
    private void setBarChart() {
        tvX = findViewById(R.id.tvXMax);
        tvY = findViewById(R.id.tvYMax);
        mSeekBarX = findViewById(R.id.seekBar1);
        mSeekBarY = findViewById(R.id.seekBar2);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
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
     * Sets up the line chart for touch, drag and pinch zoom, adds the marker view, dashed vertical
     * grid lines and a single left y-axis. Every step is inside one try, so a failure such as a
     * missing font asset skips the steps after it, including hiding the right axis, the animation
     * and the line-form legend.
     */
    private void setLineChart() {

            try {

                chartLineChart.setDrawGridBackground(false);
                // no description text
                chartLineChart.getDescription().setEnabled(false);
                // enable touch gestures
                chartLineChart.setTouchEnabled(true);

                // enable scaling and dragging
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
                chartLineChart.getXAxis().enableGridDashedLine(10f, 10f, 0f);

                Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

                chartLineChart.getAxisRight().setEnabled(false);
                chartLineChart.animateX(1500);

                Legend l = chartLineChart.getLegend();

                // modify the legend ...
                l.setForm(Legend.LegendForm.LINE);
            } catch (Exception e) {
            }

    }

    private void setdataDateRange() {

        for (int i = 0; i < title.length; i++) {
            FilterDaytoyear filterDaytoyear = new FilterDaytoyear();
            filterDaytoyear.setTitle("" + title[i]);
            filterDaytoyear.setTitleId(titleID[i]);
            DateRange.add(filterDaytoyear);
        }
    }
    private void setDateTestType(final ArrayList<TestFieldNameListResponse.ListOfTest> result)
    {
        for (int i=0;i < result.size();i++) {
            FilterDaytoyear filterDaytoyear = new FilterDaytoyear();
            filterDaytoyear.setTitleId(result.get(i).getFieldId());
            filterDaytoyear.setTitle(result.get(i).getFieldName());
            argTestType.add(filterDaytoyear);
        }
    }

    /**
     * Turns the reading strings into line entries and puts them into the chart. For readings "5.2"
     * and "6.0" it makes Entry(0, 5.2) and Entry(1, 6.0), each with the circular_layout drawable
     * as its icon. The first call creates and styles the data set; later calls only swap its
     * values.
     */
    private void setDataLine(int count, float range, ArrayList<String> arrayList, ArrayList<String> bottomList, ArrayList<Float>
            floatList) {
        ArrayList<Entry> Entry_List = new ArrayList<>();

        try {

            // One entry per reading, at x = its index in arrayList, so entry i sits under date
            // label i. A non-numeric string throws here and is caught below, keeping only the
            // entries added so far.
            for (int i = 0; i < arrayList.size(); i++) {
                Entry_List.add(new Entry(i, (float) Double.valueOf(arrayList.get(i)).doubleValue()
                        , getResources().getDrawable(R.drawable.circular_layout)));
            }

        } catch (Exception e) {
        }
        try {
            {
                // After the first call the chart keeps data set 0, so its label, colours and fill
                // stay as first made and only the values change. notifyDataChanged recomputes the
                // data's bounds, notifyDataSetChanged updates the chart for them, and invalidate
                // redraws.
                if (chartLineChart.getData() != null &&
                        chartLineChart.getData().getDataSetCount() > 0) {
                    LineDataSet set1 = (LineDataSet) chartLineChart.getData().getDataSetByIndex(0);
                    set1.setValues(Entry_List);
                    chartLineChart.getData().notifyDataChanged();
                    chartLineChart.notifyDataSetChanged();
                    chartLineChart.invalidate();

                } else {

                    // create a dataset and give it a type
                    LineDataSet set1 = new LineDataSet(Entry_List, "The Year "+ String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

                    set1.setDrawIcons(false);
                    // A dash with zero space length, so line and highlight line draw solid.
                    set1.enableDashedLine(10f, 0f, 0f);
                    set1.enableDashedHighlightLine(10f, 0f, 0f);
                    set1.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    set1.setCircleColor(ContextCompat.getColor(this, R.color.black));
                    set1.setLineWidth(1f);
                    set1.setCircleRadius(3f);
                    set1.setDrawFilled(true);
                    // A drawable fill is used on API 18 and up; older devices get a plain fill
                    // colour.
                    if (commonFunctions.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        // fill drawable only supported on api level 18 and above
                        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                        set1.setFillDrawable(drawable);
                    } else {
                        set1.setFillColor(ContextCompat.getColor(this, R.color.app_background));
                    }

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1); // add the datasets

                    // create a data object with the datasets
                    LineData data = new LineData(dataSets);

                    // set data
                    chartLineChart.setData(data);
                }

            }
        } catch (Exception e) {
            // Any failure while building or setting the data is only logged, leaving the chart as
            // it was.
            Log.e("logic", "" + e.getMessage());

        }
    }

    /**
     * Bar version of setDataLine: one BarEntry per reading at x = its index, so bar i lines up
     * with line point i and date label i. The first call creates the data set, and later calls
     * replace its values in place.
     */
    private void setData(int count, float range, ArrayList<String> arrayList, ArrayList<String> bottomList, ArrayList<Float>
            floatList) {

        ArrayList<BarEntry> Entry_List = new ArrayList<>();

        try {

            // The same x positions as setDataLine: one bar per reading, at its index.
            for (int i = 0; i < arrayList.size(); i++) {
                Entry_List.add(new BarEntry(i, (float) Double.valueOf(arrayList.get(i)).doubleValue()
                        , getResources().getDrawable(R.drawable.circular_layout)));
            }

        } catch (Exception e) {
        }
        // The reuse path keeps the first label and colours, and only the values and the drawing
        // are refreshed.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(Entry_List);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();

        } else {

            BarDataSet set1;

            // create a dataset and give it a type
            set1 = new BarDataSet(Entry_List, "The year "+ String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

            set1.setDrawIcons(false);

            // Both ends of the gradient are the same colour, so every bar draws in one flat
            // colour.
            set1.setGradientColor(ContextCompat.getColor(this, R.color.app_background), ContextCompat.getColor(this, R.color.app_background));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // Bars sit one x unit apart, so a width of 0.9 leaves a gap of 0.1 between neighbours.
            data.setBarWidth(0.9f);

            mChart.setData(data);

        }

    }

    /**
     * Replaces the spinner's whole adapter; the spinner shows the list's items in its order.
     */
    private void setSpinnerDataSet(Spinner spinner, ArrayList<FilterDaytoyear> filterDaytoyears) {
        spinner.setAdapter(new CustomSpinnerAdapter(context, filterDaytoyears));
    }

    /**
     * Called by either chart when a point is tapped; shows the highlighted y value followed by the
     * unit, with no space, so 5.2 with unit "mmol/L" shows "5.2mmol/L".
     */
    @SuppressLint("NewApi")
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // A tap that selects no entry changes nothing.
        if (e == null)
            return;
        Log.i("bounds", mOnValueSelectedRectF.toString());

        tv_current_result.setText(String.valueOf(h.getY()) + displayUnit);
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Builds the field-list request with fixed facility, field and location ids plus the shared
     * service id, serializes it to JSON with Gson and sends it.
     */
    private void setLabResultGraphField() {
        TestFieldName testFieldName = new TestFieldName();
        testFieldName.setFacilityId("2");
        testFieldName.setFieldId("0");
        testFieldName.setHospitalLocationId("1");
        testFieldName.setServiceId(""+ Common_Strings.serviceId);
        Gson gson = new Gson();
        String requestJson = gson.toJson(testFieldName);
        Log.e("request", requestJson);
        webApiGetLabResultGraphField(requestJson);
    }

    /**
     * Requests the list of test fields. On a success status it fills argTestType and the field
     * spinner, makes the first field current and requests its graph for the current range. Any
     * other status shows the server message in a toast; no answer, or an answer that cannot be
     * read, falls to the catch and shows the generic alert toast.
     */
    private void webApiGetLabResultGraphField(final String requestJson) {
        final ApiDelegates apiDelegates = Retrofit2Connector.initRetrofitGraph("new").create(ApiDelegates.class);
        Call<String> call = apiDelegates.LabResultGraphField(requestJson);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String data, String error) {
                try {
                    Log.e("req_url",requestJson+"/LabResultGraphField");

                    TestFieldNameListResponse jdata = new Gson().fromJson(data,TestFieldNameListResponse.class);
                    Log.e("Response",data);
                    if (jdata != null) {

                        // A null status throws here and also ends in the generic toast.
                        if (jdata.getStatus().toLowerCase().equals("success")) {
                            argFieldIDName = jdata.getResultGraphFieldList();
                            // setDateTestType appends to argTestType, so it must run before
                            // argTestType is read on the next line.
                            setDateTestType(argFieldIDName);
                            // The first returned field becomes the active one. An empty list
                            // throws here and is caught below, which says so in a toast.
                            vFieldType = ""+argTestType.get(0).getTitleId();
                            // The adapter is set only after vFieldType is updated, so a selection
                            // the spinner reports for position 0 asks for the same field.
                            setSpinnerDataSet(tv_type_report, argTestType);
                            setLabResultGraph(vDateRange, vFieldType);
                        } else
                            Toast.makeText(getApplicationContext(), ""+jdata.getMsg(), Toast.LENGTH_SHORT).show();
                    } else
                        throw new IllegalStateException(""+error);


                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getString(R.string.strAlertMessage_Exception), Toast.LENGTH_SHORT).show();
                }


            }
        });
        // apiHit sends the call; onResult runs later, once there is an answer or an error.
        apiCall.apiHit(call, context);
    }
    /**
     * Starts a graph request: both charts are hidden and error_msg is shown, with whatever text it
     * last had, until the answer arrives. The from and to dates are sent empty, the range comes as
     * an id such as "MM-6", and the registration id is read from shared preferences.
     */
    private void setLabResultGraph(String vDateRange,String vFieldType) {
        error_msg.setVisibility(View.VISIBLE);
        mChart.setVisibility(View.GONE);
        chartLineChart.setVisibility(View.GONE);
        tv_current_result.setText("");
        GraphAllData graphAllData = new GraphAllData();
        graphAllData.setDateRange(""+vDateRange);
        graphAllData.setFieldId(""+vFieldType);
        graphAllData.setFromDate("");
        graphAllData.setToDate("");
        graphAllData.setHospitalLocationId("1");
        graphAllData.setRegistrationId(""+sharedPreference.readRegIdNew());

        Gson gson = new Gson();
        String requestJson = gson.toJson(graphAllData);
        Log.e("request", requestJson);
        webApiGetLabResultGraph(requestJson);
    }

    /**
     * Requests the readings for one range and field. Answers are matched to the latest request by
     * comparing JSON strings, so two requests with the same range, field and registration id count
     * as one.
     */
    private void webApiGetLabResultGraph(final String requestJson) {
        final ApiDelegates apiDelegates = Retrofit2Connector.initRetrofitGraph("new").create(ApiDelegates.class);
        Call<String> call = apiDelegates.LabResultGraph(requestJson);
        // Set before apiHit, so an answer cannot arrive before the request is recorded. If the
        // range changes from "MM-6" to "YY-1" before the first answer, that answer carries the
        // "MM-6" JSON and is dropped.
        lastGraphRequest = requestJson;
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String data, String error) {
                // An answer overtaken by a newer request (such as the one for the placeholder
                // field sent before the field list arrives) would show the wrong field or range.
                if (!requestJson.equals(lastGraphRequest))
                    return;
                try {
                    Log.e("req_url",requestJson+"/LabResultGraph");

                    GraphAllDataResponse jdata = new Gson().fromJson(data,GraphAllDataResponse.class);
                    Log.e("Response",data);
                    if (jdata != null) {

                        // Compared in lower case, so "Success" and "SUCCESS" both pass; a null
                        // status throws and falls to the catch.
                        if (jdata.getStatus().toLowerCase().equals("success")) {
                            error_msg.setVisibility(View.GONE);
                            error_msg.setText("");
                            // The data is loaded before the chart is shown. If setDataInArray
                            // throws, GraphViewStatus stays as it was and the catch hides both
                            // charts.
                            setDataInArray(jdata.getResultGraphList());
                            GraphViewStatus=true;
                            // Shows only the chart of the chosen type and restyles the two buttons
                            // to match it.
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
                            mChart.setVisibility(View.GONE);
                            chartLineChart.setVisibility(View.GONE);
                            error_msg.setVisibility(View.VISIBLE);
                            error_msg.setText(""+jdata.getMsg());
                            GraphViewStatus=false;
                            Toast.makeText(getApplicationContext(), ""+jdata.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else
                        throw new IllegalStateException(""+error);


                } catch (Exception e) {
                    e.printStackTrace();
                    // No answer, or one that cannot be drawn: shown as a failure status is.
                    mChart.setVisibility(View.GONE);
                    chartLineChart.setVisibility(View.GONE);
                    error_msg.setVisibility(View.VISIBLE);
                    error_msg.setText(getString(R.string.strAlertMessage_Exception));
                    GraphViewStatus=false;
                }


            }
        });
        apiCall.apiHit(call, context);
    }

    /**
     * Loads one graph answer: unit and range come from the first reading only, then each reading
     * adds its value, short date and full date to the lists that feed both charts. Parse errors in
     * the first reading's min or max propagate at once, since they come before the try.
     */
    private void setDataInArray(ArrayList<GraphAllDataResponse.GraphValueData> data)
    {
        DecimalFormat df = new DecimalFormat("0.00");
        tv_unit.setVisibility(View.GONE);
        tv_range.setVisibility(View.GONE);
        displayUnit ="";
        // An empty data list throws here. The exception reaches the catch in onResult, which hides
        // the charts and shows the error text.
        if(!TextUtils.isEmpty(data.get(0).getUnitName()))
        {
            tv_unit.setText("Unit : "+ data.get(0).getUnitName());
            displayUnit =""+data.get(0).getUnitName();
            tv_unit.setVisibility(View.VISIBLE);
        }
        // A null or non-numeric min or max throws here. Values "3.5" and "7" format as "3.50" and
        // "7.00", giving "|Range : 3.50 7.00 ".
        String sValue = df.format(Double.parseDouble(data.get(0).getMinValue()));
        String eValue = df.format(Double.parseDouble(data.get(0).getMaxValue()));
        if(!TextUtils.isEmpty(sValue) && !TextUtils.isEmpty(eValue))
        {
            tv_range.setText("|Range : "+ sValue+" " +eValue+" ");
            tv_range.setVisibility(View.VISIBLE);
        }
        try {
            valueData = new ArrayList<>();
            floatValueData = new ArrayList<>();
            // Fresh lists for each answer, so readings from a previous field or range are not
            // mixed in.
            listDate = new ArrayList<>();
            bottomvalueData = new ArrayList<>();
            for (GraphAllDataResponse.GraphValueData result : data) {
                valueData.add(result.getFieldValue());
                // An entry date shorter than 9 characters throws here, including a null date,
                // which becomes "null". The catch below passes it on, as for an empty list.
                String date = String.valueOf(result.getEntryDate1()).substring(0, 9);
                bottomvalueData.add(date);
                listDate.add(result.getEntryDate1());
                // This list is a static on DayAxisValueFormatter and is appended to here, not
                // replaced.
                DayAxisValueFormatter.list.add(result.getEntryDate1());
                // A null or non-numeric reading throws here, so the chart data is never set for
                // that answer.
                floatValueData.add(Float.parseFloat(String.valueOf(result.getFieldValue())));

            }
            // One formatter serves both charts' x-axes, so bar i and line point i get the same
            // date label.
            TimeAxisValueFormatter xAxisFormatter = new TimeAxisValueFormatter(listDate, mChart);
            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(mTfLight);
            xAxis.setDrawGridLines(false);
            // The library is asked for about four x labels, however many readings there are.
            xAxis.setLabelCount(4);
            xAxis.setValueFormatter(xAxisFormatter);


            XAxis xAxis2 = chartLineChart.getXAxis();
            xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis2.setTypeface(mTfLight);
            xAxis2.setDrawGridLines(false);
            xAxis2.setLabelCount(4);
            xAxis2.setValueFormatter(xAxisFormatter);

            // Both charts get the same value list, so switching chart type with the buttons shows
            // the same readings without a new request.
            setData(valueData.size(), 100, valueData, bottomvalueData, floatValueData);
            setDataLine(valueData.size(), 100, valueData, bottomvalueData, floatValueData);

        } catch (Exception ex) {
            throw ex;
        }
    }
}
