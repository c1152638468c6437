/*
 * Fetches price series for a chosen date range, twelve months back to today by default, and draws
 * them as an AChartEngine line chart, with a floating box that shows the date, names, values and
 * volume of a touched point. onCreateView wires views and listeners, fills the date buttons
 * through resetDates and calls requestData, whose ChartDataTask reports back to onResult. On
 * success refreshChart rebuilds the parallel static lists of series, colors and shapes, filters
 * the days into validIndices, and createChart plots them at evenly spaced x positions. Touches run
 * the other way: onChartTouch turns a pixel back into a chart position, and validIndices maps it
 * to the data index that showInfo reads.
 */
package app.ui.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.TAVIRChartData;

import app.constants.DateType;
import app.investor.request.ChartDataTask;
import app.investor.request.ProgressTask;
import app.investor.request.ResultListener;
import app.ui.adapters.KapDisclosureAdapter;

import org.achartengine.GraphicalView;
import org.achartengine.chart.LineChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.chart.XYChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.net.HttpURLConnection;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * A fragment that shows the stock price chart for a selected date range.
 */
public class StockInfoFragment extends BaseFragment implements ResultListener {

    private Activity activity;
    private View rootView;
    private TAVIRApplication app;

    ProgressBar progressBar;
    private LinearLayout infoTextBox, chartLayout, infoLayout;
    private ImageView topSeparator, bottomSeparator;
    private TextView companyNameView, companyValueView, paperDateView;
    Button startDateButton, endDateButton;
    TextView dailyTab, weeklyTab, monthlyTab, firstStockTab, secondStockTab, thirdStockTab;

    DatePickerDialog startDatePicker, endDatePicker;
    private Calendar calendar;
    /**
     * Maps each chart x position to an index into the data lists, so that non-trading days leave
     * no gap; collectTradingDays rebuilds it and createChart, positionInfoBox and the label loop
     * read it.
     */
    private Vector<Integer> validIndices;

    /**
     * Both ISO dates use the year-month-day form with zero padding and are what requestData sends;
     * shortMonths comes from the default locale and feeds the monthly axis labels.
     */
    String startDateIso, endDateIso, shortMonths[];

    /**
     * seriesColors and seriesShapes stay parallel to chartDataLists by index, so entry i of each
     * describes the same series in the chart and in the info box.
     */
    ArrayList<Integer> seriesColors;
    private final String datePickerTag = "DATEPICKER_TAG";
    private GraphicalView chartView;
    private XYMultipleSeriesDataset chartData;
    private XYChart chartModel;
    /**
     * Despite its name, this value is only used as the axis label text size.
     */
    private float chartPadding = 25.0f;
    /**
     * Static and recreated on every onCreateView; configureRenderer attaches this fill only when a
     * single series is shown.
     */
    private static XYSeriesRenderer.FillOutsideLine seriesStyle;

    ArrayList<PointStyle> seriesShapes;
    /**
     * Index 0 always holds the base data list and later entries hold the selected comparison
     * lists; being static, it is shared by every instance and read by the static
     * configureRenderer.
     */
    private static ArrayList<ArrayList<TAVIRChartData>> chartDataLists;

    DateType dateType = DateType.dateTypeDAILY;

    /**
     * Whole days between the two date buttons, refreshed by requestData and used only to space the
     * x-axis labels.
     */
    private int dayCount = 0;

