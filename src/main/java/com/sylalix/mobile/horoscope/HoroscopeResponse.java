/*
 * Serializable holder for the horoscope reply: the array of signs plus error, success and no-data
 * messages and an etag. Fields are public and also exposed through getters and setters;
 * HoroscopeActivity reads only the items.
 */
package com.sylalix.mobile.horoscope;

import java.io.Serializable;

public class HoroscopeResponse implements Serializable {

    public String errorMsg;
    public String etag;
    public ZodiacSign[] items;
    public String noDataMsg;
    public String successMsg;
    /**
     * Fixed so serialized instances stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    public String getErrorMsg() {
        return errorMsg;
    }


    public String getEtag() {
        return etag;
    }


    /**
     * Can be null when the reply has no items, which HoroscopeActivity checks before building its
     * adapter.
     */
    public ZodiacSign[] getItems() {
        return items;
    }


    public String getNoDataMsg() {
        return noDataMsg;
    }


    public String getSuccessMsg() {
        return successMsg;
    }


    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }


    public void setEtag(String etag) {
        this.etag = etag;
    }


    public void setItems(ZodiacSign[] items) {
        this.items = items;
    }


    public void setNoDataMsg(String noDataMsg) {
        this.noDataMsg = noDataMsg;
    }


    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }
}
