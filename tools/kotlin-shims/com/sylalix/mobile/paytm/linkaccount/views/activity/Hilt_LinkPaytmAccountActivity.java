package com.sylalix.mobile.paytm.linkaccount.views.activity;

import androidx.appcompat.app.AppCompatActivity;

/** What Kotlin sees of the class that Hilt's processor generates for LinkPaytmAccountActivity (see Hilt_AppContext). */
public abstract class Hilt_LinkPaytmAccountActivity extends AppCompatActivity {
}
