// Stand-in for Firebase App Indexing (firebase-appindexing, not served by any registry): a user action on an indexed item.
package com.google.firebase.appindexing;

public interface Action {
}
