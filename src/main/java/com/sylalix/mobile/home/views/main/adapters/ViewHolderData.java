/*
 * Holds the data for one view-holder item: a CommunityPost plus channel, company, industry,
 * product and aspect strings. There is no constructor that takes values, so every field starts as
 * null until its setter is called.
 */
package com.sylalix.mobile.home.views.main.adapters;

import com.sylalix.mobile.community.model.CommunityPost;

public class ViewHolderData {
    /**
     * The setters accept any value, including null or empty strings, and nothing here checks or
     * links the fields to each other.
     */
    private String channel;
    private CommunityPost post;
    private String company;
    private String industry;
    private String product;
    private String aspect;


    public String getAspect() {
        return aspect;
    }

    public String getChannel() {
        return channel;
    }

    public String getCompany() {
        return company;
    }

    public String getIndustry() {
        return industry;
    }

    public CommunityPost getPost() {
        return post;
    }

    public String getProduct() {
        return product;
    }

    public void setAspect(String aspect) {
        this.aspect = aspect;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setPost(CommunityPost post) {
        this.post = post;
    }

    public void setProduct(String product) {
        this.product = product;
    }
}
