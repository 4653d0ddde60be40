// Stand-in for AChartEngine (not served by any registry): a line stroke.
package org.achartengine.renderer;

public final class BasicStroke {

    public static final BasicStroke SOLID = new BasicStroke();

    private BasicStroke() {
    }
}
