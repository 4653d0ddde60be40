package com.sylalix.mobile.space.industry.viewholders;

/**
 * Feed item that asks for a carousel of the competitors of the product with this id.
 */
public class SpaceProductCompetitorsCarouselViewHolder {

    private String productId;

    public SpaceProductCompetitorsCarouselViewHolder(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
