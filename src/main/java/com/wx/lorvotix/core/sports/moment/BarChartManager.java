/*
 * Configures an MPAndroidChart BarChart and fills it with either one bar series or several grouped
 * series. The constructor caches the chart's axes and sets default style values in fields. Style
 * setters such as setChatColor or setXYUnit only change those fields; initLineChart copies them
 * onto the chart at the start of each showBarChart or setEmptyData call, so these setters must run
 * before those calls to take effect. setYAxis, setXAxis, setXYMaxMinData and the limit-line
 * methods instead write straight to the cached axes. When sliding is on, the x axis is zoomed in
 * proportion to the number of bars, and the user drags to see the rest.
 */
package com.wx.lorvotix.core.sports.moment;

import android.content.Context;
import android.graphics.Matrix;

import androidx.annotation.Keep;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.wx.lorvotix.R;

import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description：页面 柱状图 管理
 */
@Keep
public class BarChartManager {

    /**
     * Cached from the chart once in init and reused by every later call; rightAxis is disabled in
     * initLineChart, but setYAxis still writes its bounds.
     */
    public YAxis leftAxis;                 //左边Y轴
    public YAxis rightAxis;                //右边Y轴
    public XAxis xAxis;                    //x轴
    public String label;                   //柱状图的分类名称
    public String xUnit;                   //x轴的单位
    public String yUnit;                   //Y轴的单位
    /**
     * Holds a color resource id, not a color value: it is resolved with getResources().getColor,
     * as are valueColor, xColor, yColor, xLineColor and yLineColor.
     */
    public int chatColor;                  //图表颜色
    /**
     * Bar width in x-axis units, used only by the single-series showBarChart; 0.45 leaves a gap
     * when bars sit one unit apart.
     */
    public float chatWidth;                  //柱状图宽度
    public int valueColor;                 //柱上数值颜色
    public int xColor;                 //x轴文字颜色
    public int yColor;                 //y轴文字颜色
    public boolean isShowValue;            //图表上是否显示值
    /**
     * When true, the chart accepts touch and drag and is zoomed horizontally by scaleNum; when
     * false, touch is turned off.
     */
    public boolean isSlither;              //是否可以左右滑动
    /**
     * Minimum spacing between axis labels, used only while the matching label count is 0.
     */
    public float xGranularity;                   //x轴的细节
    public float yGranularity;                   //y轴的细节
    /**
     * A nonzero label count takes precedence over the granularity field for that axis in
     * initLineChart.
     */
    public int xLabelCount;
    public int yLabelCount;

    public int xLineColor;
    public int yLineColor;
    public boolean isDrawXline;
    public boolean isDrawYLine;


    public BarChart mBarChart;

    public Context mContext;

    /**
     * 柱状图构造
     *
     * @param barChart 本控件
     */
    public BarChartManager(Context context, BarChart barChart, boolean isSlither) {
        this.mContext = context;
        this.mBarChart = barChart;
        this.isSlither = isSlither;
        // init must run here, because every other method uses the axis fields it fills.
        init();
    }

    /**
     * 说明：参数初始化
     */
    private void init() {
        leftAxis = mBarChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();
        label = "运动里程统计图";
        chatColor = R.color.common_hint_text_color;
        xColor = R.color.common_hint_text_color;
        yColor = R.color.common_hint_text_color;
        valueColor = R.color.common_hint_text_color;
        chatWidth = 0.45f;
        isShowValue = true;
        xUnit = "";
        yUnit = "";
        xGranularity = 3f;
        yGranularity = 10f;
        xLineColor = R.color.app_color_e3e3e3;
        yLineColor = R.color.app_color_e3e3e3;
        isDrawXline = true;
        isDrawYLine = false;
        xLabelCount = 0;
        yLabelCount = 0;
    }

