// Stand-in for AChartEngine (not served by any registry): a series of x/y points with text annotations.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {

    private final String title;
    private final List<double[]> points = new ArrayList<>();
    private final List<String> annotations = new ArrayList<>();

    public XYSeries(String title) {
        this.title = title;
    }

    public synchronized void add(double x, double y) {
        points.add(new double[]{x, y});
    }

    public void addAnnotation(String text, double x, double y) {
        annotations.add(text);
    }
}
