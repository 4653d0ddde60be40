/*
 * Wraps one named, app-private SharedPreferences file behind typed get and put calls, with a flag
 * that chooses between two paths. With the flag off, every read goes straight to the file and
 * every write commits on the calling thread. With it on, the file's entries are copied into a
 * concurrent map when the wrapper is built, reads come from that map, and writes update the map
 * first and then commit to the file in a coroutine on the IO dispatcher. The companion keeps one
 * wrapper per file name so callers can share a single map.
 */
package com.sylalix.mobile.preferences

import android.content.Context
import android.content.SharedPreferences
import com.sylalix.mobile.appbase.AppContext
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Calling the constructor directly gives a wrapper with its own map, separate from the instance
 * getOrNew hands out for the same name.
 */
class SharedPreferencesWrapper(val prefName: String) {

    /**
     * Opened once per wrapper; MODE_PRIVATE keeps the file readable only by this app.
     */
    private var sharedPref: SharedPreferences = AppContext.getInstance().
        getSharedPreferences(prefName, Context.MODE_PRIVATE)
    /**
     * Mirror of the file's entries, read and written only while isOptimizationEnabled is true; a
     * ConcurrentHashMap rejects null keys and values.
     */
    private val inMemoryPrefMap: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    /**
     * Read in the init block, so its declaration must stay above init for its initializer to have
     * run by then.
     */
    private var isOptimizationEnabled: Boolean = false

    init {
        // Fills the map before any get can reach it, so in-memory reads start from what the file
        // held at construction.
        if (isOptimizationEnabled) {
            loadInMemoryPrefMap()
        }
    }

    /**
     * The caller has already put the value in the map; this coroutine only copies it to the file,
     * and commit() blocks the IO thread rather than the caller. The five helpers below follow the
     * same pattern for the other value types.
     */
    private fun commitBooleanAsync(key: String, value: Boolean) {
        AppPreferenceScope.scope().launch(Dispatchers.IO) {
            val editor = sharedPref.edit()
            editor.putBoolean(key, value)
            editor.commit()
        }
    }

    private fun commitFloatAsync(key: String, value: Float) {
        AppPreferenceScope.scope().launch(Dispatchers.IO) {
            val editor = sharedPref.edit()
            editor.putFloat(key, value)
            editor.commit()
        }
    }

    private fun commitIntAsync(key: String, value: Int) {
        AppPreferenceScope.scope().launch(Dispatchers.IO) {
            val editor = sharedPref.edit()
            editor.putInt(key, value)
            editor.commit()
        }
    }

    private fun commitLongAsync(key: String, value: Long) {
        AppPreferenceScope.scope().launch(Dispatchers.IO) {
            val editor = sharedPref.edit()
            editor.putLong(key, value)
            editor.commit()
        }
    }

    private fun commitStringAsync(key: String, value: String) {
        AppPreferenceScope.scope().launch(Dispatchers.IO) {
            val editor = sharedPref.edit()
            editor.putString(key, value)
            editor.commit()
        }
    }

    private fun commitStringSetAsync(key: String, value: Set<String>) {
        AppPreferenceScope.scope().launch(Dispatchers.IO) {
            val editor = sharedPref.edit()
            editor.putStringSet(key, value)
            editor.commit()
        }
    }

    private fun loadInMemoryPrefMap() {
        // Copies only into an empty map, so a second call cannot overwrite values written in
        // memory since the first load.
        if (inMemoryPrefMap.isEmpty()) {
            val allEntries = sharedPref.all
            for ((key, value) in allEntries) {
                inMemoryPrefMap[key] = value!!
            }
        }
    }

    /**
     * The map is emptied first, then every key is removed from the file with a synchronous commit,
     * so both are empty when this returns.
     */
    fun clear() {
        inMemoryPrefMap.clear()
        sharedPref.edit().clear().commit()
    }

    /**
     * Backs the `in` operator; the flag decides which store answers.
     */
    operator fun contains(key: String): Boolean {
        return if (isOptimizationEnabled) {
            inMemoryPrefMap.contains(key)
        } else {
            sharedPref.contains(key)
        }
    }

