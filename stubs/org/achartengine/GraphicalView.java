// Stand-in for AChartEngine (not served by any registry): the chart view; charts are not rendered, so it stays blank.
package org.achartengine;

import android.content.Context;
import android.view.View;

public class GraphicalView extends View {

    GraphicalView(Context context) {
        super(context);
    }
}
