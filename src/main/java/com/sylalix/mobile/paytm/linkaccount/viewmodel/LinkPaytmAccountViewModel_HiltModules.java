// Hilt's view-model modules for LinkPaytmAccountViewModel, which Hilt's processor makes from @HiltViewModel when it runs over Kotlin (kapt); this build runs it over the Java sources only.
package com.sylalix.mobile.paytm.linkaccount.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LinkPaytmAccountViewModel_HiltModules {

    private LinkPaytmAccountViewModel_HiltModules() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {

        @Binds
        @IntoMap
        @LazyClassKey(LinkPaytmAccountViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(LinkPaytmAccountViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(LinkPaytmAccountViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