    /**
     * Retrieve a boolean value for the given key
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Starts at the default so the in-memory path can fall back to it: a missing key yields
        // null, and casting null to Boolean throws, which the catch prints and swallows. A key
        // stored with another type, such as an Int 1, fails the cast the same way and also returns
        // the default.
        var value: Boolean = defaultValue
        if (isOptimizationEnabled) {
            try {
                value = inMemoryPrefMap[key] as Boolean
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            value = sharedPref.getBoolean(key, defaultValue)
        }
        return value
    }

    /**
     * Retrieve a float value for the given key
     */
    fun getFloat(key: String, defaultValue: Float): Float {
        var value: Float = defaultValue
        if (isOptimizationEnabled) {
            try {
                // Same fallback as getBoolean: a missing key or a non-Float value leaves
                // defaultValue in place.
                value = inMemoryPrefMap[key] as Float
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            value = sharedPref.getFloat(key, defaultValue)
        }
        return value
    }

    /**
     * Retrieve an integer value for the given key
     */
    fun getInt(key: String, defaultValue: Int): Int {
        var value: Int = defaultValue
        if (isOptimizationEnabled) {
            try {
                value = inMemoryPrefMap[key] as Int
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            value = sharedPref.getInt(key, defaultValue)
        }
        return value
    }

    /**
     * Retrieve a long value for the given key
     */
    fun getLong(key: String, defaultValue: Long): Long {
        var value: Long = defaultValue
        if (isOptimizationEnabled) {
            try {
                value = inMemoryPrefMap[key] as Long
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            value = sharedPref.getLong(key, defaultValue)
        }
        return value
    }

    /**
     * Retrieve a string value for the given key
     */
    fun getString(key: String, defaultValue: String?): String? {
        // The in-memory cast is to non-null String, so a missing key throws and returns
        // defaultValue, which may itself be null.
        var value: String? = defaultValue
        if (isOptimizationEnabled) {
            try {
                value = inMemoryPrefMap[key] as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            value = sharedPref.getString(key, defaultValue)
        }
        return value
    }

    /**
     * Retrieve a string set value for the given key
     */
    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? {
        var value = defaultValue
        if (isOptimizationEnabled) {
            try {
                // Only the Set type is checked at runtime; element types are erased, so a set
                // holding non-String elements would pass this cast.
                value = inMemoryPrefMap[key] as Set<String>
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            value = sharedPref.getStringSet(key, defaultValue)
        }
        return value
    }

    /**
     * Put a boolean value for the key
     */
    fun putBoolean(key: String, value: Boolean) {
        if (isOptimizationEnabled) {
            // The map is written first, so a get made right after this call sees the new value
            // before the background commit finishes.
            inMemoryPrefMap[key] = value
            commitBooleanAsync(key, value)
        } else {
            // commit() writes to disk on the calling thread before it returns.
            val editor = sharedPref.edit()
            editor.putBoolean(key, value)
            editor.commit()
        }
    }

    /**
     * Put a float value for the key
     */
    fun putFloat(key: String, value: Float) {
        if (isOptimizationEnabled) {
            inMemoryPrefMap[key] = value
            commitFloatAsync(key, value)
        } else {
            val editor = sharedPref.edit()
            editor.putFloat(key, value)
            editor.commit()
        }
    }

    /**
     * Put an integer value for the key
     */
    fun putInt(key: String, value: Int) {
        if (isOptimizationEnabled) {
            inMemoryPrefMap[key] = value
            commitIntAsync(key, value)
        } else {
            val editor = sharedPref.edit()
            editor.putInt(key, value)
            editor.commit()
        }
    }

    /**
     * Put a long value for the given key
     */
    fun putLong(key: String, value: Long) {
        if (isOptimizationEnabled) {
            inMemoryPrefMap[key] = value
            commitLongAsync(key, value)
        } else {
            val editor = sharedPref.edit()
            editor.putLong(key, value)
            editor.commit()
        }
    }

    /**
     * Reads the long from the file itself when fromFile is set, whatever the in-memory mode.
     */
    fun getLong(key: String, defaultValue: Long, fromFile: Boolean): Long {
        // With fromFile true the file is read directly; with the flag on, that value can trail the
        // map until a pending async commit reaches the file.
        return if (fromFile) sharedPref.getLong(key, defaultValue) else getLong(key, defaultValue)
    }

    /**
     * Writes the long to the file before returning, whatever the in-memory mode.
     */
    fun putLongBlocking(key: String, value: Long) {
        // Updates the map before the blocking write so that map and file agree once this returns.
        if (isOptimizationEnabled) {
            inMemoryPrefMap[key] = value
        }
        sharedPref.edit().putLong(key, value).commit()
    }

    /**
     * Put a string value for the given key
     */
    fun putString(key: String, value: String?) {
        // A null value is ignored: nothing is written and any existing entry for the key stays as
        // it was.
        if (value != null) {
            if (isOptimizationEnabled) {
                inMemoryPrefMap[key] = value
                commitStringAsync(key, value)
            } else {
                val editor = sharedPref.edit()
                editor.putString(key, value)
                editor.commit()
            }
        }
    }

    /**
     * Put a string set value for the given key
     */
    fun putStringSet(key: String, value: Set<String>?) {
        // As in putString, null leaves the stored set untouched.
        if (value != null) {
            if (isOptimizationEnabled) {
                inMemoryPrefMap[key] = value
                commitStringSetAsync(key, value)
            } else {
                val editor = sharedPref.edit()
                editor.putStringSet(key, value)
                editor.commit()
            }
        }
    }

    /**
     * Registers preferences change listener
     */
    fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) {
        // The listener is attached to the file itself, so it fires when a commit changes the file,
        // not when only the map changes.
        sharedPref.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Remove an element [key]
     */
    fun remove(key: String) {
        if (inMemoryPrefMap.contains(key)) {
            inMemoryPrefMap.remove(key)
        }

        // Commits synchronously, and only if the file holds the key, so removing an absent key
        // writes nothing.
        if (sharedPref.contains(key)) {
            sharedPref
                .edit()
                .remove(key)
                .commit()
        }
    }

    /**
     * Removes preferences change listener
     */
    fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) {
        sharedPref.unregisterOnSharedPreferenceChangeListener(listener)
    }

    companion object {
        /**
         * Kotlin's getOrPut on a ConcurrentMap can run the factory more than once under
         * contention, but only one wrapper is stored, and that one is returned for the name.
         */
        private val wrappers = ConcurrentHashMap<String, SharedPreferencesWrapper>()

        /**
         * One shared wrapper per file name.
         */
        @JvmStatic
        fun getOrNew(prefName: String): SharedPreferencesWrapper =
            wrappers.getOrPut(prefName) { SharedPreferencesWrapper(prefName) }
    }
}
