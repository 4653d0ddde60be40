/*
 * The activity component implements this entry point; the Hilt base activity casts its component
 * to it and calls the method to inject the activity's fields.
 */
package com.sylalix.mobile.paytm.linkaccount.views.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LinkPaytmAccountActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LinkPaytmAccountActivity_GeneratedInjector {
  void injectLinkPaytmAccountActivity(LinkPaytmAccountActivity linkPaytmAccountActivity);
}
