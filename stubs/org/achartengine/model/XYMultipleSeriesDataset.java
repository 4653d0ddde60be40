// Stand-in for AChartEngine (not served by any registry): the series shown in one chart.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {

    private final List<XYSeries> series = new ArrayList<>();

    public synchronized void addSeries(XYSeries xySeries) {
        series.add(xySeries);
    }
}
