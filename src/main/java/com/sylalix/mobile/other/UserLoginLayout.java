/*
 * Lets UserLogin tell the hosting screen to show its logged-in or logged-out state.
 */
package com.sylalix.mobile.other;

public interface UserLoginLayout {
	
	public void userLoginLayout(boolean isLoggedin);
	
	public void userLogoutLayout(boolean login);

}
