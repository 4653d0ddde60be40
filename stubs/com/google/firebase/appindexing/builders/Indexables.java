// Stand-in for Firebase App Indexing (firebase-appindexing, not served by any registry): factory of Indexable builders.
package com.google.firebase.appindexing.builders;

public final class Indexables {

    private Indexables() {
    }

    public static NoteDigitalDocumentBuilder noteDigitalDocumentBuilder() {
        return new NoteDigitalDocumentBuilder();
    }
}
