// Stand-in for Firebase App Indexing (firebase-appindexing, not served by any registry): an item to put in the on-device index.
package com.google.firebase.appindexing;

import com.google.firebase.appindexing.builders.IndexableBuilder;

public interface Indexable {

    final class Builder extends IndexableBuilder<Builder> {
        public Builder() {
            super("Thing");
        }
    }
}
