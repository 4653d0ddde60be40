/*
 * Hilt entry point, installed in the singleton component, through which that component injects the
 * fields of an AppContext.
 */
package com.sylalix.mobile.appbase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = AppContext.class
)
@GeneratedEntryPoint
public interface AppContext_GeneratedInjector {
  void injectAppContext(AppContext appContext);
}
