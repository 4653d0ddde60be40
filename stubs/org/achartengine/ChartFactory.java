// Stand-in for AChartEngine (not served by any registry): makes chart views (blank: no chart renderer here).
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public final class ChartFactory {

    private ChartFactory() {
    }

    public static GraphicalView getCubeLineChartView(Context context, XYMultipleSeriesDataset dataset,
                                                     XYMultipleSeriesRenderer renderer, float smoothness) {
        return new GraphicalView(context);
    }

    public static GraphicalView getScatterChartView(Context context, XYMultipleSeriesDataset dataset,
                                                    XYMultipleSeriesRenderer renderer) {
        return new GraphicalView(context);
    }
}
