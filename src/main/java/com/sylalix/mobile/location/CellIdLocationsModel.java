/*
 * Data model for a device's cellular context: radio type, carrier, a considerIp value, the home
 * country and network codes, and a list of cell towers. Every value is a String except the tower
 * list, which starts as an empty ArrayList so callers can add towers without creating one. The
 * getters and setters only read or assign fields.
 */
package com.sylalix.mobile.location;

import java.util.ArrayList;
import java.util.List;

public class CellIdLocationsModel {
	public String radioType;
	public String carrier;
	public String considerIp;
	public String homeMobileCountryCode;
	public String homeMobileNetworkCode;
	public List<CellTowersModel> cellTowers = new ArrayList<CellTowersModel>();
	public String getRadioType() {
		return radioType;
	}
	public void setRadioType(String radioType) {
		this.radioType = radioType;
	}
	public String getCarrier() {
		return carrier;
	}
	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}
	public String getConsiderIp() {
		return considerIp;
	}
	public void setConsiderIp(String considerIp) {
		this.considerIp = considerIp;
	}
	public String getHomeMobileCountryCode() {
		return homeMobileCountryCode;
	}
	public void setHomeMobileCountryCode(String homeMobileCountryCode) {
		this.homeMobileCountryCode = homeMobileCountryCode;
	}
	public String getHomeMobileNetworkCode() {
		return homeMobileNetworkCode;
	}
	public void setHomeMobileNetworkCode(String homeMobileNetworkCode) {
		this.homeMobileNetworkCode = homeMobileNetworkCode;
	}
	public List<CellTowersModel> getCellTowers() {
		return cellTowers;
	}
	public void setCellTowers(List<CellTowersModel> cellTowers) {
		this.cellTowers = cellTowers;
	}


}
