/*
 * Holds a signed-in user's member data, token and user id, read by Gson from the JSON keys member,
 * token and userId, and passed between Android components as a Parcelable.
 */
package com.sylalix.mobile.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorizedUser implements Parcelable{

	@Expose
	@SerializedName("member")
	private Member member;

	@Expose
	@SerializedName("token")
	private String token;

	@Expose
	@SerializedName("userId")
	private String userId;

	
	public Member getMember() {
		return member;
	}
	public String getToken() {
		return token;
	}
	public String getUserId() {
		return userId;
	}
	
	public void setMember(Member member) {
		this.member = member;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order token, userId, member must match the read order in createFromParcel;
		// writeValue records each value's type, so null values survive the round trip.
		out.writeValue(token);
		out.writeValue(userId);
		out.writeValue(member);
	}
	public static final Parcelable.Creator<AuthorizedUser> CREATOR = new Parcelable.Creator<AuthorizedUser>() {
		@Override
		public AuthorizedUser createFromParcel(Parcel in) {
			AuthorizedUser instance = new AuthorizedUser();
			instance.token = ((String) in.readValue((String.class.getClassLoader())));
			instance.userId = ((String) in.readValue((String.class.getClassLoader())));
			instance.member = ((Member) in.readValue((Member.class.getClassLoader())));
			return instance;
		}

		@Override
		public AuthorizedUser[] newArray(int size) {
			// Clamps a negative size to zero so the array creation does not throw.
			return new AuthorizedUser[Math.max(size, 0)];
		}
	};
}
