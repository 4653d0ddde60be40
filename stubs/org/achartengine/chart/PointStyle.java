// Stand-in for AChartEngine (not served by any registry): the shape of a series' points.
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE
}
