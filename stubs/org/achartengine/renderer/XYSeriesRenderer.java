// Stand-in for AChartEngine (not served by any registry): how one series is drawn (nothing is drawn here, so the settings are accepted and dropped).
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {

    public void setColor(int color) {
    }

    public void setLineWidth(float lineWidth) {
    }

    public void setStroke(BasicStroke stroke) {
    }

    public void setFillPoints(boolean fill) {
    }

    public void setPointStyle(PointStyle style) {
    }

    public void setPointStrokeWidth(float width) {
    }
}
