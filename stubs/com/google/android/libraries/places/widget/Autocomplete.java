// Stand-in for the Places SDK (places, not served by any registry at the version the code needs): builds the autocomplete intent and reads its result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    static final String EXTRA_STATUS = "places/status";
    private static final String EXTRA_MODE = "places/mode";
    private static final String EXTRA_FIELDS = "places/fields";
    private static final String EXTRA_COUNTRY = "places/country";

    private Autocomplete() {
    }

    /** The stand-in screen never picks a place, so there is none to read. */
    public static Place getPlaceFromIntent(Intent intent) {
        return null;
    }

    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent != null ? (Status) intent.getParcelableExtra(EXTRA_STATUS) : null;
        return status != null ? status : Status.RESULT_INTERNAL_ERROR;
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private String country;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Intent build(Context context) {
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) {
                fieldNames.add(field.name());
            }
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_MODE, mode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, fieldNames)
                    .putExtra(EXTRA_COUNTRY, country);
        }
    }
}
