// Stand-in for Firebase App Indexing (firebase-appindexing, not served by any registry): builder of a note document.
package com.google.firebase.appindexing.builders;

public final class NoteDigitalDocumentBuilder extends IndexableBuilder<NoteDigitalDocumentBuilder> {

    NoteDigitalDocumentBuilder() {
        super("NoteDigitalDocument");
    }

    public NoteDigitalDocumentBuilder setText(String text) {
        return put("text", text);
    }
}
