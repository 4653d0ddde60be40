/*
 * Holds one named group for the expandable list: its display name and the EpapersDetailedModel
 * entries beneath it, both of which may be null and are read by EpaperDetailedAdapter.
 */
package com.sylalix.mobile.epaper.model;

import java.util.List;

public class EpaperSubEdition {

    private String editionName;
    private List<EpapersDetailedModel> epapersDetailedModels;

    public String getEditionName() {
        return editionName;
    }

    public void setEditionName(String editionName) {
        this.editionName = editionName;
    }

    public List<EpapersDetailedModel> getEpapersDetailedModels() {
        return epapersDetailedModels;
    }

    public void setEpapersDetailedModels(List<EpapersDetailedModel> epapersDetailedModels) {
        this.epapersDetailedModels = epapersDetailedModels;
    }
}