    /**
     * 说明：初始化图表
     */
    private void initLineChart(int xSize) {
        // Reapplies every stored style field to the chart and axes, so the field values at the
        // time of each showBarChart or setEmptyData call decide the look; xSize only drives the
        // horizontal zoom.
        mBarChart.setNoDataText("没有运动记录哦!");
        mBarChart.setNoDataTextColor(mContext.getResources().getColor(R.color.common_text_color));
        mBarChart.setDrawBorders(true);
        mBarChart.animateY(1000, Easing.Linear);
        mBarChart.animateX(1000, Easing.Linear);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDoubleTapToZoomEnabled(false);//是否可以双击放大
        mBarChart.setScaleYEnabled(false);//启用或禁用Y轴上的两个手指双击缩放
        mBarChart.setScaleXEnabled(false);//启用或禁用X轴上的两个手指双击缩放
        mBarChart.setScaleEnabled(false);//启用或禁用缩放分别在X轴上和Y轴上的两指缩放
        mBarChart.setHighlightPerDragEnabled(false);//拖拽时不高亮
        mBarChart.setExtraBottomOffset(8f);
        mBarChart.setHighlightPerTapEnabled(false);//点击时不高亮
        mBarChart.setHardwareAccelerationEnabled(true);//硬件加速
        mBarChart.setDrawMarkerViews(true);//点击显示气泡
        mBarChart.setLogEnabled(true);//打印日志
        mBarChart.setDragDecelerationEnabled(true);
        mBarChart.setDrawGridBackground(false);
        xAxis.setAxisLineColor(mContext.getResources().getColor(xLineColor));
        xAxis.setAxisLineWidth(0.5f);
        leftAxis.setAxisLineColor(mContext.getResources().getColor(yLineColor));
        xAxis.setTextColor(mContext.getResources().getColor(xColor));
        leftAxis.setTextColor(mContext.getResources().getColor(yColor));
        xAxis.setTextSize(12f);
        leftAxis.setTextSize(12f);
        // Replaces the description with an empty one, so no description text is drawn.
        setDescription("");

        // Touch and drag follow isSlither while scaling stays off, so in sliding mode the user
        // reaches bars outside the zoomed view by dragging.
        mBarChart.setTouchEnabled(isSlither);
        mBarChart.setDragEnabled(isSlither);
        mBarChart.setScaleEnabled(false);
        mBarChart.setPinchZoom(false);
        mBarChart.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        //不显示图表网格
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDrawBarShadow(false);

        Legend l = mBarChart.getLegend();
        l.setEnabled(false);
        rightAxis.setEnabled(false);
        mBarChart.setGridBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        //不显示图表网格
        mBarChart.setDrawGridBackground(false);
        mBarChart.setBorderColor(mContext.getResources().getColor(R.color.transparent));
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawBorders(false);

        Legend legend = mBarChart.getLegend();

        legend.setForm(Legend.LegendForm.CIRCLE);//样式
        legend.setFormSize(4f);//图例大小
        legend.setTextColor(mContext.getResources().getColor(R.color.common_hint_text_color));//颜色

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);        //x轴显示位置
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(isDrawXline);
        leftAxis.setDrawAxisLine(isDrawYLine);
        xAxis.setDrawGridLines(false);  // 不绘制每个柱形图的表格-----x轴对应的线
        xAxis.setDrawLabels(true);

        leftAxis.setDrawGridLines(false); // 不绘制左边y轴表格里的线
        rightAxis.setDrawGridLines(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With the defaults, xLabelCount is 0, so the x axis uses granularity 3 and labels are
        // never closer than 3 x units; after setYearGranularity, xLabelCount is 6 and
        // setLabelCount is used instead.
        if (xLabelCount == 0) {
            xAxis.setGranularity(xGranularity);
        } else {
            xAxis.setLabelCount(xLabelCount);
        }

        if (yLabelCount == 0) {
            leftAxis.setGranularity(yGranularity);
        } else {
            leftAxis.setLabelCount(yLabelCount);
        }
        ValueFormatter customFormatter = new ValueFormatter() {
            // 自定义格式输出内容
            @Override
            public String getFormattedValue(float value) {
                // Truncates x values to whole numbers, so 12.7 with an empty xUnit shows as "12";
                // the unit field is read each time a label is formatted.
                return (int) value + xUnit;
            }
        };
        xAxis.setValueFormatter(customFormatter);

        leftAxis.setValueFormatter(new ValueFormatter() {
            // 自定义格式输出内容
            @Override
            public String getFormattedValue(float value) {
                // Y labels keep the float text, so 10 with an empty yUnit shows as "10.0".
                return value + yUnit;
            }
        });

        // The zoom factor is xSize / 15: 30 bars give a factor of 2, so about half of them are in
        // view at once, and 15 bars give 1, the unzoomed view.
        if (isSlither) {
            mBarChart.invalidate();
            final Matrix matrixTemp = new Matrix();
            //按数据个数横向放大
            matrixTemp.postScale(scaleNum(xSize), 1);
            mBarChart.getViewPortHandler().refresh(matrixTemp, mBarChart, false);
            mBarChart.animateY(1000);
        } else {
            mBarChart.animateY(1000);
        }
    }

