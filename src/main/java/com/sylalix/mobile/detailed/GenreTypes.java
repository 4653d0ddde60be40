/*
 * Serializable holder for a GenreLabel array; setLabels stores the given array reference directly.
 */
package com.sylalix.mobile.detailed;

import java.io.Serializable;

public class GenreTypes implements Serializable {
    private GenreLabel[] labels;

    public GenreLabel[] getLabels() {
        return labels;
    }

    public void setLabels(GenreLabel[] labels) {
        this.labels = labels;
    }
}
