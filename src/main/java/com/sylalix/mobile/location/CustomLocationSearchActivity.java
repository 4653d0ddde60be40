package com.sylalix.mobile.location;

/**
 * The place search that profile editing opens; it is GoogleLocationSearchActivity, which returns
 * the picked LocationsModel as the "location" extra with RESULT_OK.
 */
public class CustomLocationSearchActivity extends GoogleLocationSearchActivity {
}
