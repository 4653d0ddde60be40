/*
 * Value holder for an installed app's display name, package name and install timestamp, all of
 * which can be replaced through setters.
 */
package com.sylalix.mobile.other;

public class ExternalApp {

    private String name;
    private String packageName;
    private long installTs;

    /**
     * The values are stored as given, with no validation, so null names are kept.
     */
    public ExternalApp(String name, String packageName, long installTs) {
        this.name = name;
        this.packageName = packageName;
        this.installTs = installTs;
    }

    public long getInstallTs() {
        return installTs;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setInstallTs(long installTs) {
        this.installTs = installTs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
