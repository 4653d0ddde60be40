/*
 * Holds a space id and a company id, plus optional constituency, district and state ids, as a
 * plain data object with getters and setters and no view logic.
 */
package com.sylalix.mobile.space.industry.viewholders;

public class SpaceProductCarouselViewHolder {

    private String spaceId;
    public String constituencyId;
    public String districtId;
    public String stateId;
    private String companyId;

    /**
     * Sets only the space and company ids. The three location ids stay null until their setters
     * are called.
     */
    public SpaceProductCarouselViewHolder(String spaceId, String compayId) {
        this.spaceId = spaceId;
        this.companyId = compayId;
    }

    /**
     * Sets all five ids at once, with no checks, so any of them may be null.
     */
    public SpaceProductCarouselViewHolder(String spaceId, String compayId, String constituencyId, String districtId, String stateId) {
        this.spaceId = spaceId;
        this.companyId = compayId;
        this.constituencyId = constituencyId;
        this.districtId = districtId;
        this.stateId = stateId;
    }

    /**
     * Leaves every id null. Callers must use the setters before reading any value.
     */
    public SpaceProductCarouselViewHolder() {

    }

    public String getCompanyId() {
        return companyId;
    }

    public String getConstituencyId() {
        return constituencyId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setConstituencyId(String constituencyId) {
        this.constituencyId = constituencyId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

}
