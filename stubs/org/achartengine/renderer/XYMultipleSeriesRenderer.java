// Stand-in for AChartEngine (not served by any registry): how a chart is drawn (nothing is drawn here, so the settings are accepted and dropped).
package org.achartengine.renderer;

import android.graphics.Paint;

/**
 * Every setter here has an empty body and no field exists, so no argument is checked or kept,
 * unlike AChartEngine, whose renderer holds these settings for drawing.
 */
public class XYMultipleSeriesRenderer {

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
    }

    public void setXTitle(String title) {
    }

    public void setYTitle(String title) {
    }

    public void setAxisTitleTextSize(float textSize) {
    }

    public void setLabelsTextSize(float textSize) {
    }

    public void setXLabelsPadding(float padding) {
    }

    public void setYLabelsPadding(float padding) {
    }

    public void setZoomButtonsVisible(boolean visible) {
    }

    public void setPanEnabled(boolean enabledX, boolean enabledY) {
    }

    public void setClickEnabled(boolean enabled) {
    }

    public void setZoomEnabled(boolean enabledX, boolean enabledY) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setExternalZoomEnabled(boolean enabled) {
    }

    public void setShowGridX(boolean showGrid) {
    }

    public void setShowGridY(boolean showGrid) {
    }

    public void setShowLabels(boolean showLabels) {
    }

    public void setFitLegend(boolean fit) {
    }

    public void setShowLegend(boolean showLegend) {
    }

    public void setAntialiasing(boolean antialiasing) {
    }

    public void setInScroll(boolean inScroll) {
    }

    public void setXLabelsAlign(Paint.Align align) {
    }

    public void setYLabelsAlign(Paint.Align align) {
    }

    public void setTextTypeface(String typefaceName, int style) {
    }

    public void setXAxisMin(double min) {
    }

    public void setXAxisMax(double max) {
    }

    public void setYAxisMin(double min) {
    }

    public void setYAxisMax(double max) {
    }

    public void setXLabels(int labels) {
    }

    public void setYLabels(int labels) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setMarginsColor(int color) {
    }

    public void setApplyBackgroundColor(boolean apply) {
    }

    public void setScale(float scale) {
    }

    public void setPointSize(float size) {
    }

    public void setMargins(int[] margins) {
    }
}
