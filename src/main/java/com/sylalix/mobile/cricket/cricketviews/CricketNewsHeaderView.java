/*
 * Draws an overs chart for one cricket match: each over's total runs as a smoothed line and overs
 * that had wickets as dots, for up to two teams, stacked in one frame with the team names. The
 * match constructor inflates the layout and calls updateGraph. With a connection, updateGraph
 * requests the over statistics and the reply arrives in onResponse with id 14; without one, it
 * reads the copy last stored in SummaryCardDB. Either way the GraphInfo is converted with
 * Util.getcricketlist and handed to addDataToView, which fills teams, overs1 and overs2 before
 * openChart draws. openChart creates the four series first, because createXYMultipleseriesrender
 * reads the same fields and MATCH_STATUS to set axis ranges and adds wicket annotations to those
 * series.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.SummaryCardDB;
import com.sylalix.mobile.cricket.cricketbean.GraphInfo;
import com.sylalix.mobile.cricket.cricketbean.GraphInfoP;
import com.sylalix.mobile.cricket.cricketbean.OversP;
import com.sylalix.mobile.cricket.cricketbean.TeamsP;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.BasicStroke;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class CricketNewsHeaderView extends LinearLayout implements ResponseHandler.ResponseHandlerListener {

    /**
     * Sent as the etag query parameter by updateGraph and replaced by the etag of each response
     * that converts; it starts at "0".
     */
    private String Etag = "0";

    private Context context;
    private LayoutInflater inflater;
    private FrameLayout chartContainer;
    private View view;

    private AppContext appContext;

    private TextView cricketNews;

    private GraphInfo overses;
    private GraphInfo graphdatainfo;
    private String matchId;
    private String startTime;
    /**
     * Compared case-insensitively with "completed" when the Y axis maximum is chosen: 15 runs of
     * headroom for a completed match, otherwise 50.
     */
    private String MATCH_STATUS;

    GraphInfoP graphInfoP1;

    private SummaryCardDB summarycardgraphdb;

    ArrayList<TeamsP> teams = new ArrayList<TeamsP>();

    private LinearLayout.LayoutParams params;
    private LinearLayout.LayoutParams params1;

    private XYSeries RunsSeriesI;
    private XYSeries WicketsSeriesI;
    private XYSeries RunsSeriesII;
    private XYSeries WicketsSeriesII;

    private View mChart;
    private View mchart1;
    private View mchart2;
    private View mchart3;
    /**
     * overs1 holds the first team's overs and overs2 the second's; both start empty, and each
     * stays as it was when the response has a team count other than the ones addDataToView
     * handles.
     */
    private ArrayList<OversP> overs1 = new ArrayList<OversP>();
    private ArrayList<OversP> overs2 = new ArrayList<OversP>();
    ArrayList<OversP> overs = new ArrayList<OversP>();
    private String lasttotalrunsI;
    private String lasttotalrunsII;
    private String format;
    private int index = 0;
    private String match_id;
    /**
     * Number of Y-axis labels given to every chart renderer.
     */
    public static int ADDTO = 12;
    /**
     * Holds the first team's wicket renderer from the most recent openChart call.
     */
    XYMultipleSeriesRenderer multiRendererWicketsI;

    public CricketNewsHeaderView(Context context) {
        super(context);
        init(context);
    }

    public CricketNewsHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CricketNewsHeaderView(Context context, AttributeSet attrs, int defStyle, int res) {
        super(context, attrs, defStyle, res);
        init(context);
    }

    public CricketNewsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Does nothing, so a view built through these constructors shows no chart and never requests
     * data.
     */
    private void init(Context context) {
    }

    public CricketNewsHeaderView(Context context, String matchId, String startTime, String matchstatus) {
        super(context);
        init(context, matchId, startTime, matchstatus);
    }

    /**
     * Does all setup for the match constructor; chartContainer belongs to the inflated view, so a
     * chart drawn synchronously on the offline path is shown once that view is added below.
     */
    private void init(Context context, String matchId, String startTime, String matchstatus) {
        appContext = AppContext.getInstance();
        this.context = context;
        this.matchId = matchId;
        this.startTime = startTime;
        this.MATCH_STATUS = matchstatus;
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.graph_layout_ll, null);
        chartContainer = (FrameLayout) view.findViewById(R.id.chart);

        // Fixed chart height from the graph_height dimension; openChart applies it to
        // chartContainer after adding the charts.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.graph_height));

        summarycardgraphdb = SummaryCardDB.getInstance();

        // With a null match id nothing is requested and the frame stays empty.
        if (matchId != null) {
            updateGraph(matchId);
        }
        addView(view);
    }

    /**
     * Handles only id 14, the type that updateGraph sets on its request; any exception while
     * converting, storing or drawing, such as a non-numeric runs string, is logged and leaves the
     * previous chart in place.
     */
    @Override
    public void onResponse(Object response, int id) {

        switch (id) {
            case 14: {
                try {

                    overses = (GraphInfo) response;

                    if (overses != null) {
                        GraphInfoP summarycardgraphp_server = Util
                                .getcricketlist(overses);
                        if (summarycardgraphp_server != null) {
                            // The raw response is cached before drawing, so the offline path in
                            // addOfflineData can redraw this match later even if drawing fails
                            // now.
                            summarycardgraphdb.storeSummaryGraphData(matchId, overses,startTime);
                            Etag = summarycardgraphp_server.getEtag();
                            addDataToView(summarycardgraphp_server);
                        } else {
                            Log.w("CricketNewsHeaderView", "Overs data could not be converted for match " + matchId);
                        }
                    }
                } catch (Exception e) {
                    Log.e("CricketNewsHeaderView", "Could not draw the overs chart for match " + matchId, e);
                }
            }
            break;

        }

    }

    /**
     * A failed request changes nothing; cached data is used only when updateGraph finds no
     * network.
     */
    @Override
    public void onErrorResponse(VolleyError error, int id) {

    }

    /**
     * Copies the innings lists out of g for one or two teams and then calls openChart, which
     * rebuilds every chart from those fields.
     */
    private void addDataToView(GraphInfoP g) {

        teams = g.getListteams();
        if (teams.size() != 0 && teams.size() == 1) {

            overs1 = teams.get(0).getListovers();
        } else if (teams.size() != 0 && teams.size() == 2) {

            overs1 = teams.get(0).getListovers();
            overs2 = teams.get(1).getListovers();
        }

        for (int i = 0; i < teams.size(); i++) {

            String team_idnum = teams.get(i).getId();
            String team_name = teams.get(i).getName();
            String team_nickname = teams.get(i).getAlias();
            overs = teams.get(i).getListovers();
            for (int j = 0; j < overs.size(); j++) {
                String overnum = overs.get(j).getOverNum();
                String totalruns = overs.get(j).getTotalRuns();
                String wickets = overs.get(j).getWickets();

            }

        }

        openChart();

    }

    /**
     * A null result means nothing is cached for the match, and no chart is drawn.
     */
    private void addOfflineData(String matchId) {
        GraphInfo result = getOfflineObject(matchId);
        graphdatainfo = result;
        if (graphdatainfo != null) {

            graphInfoP1 = Util.getcricketlist(graphdatainfo);
            addDataToView(graphInfoP1);
        }

    }

    private GraphInfo getOfflineObject(String mId) {
        return summarycardgraphdb.getSummaryGraphObject(mId);

    }

    // Stacks the runs lines and wicket points of both innings as overlapping charts in one container
    private void openChart() {

        // New series are made on every draw so that points from an earlier call are not kept; X is
        // the zero-based over index and Y is that over's getTotalRuns parsed as a float.
        RunsSeriesI = new XYSeries("");
        WicketsSeriesI = new XYSeries("");

        RunsSeriesII = new XYSeries("");
        WicketsSeriesII = new XYSeries("");

        // A wicket dot is plotted for every over whose wickets string is not "0", at the same
        // height as the runs line: overs with totals "6", "14", "20" and wickets "0", "1", "0"
        // give line points (0,6), (1,14), (2,20) and one dot at (1,14).
        if (overs1.size() != 0) {
            for (int k = 0; k < overs1.size(); k++) {

                RunsSeriesI.add(k, Float.parseFloat((overs1.get(k).getTotalRuns())));
                if (!overs1.get(k).getWickets().equalsIgnoreCase("0")) {
                    WicketsSeriesI.add(k, Float.parseFloat(overs1.get(k).getTotalRuns()));
                }
            }
        }
        if (overs2.size() != 0) {
            for (int l = 0; l < overs2.size(); l++) {
                RunsSeriesII.add(l, Float.parseFloat((overs2.get(l).getTotalRuns())));
                if (!overs2.get(l).getWickets().equalsIgnoreCase("0")) {
                    WicketsSeriesII.add(l, Float.parseFloat(overs2.get(l).getTotalRuns()));
                }
            }
        }

        // Each series gets its own dataset so each can be drawn as its own chart with its own
        // renderer and chart type.
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

        XYMultipleSeriesDataset datasetWicket1 = new XYMultipleSeriesDataset();

        XYMultipleSeriesDataset dataset1 = new XYMultipleSeriesDataset();

        XYMultipleSeriesDataset datasetWicket2 = new XYMultipleSeriesDataset();

        // Adding the Runs obtained to the Runs series

        dataset.addSeries(RunsSeriesI);

        // Adding the wickets obtained to the wicket series

        datasetWicket1.addSeries(WicketsSeriesI);

        // Adding the Runs obtained to the Runs series

        dataset1.addSeries(RunsSeriesII);

        // Adding the wickets obtained to the wicket series

        datasetWicket2.addSeries(WicketsSeriesII);

        // The first team's runs-line color, reused for that team's name label in text1.
        XYSeriesRenderer renderer = new XYSeriesRenderer();
        renderer.setColor(Color.argb(255, 216, 229, 9));

        renderer.setLineWidth(6);
        renderer.setStroke(BasicStroke.SOLID);

        // Wicket renderers draw filled circles with zero line width, so the scatter charts show
        // dots only.
        XYSeriesRenderer renderer1 = new XYSeriesRenderer();

        renderer1.setColor(Color.argb(255, 255, 245, 104));

        renderer1.setFillPoints(true);
        renderer1.setLineWidth(0f);
        renderer1.setPointStyle(PointStyle.CIRCLE);
        renderer1.setPointStrokeWidth(2f);

        XYSeriesRenderer renderer2 = new XYSeriesRenderer();

        renderer2.setColor(Color.argb(255, 71, 176, 231));

        renderer2.setLineWidth(6);
        renderer2.setStroke(BasicStroke.SOLID);

        XYSeriesRenderer renderer3 = new XYSeriesRenderer();

        renderer3.setColor(Color.argb(255, 0, 174, 239));

        renderer3.setFillPoints(true);
        renderer3.setLineWidth(0f);
        renderer3.setPointStyle(PointStyle.CIRCLE);
        renderer3.setPointStrokeWidth(2f);

        // One multi-series renderer per chart; all four are configured the same way from the same
        // overs lists, so the stacked charts share axis ranges and their points line up.
        XYMultipleSeriesRenderer multiRendererRunsI = new XYMultipleSeriesRenderer();

        multiRendererWicketsI = new XYMultipleSeriesRenderer();

        XYMultipleSeriesRenderer multiRendererRunsII = new XYMultipleSeriesRenderer();

        XYMultipleSeriesRenderer multiRendererWicketsII = new XYMultipleSeriesRenderer();

        // Must run after the series are created, since it adds wicket annotations to
        // WicketsSeriesI and WicketsSeriesII.
        createXYMultipleseriesrender(multiRendererRunsI);
        createXYMultipleseriesrender(multiRendererWicketsI);
        createXYMultipleseriesrender(multiRendererRunsII);
        createXYMultipleseriesrender(multiRendererWicketsII);

        multiRendererRunsI.addSeriesRenderer(renderer);

        multiRendererWicketsI.addSeriesRenderer(renderer1);

        multiRendererRunsII.addSeriesRenderer(renderer2);

        multiRendererWicketsII.addSeriesRenderer(renderer3);

        chartContainer.setBackgroundColor(Color.parseColor("#000000"));

        LinearLayout ll = null;
        // Clears any earlier charts so a redraw replaces them rather than stacking on top of them.
        chartContainer.removeAllViews();

        params1 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        ll = new LinearLayout(context);
        ll.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        ll.setGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView text1 = new TextView(context);
        LinearLayout.LayoutParams tv_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        text1.setLayoutParams(tv_params);
        text1.setTextColor(Color.argb(255, 216, 229, 9));

        // Changed after setLayoutParams, which still takes effect because text1 holds this same
        // params object.
        tv_params.gravity = Gravity.RIGHT;

        appContext.setSemiBoldFont(text1);

        ll.addView(text1);

        TextView text2 = new TextView(context);
        LinearLayout.LayoutParams tv_params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        tv_params1.gravity = Gravity.RIGHT;

        text2.setLayoutParams(tv_params1);
        text2.setTextColor(Color.argb(255, 71, 176, 231));
        appContext.setSemiBoldFont(text2);
        // With one team only text1 is filled and text2 stays empty; with two teams, text1 gets the
        // first name and text2 the second.
        if (teams.size() == 1) {

            for (int i = 0; i < teams.size(); i++) {

                text1.setPadding(0, 5, 5, 5);
                text1.setText(teams.get(0).getName());
            }
        } else if (teams.size() == 2) {

            for (int i = 0; i < teams.size(); i++) {

                text1.setPadding(0, 2, 2, 2);
                text2.setPadding(0, 2, 2, 2);
                text1.setText(teams.get(0).getName());
                text2.setText(teams.get(1).getName());
            }

        }

        ll.addView(text2);
        ll.setLayoutParams(params1);

        // Cubic line charts with smoothness 0.4 for runs, and scatter charts for wicket dots.
        mChart = ChartFactory.getCubeLineChartView(context, dataset, multiRendererRunsI, .4f);

        mchart1 = ChartFactory.getScatterChartView(context, datasetWicket1, multiRendererWicketsI);

        mchart2 = ChartFactory.getCubeLineChartView(context, dataset1, multiRendererRunsII, .4f);

        mchart3 = ChartFactory.getScatterChartView(context, datasetWicket2, multiRendererWicketsII);

        // In a FrameLayout later children draw on top, so the order here is the stacking order:
        // first team's runs line, then the name labels, then its wicket dots, then the second
        // team's line and dots; the transparent renderer backgrounds let lower layers show
        // through.
        chartContainer.addView(mChart);
        chartContainer.addView(ll);
        chartContainer.addView(mchart1);

        chartContainer.addView(mchart2);
        chartContainer.addView(mchart3);

        chartContainer.setLayoutParams(params);

    }

    /**
     * Applies the shared axis, label and interaction settings, derives the axis ranges from the
     * innings lists, and annotates wicket overs; it runs once for each of the four renderers.
     */
    private void createXYMultipleseriesrender(XYMultipleSeriesRenderer multiRenderer) {

        multiRenderer.setXTitle("\n\n\nOvers");
        multiRenderer.setYTitle("Runs");

        multiRenderer.setAxisTitleTextSize(getResources().getDimension(R.dimen.tendp));
        multiRenderer.setLabelsTextSize(getResources().getDimension(R.dimen.tendp));

        multiRenderer.setYLabelsPadding(getResources().getDimension(R.dimen.threedp));
        multiRenderer.setXLabelsPadding(getResources().getDimension(R.dimen.threedp));

        // Zoom, pan and clicks are all turned off so the chart is a static picture.
        multiRenderer.setZoomButtonsVisible(false);
        multiRenderer.setPanEnabled(false, false);
        multiRenderer.setClickEnabled(false);

        multiRenderer.setZoomEnabled(false, false);
        multiRenderer.setShowGridY(false);
        multiRenderer.setShowLabels(true);
        multiRenderer.setShowGridX(false);
        multiRenderer.setFitLegend(false);
        multiRenderer.setShowLegend(false);

        multiRenderer.setZoomEnabled(false);
        multiRenderer.setExternalZoomEnabled(false);
        multiRenderer.setAntialiasing(true);
        multiRenderer.setInScroll(true);
        multiRenderer.setXLabelsAlign(Paint.Align.CENTER);
        multiRenderer.setYLabelsAlign(Paint.Align.RIGHT);
        multiRenderer.setTextTypeface("sans_serif", Typeface.NORMAL);

        // format ends up as the last over's format; when overs1 is empty it keeps the value from
        // the previous call, which is null at first, and the literal-first comparisons below
        // accept that.
        for (int i = 0; i < overs1.size(); i++) {
            format = overs1.get(i).getFormat();
        }
        // T20: X runs to 20 overs with about one label per two overs, and a floor of 2; for
        // example, 14 overs give 7 labels and 1 over gives 2.
        if ("T20".equalsIgnoreCase(format)) {
            multiRenderer.setXAxisMax(20);
            if (overs1.size() < 2) {
                multiRenderer.setXLabels(2);
            } else {
                multiRenderer.setXLabels(overs1.size() / 2);
            }
        }
        // ODI: X runs to 50 overs with one label per four overs, so 37 overs give 9 labels and
        // fewer than 4 overs give 0.
        if ("ODI".equalsIgnoreCase(format)) {
            multiRenderer.setXAxisMax(50);
            multiRenderer.setXLabels(overs1.size() / 4);
        }
        // Test: X runs to 250 overs with 10 labels; the Y maximum set here can be overwritten by
        // the team-count rules further down.
        if ("Test".equalsIgnoreCase(format)) {

            if (overs1.size() > overs2.size()) {
                multiRenderer.setYAxisMax(Integer.parseInt(overs1.get(index).getTotalRuns()) + 50);
            }
            multiRenderer.setXLabels(10);
            multiRenderer.setXAxisMax(250);
        }
        // A null format makes the call below throw, and the empty catch skips this Test
        // adjustment.
        try {
            // When the second team has more overs, the Y maximum is the larger final total plus
            // 50; each loop leaves the last over's value, so final totals 310 and 280 give a Y
            // maximum of 360.
            if (format.equalsIgnoreCase("Test") && overs2.size() > overs1.size()) {

                for (int i = 0; i < overs2.size(); i++) {

                    lasttotalrunsII = overs2.get(i).getTotalRuns();
                }

                for (int i = 0; i < overs1.size(); i++) {

                    lasttotalrunsI = overs1.get(i).getTotalRuns();
                }
                if (Integer.parseInt(lasttotalrunsII) > (Integer.parseInt(lasttotalrunsI))) {

                    for (int i = 0; i < overs2.size(); i++) {

                        multiRenderer.setYAxisMax(Integer.parseInt(overs2.get(i).getTotalRuns()) + 50);
                        multiRenderer.setXLabels(10);
                        multiRenderer.setXAxisMax(250);

                    }
                } else {
                    for (int i = 0; i < overs1.size(); i++) {

                        multiRenderer.setYAxisMax(Integer.parseInt(overs1.get(i).getTotalRuns()) + 50);
                        multiRenderer.setXLabels(10);
                        multiRenderer.setXAxisMax(250);

                    }
                }
            }
        } catch (Exception e) {

        }
        // These rules run last, so for one or two teams they decide the final Y maximum from the
        // last over's total of the longer innings, or of overs1 when both are equal; a completed
        // match adds 15 and any other status 50, so a last total of 187 gives 202 or 237.
        if (teams.size() == 1 && teams.size() != 0) {
            for (int i = 0; i < overs1.size(); i++) {

                if (MATCH_STATUS.equalsIgnoreCase("completed")) {
                    multiRenderer.setYAxisMax(Integer.parseInt(overs1.get(i).getTotalRuns()) + 15);
                } else {
                    multiRenderer.setYAxisMax(Integer.parseInt(overs1.get(i).getTotalRuns()) + 50);
                }

            }
        }

        if (teams.size() == 2 && overs1.size() > overs2.size() && teams.size() != 0) {

            for (int i = 0; i < overs1.size(); i++) {

                if (MATCH_STATUS.equalsIgnoreCase("completed")) {
                    multiRenderer.setYAxisMax(Integer.parseInt(overs1.get(i).getTotalRuns()) + 15);
                } else {
                    multiRenderer.setYAxisMax(Integer.parseInt(overs1.get(i).getTotalRuns()) + 50);
                }
            }
        }
        if (teams.size() == 2 && overs2.size() > overs1.size() && teams.size() != 0) {

            for (int i = 0; i < overs2.size(); i++) {

                if (MATCH_STATUS.equalsIgnoreCase("completed")) {
                    multiRenderer.setYAxisMax(Integer.parseInt(overs2.get(i).getTotalRuns()) + 15);
                } else {
                    multiRenderer.setYAxisMax(Integer.parseInt(overs2.get(i).getTotalRuns()) + 50);
                }
            }

        }
        if (teams.size() == 2 && overs2.size() == overs1.size() && teams.size() != 0) {

            for (int i = 0; i < overs2.size(); i++) {

                if (MATCH_STATUS.equalsIgnoreCase("completed")) {
                    multiRenderer.setYAxisMax(Integer.parseInt(overs1.get(i).getTotalRuns()) + 15);
                } else {
                    multiRenderer.setYAxisMax(Integer.parseInt(overs1.get(i).getTotalRuns()) + 50);
                }

            }

        }

        // Both axes start at zero whatever the data.
        multiRenderer.setYLabels(ADDTO);
        multiRenderer.setXAxisMin(0);
        multiRenderer.setYAxisMin(0);

        // The transparent background lets the stacked charts show through each other while the
        // margins take the transparent_background color.
        multiRenderer.setBackgroundColor(Color.TRANSPARENT);
        multiRenderer.setMarginsColor(getResources().getColor(R.color.transparent_background));

        multiRenderer.setApplyBackgroundColor(true);
        multiRenderer.setScale(2f);

        // Overs with 2 to 6 wickets get a label such as "3W"; one wicket gets a dot but no label,
        // and more than six get neither.
        if (overs1.size() != 0) {
            for (int j = 0; j < overs1.size(); j++) {

                // First-team labels sit 7 runs above the point: over 9 with total "64" and wickets
                // "3" gets "3W" at (9, 71).
                if (overs1.get(j).getWickets().equalsIgnoreCase("2")) {
                    WicketsSeriesI.addAnnotation("2W", j, Double.valueOf(overs1.get(j).getTotalRuns()) + 7);
                } else if (overs1.get(j).getWickets().equalsIgnoreCase("3")) {
                    WicketsSeriesI.addAnnotation("3W", j, Double.valueOf(overs1.get(j).getTotalRuns()) + 7);
                } else if (overs1.get(j).getWickets().equalsIgnoreCase("4")) {
                    WicketsSeriesI.addAnnotation("4W", j, Double.valueOf(overs1.get(j).getTotalRuns()) + 7);
                } else if (overs1.get(j).getWickets().equalsIgnoreCase("5")) {
                    WicketsSeriesI.addAnnotation("5W", j, Double.valueOf(overs1.get(j).getTotalRuns()) + 7);
                } else if (overs1.get(j).getWickets().equalsIgnoreCase("6")) {
                    WicketsSeriesI.addAnnotation("6W", j, Double.valueOf(overs1.get(j).getTotalRuns()) + 7);
                }

            }
        }

        // Second-team labels sit 7 runs below the point, so they are less likely to overlap the
        // first team's labels above.
        if (overs2.size() != 0) {
            for (int j = 0; j < overs2.size(); j++) {
                if (overs2.get(j).getWickets().equalsIgnoreCase("2")) {
                    WicketsSeriesII.addAnnotation("2W", j,

                            Double.valueOf(overs2.get(j).getTotalRuns()) - 7);
                } else if (overs2.get(j).getWickets().equalsIgnoreCase("3")) {
                    WicketsSeriesII.addAnnotation("3W", j,

                            Double.valueOf(overs2.get(j).getTotalRuns()) - 7);
                } else if (overs2.get(j).getWickets().equalsIgnoreCase("4")) {
                    WicketsSeriesII.addAnnotation("4W", j,

                            Double.valueOf(overs2.get(j).getTotalRuns()) - 7);
                } else if (overs2.get(j).getWickets().equalsIgnoreCase("5")) {
                    WicketsSeriesII.addAnnotation("5W", j,

                            Double.valueOf(overs2.get(j).getTotalRuns()) - 7);
                } else if (overs2.get(j).getWickets().equalsIgnoreCase("6")) {
                    WicketsSeriesII.addAnnotation("6W", j,

                            Double.valueOf(overs2.get(j).getTotalRuns()) - 7);
                }

            }
        }

        multiRenderer.setPointSize(9f);

        // achartengine reads the margins in the order top, left, bottom, right.
        multiRenderer.setMargins(new int[]{(int) getResources().getDimension(R.dimen.margin_xlarge), (int) getResources().getDimension(R.dimen.margin_xxxlarge), (int) getResources().getDimension(R.dimen.margin_xlarge), (int) getResources().getDimension(R.dimen.margin_normal)});

    }

    /**
     * Chooses between the network request and the cached copy; both paths end in addDataToView.
     */
    private void updateGraph(String matchid) {

        // The request asks for GraphInfo and is tagged with type 14, which is the id that
        // onResponse checks before drawing.
        if (Util.isConnectedToNetwork(context)) {
            String graphsurl = "https://api.cricketfeed.example/ndadrest/restapi/cricket/overstats/" + matchid + "?etag=" + Etag + "&" + Util.getDefaultParamsOld();
            ResponseHandler responseHandler = new ResponseHandler(context);
            responseHandler.setClazz(GraphInfo.class);
            responseHandler.setListener(this);
            responseHandler.setType(14);

            responseHandler.makeRequest(graphsurl);

        } else {
            // Offline the cache is used without any request, and nothing is drawn if the match was
            // never stored.
            addOfflineData(matchid);
        }

    }

}
