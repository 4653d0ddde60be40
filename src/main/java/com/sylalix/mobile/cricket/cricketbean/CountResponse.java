/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.sylalix.mobile.cricket.cricketbean;

public class CountResponse {
}
