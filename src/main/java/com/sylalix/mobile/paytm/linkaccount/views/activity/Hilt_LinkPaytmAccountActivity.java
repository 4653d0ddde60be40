/*
 * Hilt base class the real activity extends: it lazily builds the activity's component manager and
 * injects the activity's fields once, as soon as its context becomes available. inject casts the
 * generated component to the generated injector interface, and the default ViewModel factory is
 * wrapped so Hilt view models come from the component.
 */
package com.sylalix.mobile.paytm.linkaccount.views.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LinkPaytmAccountActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile with the lock below for double-checked creation, so another thread never sees a
   * half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_LinkPaytmAccountActivity() {
    _initHiltInternal();
  }

  Hilt_LinkPaytmAccountActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Context-available listeners fire at the start of onCreate, so fields are set before subclass
    // code after super.onCreate runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag makes repeated calls do nothing, so fields are injected once per instance.
    if (!injected) {
      injected = true;
      ((LinkPaytmAccountActivity_GeneratedInjector) generatedComponent()).injectLinkPaytmAccountActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
