/*
 * Lazily created singleton that writes the latest batch id, next batch id and genre id under fixed
 * keys of the "pagination" preferences file. It only stores these values and offers no getters.
 */
package com.sylalix.mobile.pagination;

import com.sylalix.mobile.preferences.SharedPreferencesWrapper;

/**
 * Keeps the batch ids and the genre of the last paged news list.
 */
public class PaginationPreferences {

    private static final String FILE_NAME = "pagination";
    private static final String LATEST_BATCH = "latest_batch";
    private static final String NEXT_BATCH = "next_batch";
    private static final String GENRE_ID = "genre_id";
    private static PaginationPreferences instance;
    private final SharedPreferencesWrapper wrapper = new SharedPreferencesWrapper(FILE_NAME);

    private PaginationPreferences() {
    }

    /**
     * Synchronized so that two threads calling at once cannot create two instances, each with its
     * own wrapper.
     */
    public static synchronized PaginationPreferences getInstance() {
        if (instance == null) {
            instance = new PaginationPreferences();
        }
        return instance;
    }

    /**
     * Each put replaces the previous value stored for its key.
     */
    public void putLateastBatch(String batchId) {
        wrapper.putString(LATEST_BATCH, batchId);
    }

    public void putNextBatch(String batchId) {
        wrapper.putString(NEXT_BATCH, batchId);
    }

    public void setGenreId(String genreId) {
        wrapper.putString(GENRE_ID, genreId);
    }
}