    /**
     * configureAxis subtracts baseValue from the y labels when one series is shown and offsetValue
     * when several are; offsetValue is set there and baseValue keeps its initial 0 here.
     */
    double baseValue = 0, offsetValue = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_stock_information, container, false);
        app = (TAVIRApplication) getActivity().getApplication();
        activity = getActivity();

        validIndices = new Vector<>();

        // DateFormatSymbols returns thirteen short month entries, so formatDate scans only the
        // first twelve.
        shortMonths = new DateFormatSymbols().getShortMonths();

        KapDisclosureAdapter.selectedDocument = null;

        TextView title = rootView.findViewById(R.id.headerTitleTextView);

        startDateButton = rootView.findViewById(R.id.startDateButton);
        endDateButton = rootView.findViewById(R.id.endDateButton);

        startDateButton.setOnClickListener(new StartDateClickListener(this));
        endDateButton.setOnClickListener(new EndDateClickListener(this));

        companyNameView = rootView.findViewById(R.id.companyNameTextView);
        companyNameView.setTypeface(app.getLightTypeface());

        companyValueView = rootView.findViewById(R.id.companyValueTextView);
        companyValueView.setTypeface(app.getLightTypeface());

        // Paper information views
        paperDateView = rootView.findViewById(R.id.paperdateTextView);
        paperDateView.setTypeface(app.getLightTypeface());

        // info layout
        infoLayout = rootView.findViewById(R.id.paperinfoLinearLayout);
        // INVISIBLE keeps the box's space in the layout until the first touch makes it visible;
        // hideInfoBox removes it from layout with GONE.
        infoLayout.setVisibility(View.INVISIBLE);

        infoTextBox = rootView.findViewById(R.id.paperinfotextboxLinearLayout);

        chartLayout = rootView.findViewById(R.id.chartLinearLayout);

        progressBar = rootView.findViewById(R.id.chartProgressBar);

        dailyTab = rootView.findViewById(R.id.dailyTextView);
        weeklyTab = rootView.findViewById(R.id.weeklyTextView);
        monthlyTab = rootView.findViewById(R.id.monthlyTextView);

        firstStockTab = rootView.findViewById(R.id.thyaoTextView);
        secondStockTab = rootView.findViewById(R.id.pgsusTextView);
        thirdStockTab = rootView.findViewById(R.id.clebiTextView);

        topSeparator = rootView.findViewById(R.id.seperatelinetophorizontalImageView);
        bottomSeparator = rootView.findViewById(R.id.seperatelinebottomhorizontalImageView);

        // Holds the current moment here; both pickers read today's fields from it before
        // resetDates shifts it twelve months back, so both open on today.
        calendar = Calendar.getInstance();

        dailyTab.setOnClickListener(new DailyFilterClickListener(this));
        weeklyTab.setOnClickListener(new WeeklyFilterClickListener(this));
        monthlyTab.setOnClickListener(new MonthlyFilterClickListener(this));

        firstStockTab.setOnClickListener(new ToggleFirstClickListener(this));
        secondStockTab.setOnClickListener(new ToggleSecondClickListener(this));
        thirdStockTab.setOnClickListener(new ToggleThirdClickListener(this));

        startDatePicker = new DatePickerDialog(activity, new StartDateSetListener(this),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        endDatePicker = new DatePickerDialog(activity, new EndDateSetListener(this),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // Must run before requestData, since daysBetween parses the button texts and the request
        // sends the ISO strings set here.
        resetDates();

        // Base Chart Series Style
        seriesStyle = new XYSeriesRenderer.FillOutsideLine(
                XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ABOVE);
        // The fill style is built before the first refresh can reach configureRenderer, which
        // reads this static field.
        seriesStyle.setColor(Color.parseColor("#FECA77"));

        // The chart appears only later, when onResult reports a successful load.
        requestData();
        return rootView;
    }

    /**
     * The method is used to calculate the difference between to dates and convert it
     * from long to integer value.
     * @return  the difference between to dates.
     */
    private int daysBetween()
    {
        // Parses the "dd / MM / yyyy" text that resetDates writes: removing spaces and splitting
        // on "/" turns "05 / 03 / 2024" into day, month and year parts in that order.
        String startDate = startDateButton.getText().toString().replaceAll(" ", "");
        String endDate = endDateButton.getText().toString().replaceAll(" ", "");

        String startDateArr[] = startDate.split("/");
        String endDateArr[] = endDate.split("/");

        Calendar startCalendar;
        Calendar endCalendar;

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        // set(year, month, day) leaves the time-of-day fields from getInstance, so both calendars
        // keep nearly the same clock time and their difference is close to a whole number of days.
        startCalendar.set(Integer.parseInt(startDateArr[2]), Integer.parseInt(startDateArr[1]), Integer.parseInt(startDateArr[0]));
        endCalendar.set(Integer.parseInt(endDateArr[2]), Integer.parseInt(endDateArr[1]), Integer.parseInt(endDateArr[0]));

        long startTime = startCalendar.getTimeInMillis();
        long endTime = endCalendar.getTimeInMillis();

        long diffTime = endTime - startTime;
        // The divisor is 86,400,000 ms and fits in an int; integer division truncates toward zero,
        // so 365.9 days of milliseconds gives 365, and an end before the start gives a negative
        // count.
        long diffDays = diffTime / (1000 * 60 * 60 * 24);

        return toInt(diffDays);
    }

    /**
     * Converts a long to int only when it fits; for example 3,000,000,000 throws
     * IllegalArgumentException instead of wrapping to a negative number.
     */
    public static int toInt(long value) {
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE)
            throw new IllegalArgumentException
                    (value + " cannot be cast to int without changing its value.");
        return (int)value;
    }

    /**
     * Requests the chart data for the selected date range.
     */
    final boolean requestData() {

        // dayCount is refreshed before the request so that labelInterval, called later from
        // createChart, spaces labels for the current range.
        dayCount = daysBetween();
        // The bar stays visible until refreshChart hides it after a successful result.
        progressBar.setVisibility(View.VISIBLE);

        ChartDataTask req = new ChartDataTask(getActivity(), startDateIso, endDateIso);
        req.setActivity(getActivity());
        // This fragment is passed as the ResultListener, which is how onResult gets called when
        // the task ends.
        req.start(getActivity(), this, false, "", "", false);

        return false;
    }

    @Override
    public void onResult(ProgressTask task, int result) {

        // Only status 200 with loaded data redraws, and only while the fragment is in a state
        // where isAdded() allows it; otherwise the progress bar stays visible.
        if (result == HttpURLConnection.HTTP_OK && TavIrAppHelper.tavhlChartData != null) {
            // refreshChart calls getResources() and getActivity(), which need the fragment to be
            // attached to an activity.
            if (isAdded()) {
                refreshChart();
            }
        }
        else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    final void refreshChart() {

        // All three lists are rebuilt from scratch each refresh, so removing a comparison tab
        // drops its series and nothing is appended twice.
        chartDataLists = new ArrayList<>();
        seriesColors = new ArrayList<>();
        seriesShapes = new ArrayList<>();

        chartDataLists.add(TavIrAppHelper.tavhlChartData);
        seriesColors.add(Color.parseColor("#38A5E6"));
        seriesShapes.add(PointStyle.CIRCLE);

        addSelectedSeries();

        if (progressBar != null && progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }

        // Removes the previous chart view so that repeated refreshes replace the chart instead of
        // stacking charts.
        if (chartView != null && chartLayout != null) {
            chartLayout.removeView(chartView);
        }

        LinearLayout.LayoutParams params = new LinearLayout.
                LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Must run after addSelectedSeries, since its holiday filter depends on how many series
        // are shown, and before createChart, which sizes every array by validIndices.
        collectTradingDays();

        chartView = createChart();

        chartLayout = rootView.findViewById(R.id.chartLinearLayout);

        if (chartView != null) {
            chartLayout.addView(chartView, params);
        }

        // setOnTouchListener replaces any earlier listener, so re-attaching on every refresh does
        // not pile up handlers.
        chartLayout.setOnTouchListener(new ChartTouchListener(this));
    }

    /**
     * Sets the date buttons to the range from twelve months ago until today.
     */
    private void resetDates() {
        String date, displayDate, month = "", day;
        int year;

        // Set past date
        calendar.add(Calendar.MONTH, -12);
        // Calendar.MONTH is zero-based, hence the +1; one-digit parts get a leading zero, so month
        // index 2 and day 5 become "03" and "05".
        month = Integer.toString(calendar.get(Calendar.MONTH) + 1);
        if (month.length() == 1) month = "0" + month;
        day = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
        if (day.length() == 1) day = "0" + day;
        year = calendar.get(Calendar.YEAR);

        // The spaced display form is the one daysBetween parses; the dashed ISO form built just
        // below is the one sent to the server.
        displayDate = day + " / " + month + " / " + year;
        startDateButton.setText(displayDate);
        date = year + "-" + month + "-" + day;
        startDateIso = date;

        Calendar today = Calendar.getInstance();

        // Set end date
        month = Integer.toString(today.get(Calendar.MONTH) + 1);
        if (month.length() == 1) month = "0" + month;
        day = Integer.toString(today.get(Calendar.DAY_OF_MONTH));
        if (day.length() == 1) day = "0" + day;
        year = today.get(Calendar.YEAR);

        displayDate = day + " / " + month + " / " + year;
        endDateButton.setText(displayDate);
        date = year + "-" + month + "-" + day;
        endDateIso = date;
    }

    /**
     * Shows the date, the company names and the values of the chart point at the given position.
     */
    private void showInfo(int position) {
        String info;

        // position is a data index already taken from validIndices, not a chart x position, so it
        // addresses every list directly.
        paperDateView.setText(TavIrAppHelper.tavhlChartData.get(position).getDate());

        double volume = TavIrAppHelper.tavhlChartData.get(position).getVolume();

        info = "";
        // Builds one "name:" line per shown series; the base series is skipped when its volume is
        // zero and any series is skipped on a holiday, so the lines match the values built in the
        // second pass below.
        for (int i = 0; i < chartDataLists.size(); i++) {

            if ((i == 0 && volume == 0) || chartDataLists.get(i).get(position).getIsHoliday() == 1) {
                continue;
            }
            info += chartDataLists.get(i).get(position).getCompanyName() + ": \n";
        }

        if (volume != 0)
            info += "Volume: \n";

        companyNameView.setText(String.format("%s", info));

        // Reset info
        info = "";
        // With one series the box shows the base price, matching what createChart plots; with
        // several it shows each series' getIndex value, which is what is plotted when comparing.
        if (chartDataLists.size() == 1) {
            info += "<font color='" + "#E2C44A" + "'>" +
                    TavIrAppHelper.formatPrice(TavIrAppHelper.tavhlChartData.get(position).getPrice()) + "</font><br />";
        }
        else {
            for (int i = 0; i < chartDataLists.size(); i++) {
                if ((i == 0 && volume == 0) || chartDataLists.get(i).get(position).getIsHoliday() == 1) {
                    continue;
                }

                String price = TavIrAppHelper.formatPrice(chartDataLists.get(i).get(position).getIndex());

                // Masking with 0xFFFFFF drops the alpha byte, so "#%06X" prints exactly six hex
                // digits; a color int 0xFF123456 becomes "#123456", the same color as the series
                // line.
                info += "<font color='" + String.format("#%06X", 0xFFFFFF & seriesColors.get(i)) + "'>" + price + "</font><br />";
            }
        }

        String volumeText = TavIrAppHelper.formatThousands(TavIrAppHelper.tavhlChartData.get(position).getVolume());

        if (volume != 0) {
            info += "<font color='" + "#3fb0e8" + "'>" + volumeText + "</font>";
        }

        // Html.fromHtml renders the font tags and turns each br into a line break, lining the
        // values up with the name lines.
        companyValueView.setText(Html.fromHtml(String.format("%s", info)));

    }

    protected void hideInfoBox() {
        infoLayout.setVisibility(View.GONE);
    }

    /**
     * When the touch event occurred on the chart, we show the details of the chart point.
     * @param event is chart motion event.
     */
    protected void onChartTouch(MotionEvent event) {

        // chartData is null until the first successful refresh, so touches before then are
        // ignored.
        if (chartData != null && chartData.getSeriesCount() > 0) {
            XYSeries cs1 = chartData.getSeriesAt(0);

            if (cs1.getItemCount() > 1) {
                // toScreenPoint turns data coordinates into pixels; since every x is 0, 1, 2 and
                // so on, the gap between the first two points is the pixel spacing of one step.
                double x1 = chartModel.toScreenPoint(
                        new double[]{cs1.getX(0), cs1.getY(0)}, 0)[0];
                double x2 = chartModel.toScreenPoint(
                        new double[]{cs1.getX(1), cs1.getY(1)}, 0)[0];

                Double delta = x2 - x1;
                // d is the whole-pixel part of that spacing and ddr the fractional part; a spacing
                // of 12.4 gives d 12 and ddr 0.4.
                int d = delta.intValue();
                double dd = delta;

                double dec = d;
                double ddr = dd - dec;

                // Scans the points left to right and stops at the first one whose screen x is not
                // left of the touch minus half a step.
                for (int t = 0; t < cs1.getItemCount(); t++) {

                    if (chartModel != null && chartModel.toScreenPoint(
                            new double[]{cs1.getX(t), cs1.getY(t)}, 0) != null) {

                        double[] coords = chartModel.toScreenPoint(
                                new double[]{cs1.getX(t), cs1.getY(t)}, 0);

                        if (coords[0] >= event.getX() - (d / 2)) {
                            // Recomputes the index from that point's pixel: removes the 80-pixel
                            // left margin plus the fraction gathered over t steps, rounds up, then
                            // divides by the whole-pixel spacing; with spacing 12.4 and point 10
                            // at 204, ffpx is 84, mpx 120 and idx 10.
                            double tpos = t;
                            double tmv = tpos * (ddr);
                            double ffpx = 80 + tmv;
                            double mpx = (coords[0] - ffpx);

                            int cix = (int)Math.ceil(mpx);

                            // With a spacing under one pixel dec is 0, and the double division
                            // gives infinity, which casts to Integer.MAX_VALUE and fails the range
                            // check, or NaN when cix is 0, which casts to 0.
                            int idx = (int) (cix / dec);

                            if (idx >= 0 && idx < cs1.getItemCount())
                                positionInfoBox(event, idx);
                            // The scan stops at the first matching point even if its index failed
                            // the range check, so at most one box update happens per touch.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Places the info box above the touched point and shows the details of that point.
     */
    private void positionInfoBox(final MotionEvent event, final int index) {

        // 80 matches the chart's left margin in createChart; the touch x is clamped to the range
        // from 80 to the layout width.
        float px = 80;

        if (event.getX() < 80) {
            px = 80;
        }
        else {
            px = event.getX();
        }

        float mx = chartLayout.getWidth();

        if (px > mx) {
            px = mx;
        }

        Double leftMargin, rightMargin, ixConverter;
        // Half the box width centers the box on the touch point; iconvert is then reused as the
        // left margin applied to both separators.
        int iconvert = infoTextBox.getWidth();

        iconvert = iconvert / 2;
        ixConverter = (double)iconvert;
        float drn = (float) (double) ixConverter;

        leftMargin = px - ixConverter;
        rightMargin = leftMargin + infoTextBox.getWidth();

        // Box would pass the right edge, so it is pinned there and the separators shift by the
        // touch's distance from the box center, capped at half the width; with width 1000 and box
        // 200, a touch at 960 gives left 800 and offset 60.
        if (rightMargin > mx) {
            leftMargin = (double)(mx - infoTextBox.getWidth());
            infoLayout.setX((float)(double)leftMargin);

            double dX = event.getX() - (leftMargin + ixConverter);

            if (dX > ixConverter) {
                dX = ixConverter;
            }
            iconvert = (int) dX;
        } else {

            // Box would pass the left margin, so it is pinned at 80 and the separator offset is
            // negative; with half width 100, a touch at 130 gives an offset of -50.
            if (event.getX() - drn <= 80) {
                leftMargin = (double)80;
                infoLayout.setX((float)(double)leftMargin);

                if (event.getX() <= 80) {
                    iconvert = ((iconvert * -1)) + 2;
                }
                else {
                    iconvert = (int) ((ixConverter - (event.getX() - 80)) * -1);
                }

            }
            else {
                // In the normal case the box is centered on the touch and the separators keep no
                // offset.
                infoLayout.setX((float)(double)leftMargin);
                iconvert = 0;
            }
        }

        ((LinearLayout.LayoutParams)topSeparator.getLayoutParams()).
                setMargins(iconvert, 0, 0, 0);

        ((LinearLayout.LayoutParams)bottomSeparator.getLayoutParams()).
                setMargins(iconvert, 0, 0, 0);

        // index is a chart x position; validIndices turns it into the data index that showInfo
        // needs.
        int dataIndex = validIndices.get(index);

        showInfo(dataIndex);
        infoLayout.setVisibility(View.VISIBLE);
    }

    private void addSelectedSeries() {

        // A tab counts as selected when its background shares a ConstantState with the bordered
        // drawable resource, so this check depends on how the toggle listeners set tab
        // backgrounds.
        Drawable firstDrawable = firstStockTab.getBackground();
        Drawable secondDrawable = secondStockTab.getBackground();
        Drawable thirdDrawable = thirdStockTab.getBackground();

        Drawable compareFirstDrawable = getResources().
                getDrawable(R.drawable.borderedbuttonwithoutradiusbluecolor);

        // The checks run in a fixed order, so comparison series always follow the base series as
        // first, second, third, whichever of them are selected.
        if(firstDrawable.getConstantState().equals(compareFirstDrawable.getConstantState()))
        {
            chartDataLists.add(TavIrAppHelper.thyaoChartData);
            seriesColors.add(Color.parseColor("#EB1C22"));
            seriesShapes.add(PointStyle.CIRCLE);
        }

        if(secondDrawable.getConstantState().equals(compareFirstDrawable.getConstantState()))
        {
            chartDataLists.add(TavIrAppHelper.pgsusChartData);
            seriesColors.add(Color.parseColor("#FFBF00"));
            seriesShapes.add(PointStyle.CIRCLE);
        }

        if(thirdDrawable.getConstantState().equals(compareFirstDrawable.getConstantState()))
        {
            chartDataLists.add(TavIrAppHelper.clebiChartData);
            seriesColors.add(Color.parseColor("#7FCBD4"));
            seriesShapes.add(PointStyle.CIRCLE);
        }
    }

    public GraphicalView createChart() {
        // T is the number of days kept by collectTradingDays; every series gets exactly T points.
        int T = validIndices.size();

        List<double[]> xv = new ArrayList<>();
        double[] x;

        // A null base list yields no chart; refreshChart then adds no view, and onChartTouch still
        // sees the old chartData.
        if (chartDataLists.get(0) == null) {
            return null;
        }

        // Every series uses x values 0 to T-1, so kept days are evenly spaced and skipped days
        // leave no gap; onChartTouch relies on this even spacing.
        for (int i = 0; i < chartDataLists.size(); i++) {
            x = new double[T];

            for (int j = 0; j < x.length; j++) {
                x[j] = j;
            }

            xv.add(x);
        }

        double yAxisValues[];

        double[] modifyArr = new double[T * chartDataLists.size()];
        List<double[]> yv = new ArrayList<>();

        DecimalFormat decim = new DecimalFormat("#0.00");

        int index = 0;
        for (int i = 0; i < chartDataLists.size(); i++) {
            yAxisValues = new double[T];
            for (int j = 0; j < yAxisValues.length; j++) {
                // Comparisons plot getIndex so that all series share one scale; a lone base series
                // plots getPrice.
                if (chartDataLists.size() > 1) {
                    yAxisValues[j] = chartDataLists.get(i).get(validIndices.get(j)).getIndex();
                }
                else {
                    yAxisValues[j] = chartDataLists.get(i).get(validIndices.get(j)).getPrice();
                }
                // Collects every plotted value rounded to two decimals; replacing commas copes
                // with locales where the decimal separator is a comma, so 12.3456 ends up as
                // 12.35.
                modifyArr[index] = Double.parseDouble(decim.format(
                        Double.parseDouble((yAxisValues[j] + "").replace(',','.'))).replace(',','.'));
                index++;
            }

            yv.add(yAxisValues);
        }

        chartData = buildChartData(chartDataLists, xv, yv);
        XYMultipleSeriesRenderer renderer = buildChartRenderer(seriesColors, seriesShapes);

        // Any exception here, such as a malformed date in formatDate, stops adding labels, but the
        // chart is still built.
        try {
            final int interval = labelInterval();
            for (int i = 0; i < validIndices.size(); i++) {

                if (i % interval == 0) {
                    renderer.addXTextLabel(i, formatDate(
                            TavIrAppHelper.tavhlChartData.get(validIndices.get(i)).getDate()));
                }
            }
        } catch (Exception ignored) {

        }
        // Both helpers sort modifyArr in place; that is harmless here since only the extremes are
        // read.
        double maxValue = maxValue(modifyArr);
        double minValue = minValue(modifyArr);

        configureAxis(maxValue, minValue, modifyArr, renderer);

        renderer.setLabelsTextSize(chartPadding);
        renderer.setYLabelsColor(0, Color.BLACK);
        renderer.setXLabelsColor(Color.BLACK);

        // A label count of 0 turns off the automatic numeric labels, so only the text labels added
        // by hand are shown.
        renderer.setXLabels(0);
        renderer.setYLabels(0);

        renderer.setPointSize(5.0f);

        renderer.setShowLegend(false);
        renderer.setApplyBackgroundColor(true);

        renderer.setBackgroundColor(Color.parseColor("#F2F2F2"));
        renderer.setMarginsColor(Color.parseColor("#F2F2F2"));
        renderer.setShowGrid(true);
        renderer.setPanEnabled(false, false);
        renderer.setZoomEnabled(false, false);
        renderer.setShowCustomTextGrid(false);
        // Margins are top, left, bottom, right; the 80-pixel left margin is the same 80 that
        // onChartTouch and positionInfoBox assume.
        renderer.setMargins(new int[]{0, 80, 0, 0});

        renderer.setYLabelsAlign(Paint.Align.RIGHT);
        renderer.setYLabelsPadding(5.0f);

        renderer.setShowLabels(true);
        renderer.setAxesColor(Color.BLACK);
        renderer.setGridColor(Color.parseColor("#E6E6E6"));
        renderer.setShowAxes(true);

        renderer.setSelectableBuffer(10);

        // chartModel is kept so onChartTouch can map data points to screen pixels with
        // toScreenPoint.
        chartModel = new LineChart(chartData, renderer);

        GraphicalView cv = new GraphicalView(getActivity(), chartModel);

        return cv;
    }

    /**
     * Every series goes on scale 0, so all series share one y axis.
     */
    protected static XYMultipleSeriesDataset buildChartData(ArrayList<ArrayList<TAVIRChartData>> chartSeriesCount, List<double[]> x, List<double[]> y) {
        XYMultipleSeriesDataset data = new XYMultipleSeriesDataset();
        addSeries(data, chartSeriesCount, x, y, 0);
        return data;
    }

    protected static XYMultipleSeriesRenderer buildChartRenderer(ArrayList<Integer> seriesColors,
                                                      ArrayList<PointStyle> seriesShapes) {
        XYMultipleSeriesRenderer chartRenderer = new XYMultipleSeriesRenderer();
        configureRenderer(chartRenderer, seriesColors, seriesShapes);
        return chartRenderer;
    }

    /**
     * One XYSeries per data list, titled with the list's class name, so all titles match; the
     * legend is hidden in createChart. x.get(i) and y.get(i) must exist for each list, and y's
     * array must be at least as long as x's.
     */
    public static void addSeries(XYMultipleSeriesDataset data, ArrayList<ArrayList<TAVIRChartData>> chartSeriesCount, List<double[]> x, List<double[]> y, int axis) {
        int length = chartSeriesCount.size();
        for (int i = 0; i < length; i++) {
            XYSeries series = new XYSeries(chartSeriesCount.get(i).getClass().getName(), axis);
            double[] xV = x.get(i);
            double[] yV = y.get(i);
            final int count = xV.length;

            for (int k = 0; k < count; k++) {
                series.add(xV[k], yV[k]);
            }
            data.addSeries(series);
        }
    }

    /**
     * Adds one series renderer per color in order, so renderer i styles series i; it reads the
     * static chartDataLists, so that list must be filled before this runs.
     */
    protected static void configureRenderer(XYMultipleSeriesRenderer renderer,
                              ArrayList<Integer> seriesColors, ArrayList<PointStyle> seriesShapes) {

        renderer.setAxisTitleTextSize(16.0f);
        renderer.setChartTitleTextSize(20.0f);

        int length = seriesColors.size();
        for (int i = 0; i < length; i++) {

            XYSeriesRenderer r = new XYSeriesRenderer();
            r.setColor(seriesColors.get(i).intValue());
            r.setLineWidth(6.0f);
            if (chartDataLists.size() == 1) {

                r.addFillOutsideLine(seriesStyle);
            }
            renderer.addSeriesRenderer(r);
        }
    }

    /**
     * Builds six y labels from min to max in five equal steps, each truncated to one decimal by
     * multiplying by 1000 and removing the remainder modulo 100; for min 12.37 and max 17.42 the
     * step is 1.01 and the labels come out as 12.3, 13.3, 14.3, 15.3, 16.3 and 17.4.
     */
    private void configureAxis(double maxValUpper, double minValLower, double[] modifyArr,
                               XYMultipleSeriesRenderer renderer) {
        // Set the left side of Axis Y
        double[] yaxis = new double[6];
        double interval = (maxValUpper - minValLower) / 5;

        double stainInterval = minValLower + interval;

        yaxis[0] = minValLower * 1000;

        // The int remainder keeps the sign of the value, so negative values also truncate toward
        // zero: -12.37 becomes -12.3.
        yaxis[0] = yaxis[0] - ((int) yaxis[0] % 100);

        yaxis[0] /= 1000;

        // With several series and a negative minimum, the labels are shifted by that amount.
        if (chartDataLists.size() != 1 && minValLower < 0) {

            offsetValue = (-1) * minValLower;
        } else {
            offsetValue = 0;
        }

        // n is baseValue when one series is shown and offsetValue when several are.
        double n = chartDataLists.size() == 1 ? baseValue : offsetValue;

        yaxis[5] = maxValUpper * 1000;

        yaxis[5] = yaxis[5] - ((int) yaxis[5] % 100);

        yaxis[5] /= 1000;

        for (int i = 0; i < 4; ++i)
        {
            stainInterval *= 1000;

            stainInterval = stainInterval - ((int) stainInterval % 100);

            stainInterval /= 1000;

            yaxis[i+1] = stainInterval;

            stainInterval = stainInterval + interval;

        }

        // The axis range is padded by one unit on each side so that the extreme points do not
        // touch the edges.
        renderer.setYAxisMin(minValLower - 1);
        renderer.setYAxisMax(maxValUpper + 1);

        DecimalFormat precision = new DecimalFormat("#0.00");

        // Labels start at index 1, so yaxis[0] gets no label; each label is placed at, and shows,
        // the value minus n truncated again, so with n = 2 a value of 3.1 becomes 1.1.
        for (int i = 1; i < yaxis.length; i++) {

            yaxis[i] = yaxis[i] - n;

            yaxis[i] *= 1000;

            yaxis[i] = yaxis[i] - ((int) yaxis[i] % 100);

            yaxis[i] /= 1000;

            renderer.addYTextLabel(yaxis[i], "" + precision.format(yaxis[i]));
        }

    }

    /**
     * The method is used to find the minimum value of all values.
     * @param d the double array of all values of chart
     * @return the min value of all values.
     */
    private double minValue(double[] d) {
        // Sorting changes the caller's array in place; an empty array gives 0.
        double min = 0;
        if (d.length > 0) {
            Arrays.sort(d);
            min = d[0];
        }
        return min;
    }

    /**
     * The method is used to find the maximum value of all values.
     * @param d the double array of all values of chart
     * @return the max value of all values.
     */
    private double maxValue(double[] d) {
        // Like minValue, this sorts the caller's array in place and returns 0 for an empty array.
        double max = 0;
        if (d.length > 0) {
            Arrays.sort(d);
            max = d[d.length - 1];
        }
        return max;
    }

    /**
     * The method is used to format the dates of the chart's X-axis labels.
     * @param s the date in day.month.year form
     * @return the label for the selected date type, or null for an unknown type.
     */
    private String formatDate(String s) {
        // Expects day.month.year; daily and weekly labels rebuild the first three dot-separated
        // parts and drop anything after them.
        String formattedDate = null;

        if (dateType.value == DateType.dateTypeDAILY.value ||
                dateType.value == DateType.dateTypeWEEKLY.value)
        {
            String[] sArr = s.split("\\.");
            formattedDate = sArr[0] + "." + sArr[1] + "." + sArr[2];
        }
        else if (dateType.value == DateType.dateTypeMONTHLY.value)
        {
            String[] sArr = s.split("\\.");
            Time date = new Time();
            // Time.set takes second, minute, hour, day, month, year; only the year is read back,
            // through the " %y" format.
            date.set(0, 0, 0, Integer.parseInt(sArr[0]), Integer.parseInt(sArr[1]), Integer.parseInt(sArr[2]));

            String dateVal = "";
            // For month 3 this picks shortMonths[2], such as "Mar" in an English locale; with "
            // %y" the label becomes that name, two spaces and a two-digit year.
            for (int i = 0; i < shortMonths.length - 1; i++)
            {
                if (i + 1 == Integer.parseInt(sArr[1]))
                {
                    dateVal = shortMonths[i];
                }
            }

            formattedDate = dateVal + " " + date.format(" %y");
        }

        return formattedDate;
    }

    /**
     * Collects the indices of the days on which at least one shown stock was traded.
     */
    private void collectTradingDays() {
        // If the base list is null, validIndices keeps its previous contents.
        if (TavIrAppHelper.tavhlChartData != null) {
            validIndices = new Vector<>();

            int s = TavIrAppHelper.tavhlChartData.size();

            for (int i = 0; i < s; i++) {

                // One series keeps the days whose base holiday flag is 0; several series keep a
                // day when any of them traded, and each comparison list must be at least as long
                // as the base list.
                if (chartDataLists.size() == 1) {
                    if (TavIrAppHelper.tavhlChartData.get(i).getIsHoliday() != 0) {
                        continue;
                    }
                }
                else {
                    boolean proceedToAdd = false;
                    for (int j = 0; j < chartDataLists.size(); j++) {
                        if (chartDataLists.get(j).get(i).getIsHoliday() ==  0) {
                            proceedToAdd = true;
                        }
                    }

                    if (!proceedToAdd)
                        continue;
                }

                validIndices.add(i);
            }
        }
    }

    /**
     * Labels are placed per kept trading point while the interval comes from calendar days; 365
     * days gives 60, so about 250 points get labels at 0, 60, 120, 180 and 240. A range of up to
     * eleven days, or a negative one, gives 1.
     */
    private int labelInterval() {
        int n = dayCount / 6;

        if (dayCount <= 5) {
            return 1;
        }
        else {
            return n;
        }
    }
}
