/*
 * Holds a space id plus optional constituency, district and state ids as a plain data object with
 * getters and setters and no view logic.
 */
package com.sylalix.mobile.space.industry.viewholders;

public class SpaceCompanyCarouselViewHolder {

    public String constituencyId;
    public String districtId;
    public String stateId;
    private String spaceId;

    /**
     * Leaves constituencyId, districtId and stateId null until their setters are called.
     */
    public SpaceCompanyCarouselViewHolder(String spaceId){
        this.spaceId = spaceId;
    }

    /**
     * Sets all four ids at once. Any of them may be null, since nothing here checks them.
     */
    public SpaceCompanyCarouselViewHolder(String spaceId, String constituencyId, String districtId, String stateId){
        this.spaceId = spaceId;
        this.constituencyId = constituencyId;
        this.districtId = districtId;
        this.stateId = stateId;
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
