package com.sylalix.mobile.appbase;

import android.app.Application;

/**
 * What Kotlin sees of the class that Hilt's processor generates for AppContext. kotlinc runs before javac and its
 * processors, so this signature is on kotlinc's source path only; javac compiles the generated class.
 */
public abstract class Hilt_AppContext extends Application {
}