    /**
     * x 轴的放大倍数
     */
    public float scalePercent = 1 / 15f;

    /**
     * x 轴的放大倍数
     */
    private float scaleNum(int size) {
        // Multiplies the bar count by scalePercent; changing that public field before showBarChart
        // changes how many bars fit in view.
        return size * scalePercent;
    }

    /**
     * 柱状单图
     */
    public void showBarChart(List<Float> xAxisValues, List<Float> yAxisValues) {
        // With a null or empty list, the chart is still restyled but setData is not called, so any
        // data already on the chart stays; setEmptyData clears it instead.
        if (ListUtil.isNullOrEmpty(xAxisValues) || ListUtil.isNullOrEmpty(yAxisValues)) {
            initLineChart(0);
            return;
        }
        initLineChart(xAxisValues.size());
        List<BarEntry> entries = new ArrayList<>();
        // The loop runs over the x list, so yAxisValues needs at least as many items or get(i)
        // throws; extra y values are ignored.
        for (int i = 0; i < xAxisValues.size(); i++) {
            entries.add(new BarEntry(xAxisValues.get(i), yAxisValues.get(i)));
        }
        BarDataSet barDataSet = new BarDataSet(entries, label);
        barDataSet.setColor(mContext.getResources().getColor(chatColor));
        barDataSet.setDrawValues(isShowValue);
        barDataSet.setValueTextSize(7f);
        barDataSet.setValueTextColor(mContext.getResources().getColor(valueColor));
        barDataSet.setFormLineWidth(0.25f);
        barDataSet.setFormSize(14f);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        // chatWidth is read here on each call, so setChatWidth before showBarChart changes the bar
        // width.
        barData.setBarWidth(chatWidth);
        mBarChart.setData(barData);
    }


    /**
     * 说明：柱状图多种数据显示时使用
     *
     * @param xAxisValues X轴数据
     * @param yAxisValues Y轴数据集合
     * @param labels      每组数据的名称
     * @param colours     Y轴数据对应的颜色 list
     */
    public void showBarChart(List<Float> xAxisValues, List<List<Float>> yAxisValues, List<String> labels, List<Integer> colours) {
        // There is no null or empty check here: all four lists must be non-null, labels and
        // colours need one item per series, and no series may be longer than xAxisValues.
        initLineChart(xAxisValues.size());
        BarData barData = new BarData();
        for (int i = 0; i < yAxisValues.size(); i++) {
            List<BarEntry> entries1 = new ArrayList<>();
            for (int j = 0; j < yAxisValues.get(i).size(); j++) {
                entries1.add(new BarEntry(xAxisValues.get(j), yAxisValues.get(i).get(j)));
            }
            // 每一个BarDataSet代表一类柱状图
            BarDataSet barDataSet1 = new BarDataSet(entries1, labels.get(i));
            // colours holds color values used as given, unlike chatColor, which is a resource id.
            barDataSet1.setColor(colours.get(i));
            barDataSet1.setValueTextColor(colours.get(i));
            // 柱状图顶部值的字号
            barDataSet1.setValueTextSize(10f);
            // 设置显示位置
            barDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
            barData.addDataSet(barDataSet1);
        }

        // 组间距
        float groupSpace = 0.12f;
        // 柱条间隔距离
        float barSpace = 0.0f;
        // 每条柱条的宽度，根据组数，组间距和柱条间隔距离确定
        double estimate = (1 - groupSpace) / yAxisValues.size();
        // With 2 series, estimate = 0.88 / 2 = 0.44 and barWidth = 0.44 / 10 * 9 = 0.396, and the
        // next line sets barSpace to 0.044; then (0.396 + 0.044) * 2 + 0.12 = 1, so each group
        // fills exactly one x unit. barWidth is taken while barSpace is still 0, and swapping
        // these two lines would break that sum.
        float barWidth = (float) ((estimate - barSpace) / 10) * 9;

        barSpace = (float) (estimate / 10);
        // 保证(barWidth + barSpace) * 组数 + groupSpace == 1
        xAxis.setLabelCount((xAxisValues.size() - 1), false);
        barData.setBarWidth(barWidth);
        //  从X轴的第一个值向左偏移的量，以免第一个值有一半是在Y轴后面的
        barData.groupBars(0f, groupSpace, barSpace);
        mBarChart.setData(barData);
    }


