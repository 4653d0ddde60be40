/*
 * An empty subclass of BaseActivity that adds no behaviour.
 */
package com.sylalix.mobile.cricket.cricketviews;

import com.sylalix.mobile.BaseActivity;

public class LivePreviousActivity extends BaseActivity {
}
