// Stand-in for Firebase App Indexing (firebase-appindexing, not served by any registry): factory of user actions.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {

    private Actions() {
    }

    public static Action newView(final String name, final String url) {
        return new Action() {
            @Override
            public String toString() {
                return "ViewAction(" + name + ", " + url + ")";
            }
        };
    }
}
