/*
 * Five public String fields, each with a getter and setter that only read or assign it. Callers
 * may use the fields or the accessors interchangeably, since no check, default or conversion
 * happens on either path, and every field starts null until set.
 */
package com.sylalix.mobile.location;

/**
 * One visible cell tower, as sent in the "cellId" payload. Every value is kept as a string.
 */
public class CellTowersModel {
	public String cellId;
	public String locationAreaCode;
	public String mobileCountryCode;
	public String mobileNetworkCode;
	public String signalStrength;

	public String getCellId() {
		return cellId;
	}
	public void setCellId(String cellId) {
		this.cellId = cellId;
	}
	public String getLocationAreaCode() {
		return locationAreaCode;
	}
	public void setLocationAreaCode(String locationAreaCode) {
		this.locationAreaCode = locationAreaCode;
	}
	public String getMobileCountryCode() {
		return mobileCountryCode;
	}
	public void setMobileCountryCode(String mobileCountryCode) {
		this.mobileCountryCode = mobileCountryCode;
	}
	public String getMobileNetworkCode() {
		return mobileNetworkCode;
	}
	public void setMobileNetworkCode(String mobileNetworkCode) {
		this.mobileNetworkCode = mobileNetworkCode;
	}
	public String getSignalStrength() {
		return signalStrength;
	}
	public void setSignalStrength(String signalStrength) {
		this.signalStrength = signalStrength;
	}
}
