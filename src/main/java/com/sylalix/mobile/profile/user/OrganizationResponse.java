/*
 * Wraps one server reply for the organization list: the entries under the JSON key "list", plus
 * etag and nextBatchId strings. Of these, OrgSearchActivity reads only the list. As a Parcelable
 * it writes and reads etag, then nextBatchId, then the list, in that order.
 */
package com.sylalix.mobile.profile.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrganizationResponse implements Parcelable {

    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;
    @Expose
    @SerializedName("list")
    private List<Organization> organization;

    public OrganizationResponse() {
    }

    public String getEtag() {
        return etag;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public List<Organization> getOrganization() {
        return organization;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public void setOrganization(List<Organization> organization) {
        this.organization = organization;
    }

    @Override
    public String toString() {
        return "OrganizationResponse{" +
                "etag='" + etag + '\'' +
                ", nextBatchId='" + nextBatchId + '\'' +
                ", organization=" + organization +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.etag);
        dest.writeString(this.nextBatchId);
        // Each entry is written by Organization.writeToParcel. A null list is written as -1 and
        // comes back as null from createTypedArrayList.
        dest.writeTypedList(this.organization);
    }

    protected OrganizationResponse(Parcel in) {
        this.etag = in.readString();
        this.nextBatchId = in.readString();
        // Organization.CREATOR rebuilds each entry into a new ArrayList.
        this.organization = in.createTypedArrayList(Organization.CREATOR);
    }

    public static final Parcelable.Creator<OrganizationResponse> CREATOR = new Parcelable.Creator<OrganizationResponse>() {
        @Override
        public OrganizationResponse createFromParcel(Parcel source) {
            return new OrganizationResponse(source);
        }

        @Override
        public OrganizationResponse[] newArray(int size) {
            return new OrganizationResponse[size];
        }
    };
}
