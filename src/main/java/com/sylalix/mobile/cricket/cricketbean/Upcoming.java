/*
 * Bean for an entry with an id, name, type and start and end dates. The dates are kept as plain
 * strings, and no parsing happens here.
 */
package com.sylalix.mobile.cricket.cricketbean;

public class Upcoming {
    private String id;
    private String name;
    /**
     * Stored as received; any parsing or formatting is left to the code that displays it.
     */
    private String startDt;
    private String endDt;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartDt() {
        return startDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public String getEndDt() {
        return endDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