    /**
     * 说明：设置柱状图的颜色样式
     */
    public void setChatColor(int chatColorRes) {
        // Expects a color resource id; it takes effect at the next single-series showBarChart.
        this.chatColor = chatColorRes;
    }

    /**
     * 说明：设置柱状图宽度
     */
    public void setChatWidth(float chatWidth) {
        this.chatWidth = chatWidth;
    }

    /**
     * 说明：设置图表柱状图上显示的值
     */
    public void setChatValue(int valueColor, boolean isShowValue) {
        // valueColor must also be a resource id; both values are read by the next single-series
        // showBarChart.
        this.valueColor = valueColor;
        this.isShowValue = isShowValue;
    }

    /**
     * 说明：设置图表描述
     */
    public void setDescription(String str) {
        // Applied at once, and the chart is redrawn.
        Description description = new Description();
        description.setText(str);
        mBarChart.setDescription(description);
        mBarChart.invalidate();
    }

    /**
     * 说明：设置左右Y轴的最大最小值
     */
    public void setYAxis(float max, float min, int labelCount) {
        // Inverted bounds are ignored, but equal bounds pass. Storing yLabelCount here makes later
        // initLineChart calls use the label count instead of yGranularity, unless labelCount is 0.
        if (max < min) {
            return;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        this.yLabelCount = labelCount;
        leftAxis.setLabelCount(labelCount);
        rightAxis.setLabelCount(labelCount);
        mBarChart.invalidate();
    }

    /**
     * 说明：设置X轴
     */
    public void setXAxis(float max, float min, final int size) {
        // Writes the bounds straight to the x axis and redraws.
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        mBarChart.invalidate();
    }

    /**
     * 说明：设置空数据
     */
    public void setEmptyData() {
        // Restyles first and then removes the data, so the chart shows its no-data text.
        initLineChart(0);
        mBarChart.setData(null);

    }


    /**
     * 高限制线
     */
    public void setHightLimitLine(float high, String name, int lineColor) {
        // Each call adds another limit line to the left axis, and nothing here removes earlier
        // ones; lineColor is a color value used as given.
        if (name == null) {
            name = "高限制线";
        }
        LimitLine ll = new LimitLine(high, name);
        ll.setLineWidth(4f);
        ll.setTextSize(10f);
        ll.setLineColor(lineColor);
        ll.setTextColor(lineColor);
        leftAxis.addLimitLine(ll);
        mBarChart.invalidate();
    }

    /**
     * 低限制线
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // No color is set here, so the library's default line and text colors apply.
        LimitLine ll = new LimitLine(low, name);
        ll.setLineWidth(4f);
        ll.setTextSize(10f);
        leftAxis.addLimitLine(ll);
        mBarChart.invalidate();
    }

    /**
     * 设置X Y轴的单位
     */
    public void setXYUnit(String xUnit, String yUnit) {
        this.xUnit = xUnit;
        this.yUnit = yUnit;
    }


    /**
     * 设置X Y轴线的颜色及是否绘制
     */
    public void setXYLine(int xLineColor, int yLineColor, boolean isDrawXline, boolean isDrawYLine) {
        this.xLineColor = xLineColor;
        this.yLineColor = yLineColor;
        this.isDrawXline = isDrawXline;
        this.isDrawYLine = isDrawYLine;
    }


    /**
     * 设置X Y轴的文字颜色
     */
    public void setXYTextColor(int xColor, int yColor) {
        this.xColor = xColor;
        this.yColor = yColor;
    }


    /**
     * 设置X,Y轴的粒度
     */
    public void setXYGranularity(float xGranularity, float yGranularity) {
        this.xGranularity = xGranularity;
        this.yGranularity = yGranularity;
    }

    public void setXYLabelCount(int xLabelCount, int yLabelCount) {
        // Takes effect at the next initLineChart; passing 0 for an axis switches that axis back to
        // its granularity.
        this.xLabelCount = xLabelCount;
        this.yLabelCount = yLabelCount;
    }


    /**
     * 设置X Y轴的最值大小
     */
    public void setXYMaxMinData(float maxX, float minX, float maxY, float minY) {
        // Writes the bounds to the axes at once but, unlike setYAxis and setXAxis, does not
        // redraw.
        xAxis.setAxisMaximum(maxX);
        xAxis.setAxisMinimum(minX);
        leftAxis.setAxisMaximum(maxY);
        leftAxis.setAxisMinimum(minY);
    }


    /**
     * 设置本月时候的分段，Y轴粒度按最大值分档
     */
    public void setMonthGranularity(float maxY, float difData) {
        // Picks the y granularity from the band maxY falls in and uses difData as the x
        // granularity. For example, maxY 45 falls in (40, 50] and gives 16.5. Below 1, the y axis
        // gets 3 labels instead. A negative maxY, or one above 200, reaches the last branch and
        // gets 80. Every band but the first leaves the label counts unchanged, so a nonzero
        // yLabelCount set earlier still overrides the new granularity.
        if (maxY >= 0f && maxY < 1f) {
            setXYLabelCount(0, 3);
            setXYGranularity(difData, 0f);
        } else if (maxY >= 1 && maxY <= 3) {
            setXYGranularity(difData, 1f);
        } else if (maxY > 3 && maxY <= 5) {
            setXYGranularity(difData, 1.5f);
        } else if (maxY > 5 && maxY <= 10) {
            setXYGranularity(difData, 3f);
        } else if (maxY > 10 && maxY <= 20) {
            setXYGranularity(difData, 6.5f);
        } else if (maxY > 20 && maxY <= 30) {
            setXYGranularity(difData, 10f);
        } else if (maxY > 30 && maxY <= 40) {
            setXYGranularity(difData, 13f);
        } else if (maxY > 40 && maxY <= 50) {
            setXYGranularity(difData, 16.5f);
        } else if (maxY > 50 && maxY <= 60) {
            setXYGranularity(difData, 20f);
        } else if (maxY > 60 && maxY <= 70) {
            setXYGranularity(difData, 23.5f);
        } else if (maxY > 70 && maxY <= 80) {
            setXYGranularity(difData, 26.5f);
        } else if (maxY > 80 && maxY <= 90) {
            setXYGranularity(difData, 30f);
        } else if (maxY > 90 && maxY <= 100) {
            setXYGranularity(difData, 33f);
        } else if (maxY > 100 && maxY <= 150) {
            setXYGranularity(difData, 50f);
        } else if (maxY > 150 && maxY <= 200) {
            setXYGranularity(difData, 66.5f);
        } else {
            setXYGranularity(difData, 80f);
        }
    }

    /**
     * 年度视图的刻度数
     */
    public void setYearGranularity() {
        // Sets 6 x labels and 3 y labels; while both counts are nonzero, the granularity fields
        // have no effect.
        setXYLabelCount(6, 3);
    }

    /**
     * 说明：X、Y轴各显示3个刻度
     */
    public void setTotalGranularity() {
        // Same as setYearGranularity but with 3 x labels; it applies at the next showBarChart or
        // setEmptyData.
        setXYLabelCount(3, 3);
    }
}
