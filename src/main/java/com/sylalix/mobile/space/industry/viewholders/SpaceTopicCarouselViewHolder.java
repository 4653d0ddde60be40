/*
 * A plain mutable value object with no view logic, holding the identifiers of a space, company and
 * product plus optional constituency, district and state identifiers. The three-argument
 * constructor leaves the three location identifiers null, and the six-argument one sets them all.
 * The location fields are public and also have getters and setters, so callers can change them
 * either way.
 */
package com.sylalix.mobile.space.industry.viewholders;

public class SpaceTopicCarouselViewHolder {
    /**
     * None of these fields is checked for null; they hold whatever a constructor or setter was
     * given.
     */
    private String productId;
    private String spaceId;
    private String companyId;
    public String constituencyId;
    public String districtId;
    public String stateId;

    public SpaceTopicCarouselViewHolder(String spaceId, String companyId, String productId) {
        this.spaceId = spaceId;
        this.companyId = companyId;
        this.productId = productId;
    }

    /**
     * Same as the three-argument form, but it also sets the three location identifiers.
     */
    public SpaceTopicCarouselViewHolder(String spaceId, String companyId, String productId,
                                        String constituencyId, String districtId, String stateId) {
        this.spaceId = spaceId;
        this.companyId = companyId;
        this.productId = productId;
        this.constituencyId = constituencyId;
        this.districtId = districtId;
        this.stateId = stateId;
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

    public String getProductId() {
        return productId;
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

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }
}
