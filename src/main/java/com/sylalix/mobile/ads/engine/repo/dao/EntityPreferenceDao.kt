package com.sylalix.mobile.ads.engine.repo.dao

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sylalix.mobile.ads.engine.core.DataAccessObject
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.core.daoCrud
import com.sylalix.mobile.appbase.AppContext
import java.io.Serializable

/**
 * A generic preference data-access object.
 *
 * @param T the domain/entity type
 *
 * @property classType the [Class] of the domain object type that this [DataAccessObject.data] is reading/writing to
 * @property preferenceFileName the shared preference file (class) name
 * @property preferenceKey the key for writing/reading the [DataAccessObject.data] to/from the shared preference
 *
 */
abstract class EntityPreferenceDao<T: Serializable>(
    private val preferenceFileName: String,
    private val classType: Class<T>,
    protected val preferenceKey: String
) : DataAccessObject<T>() {
    /**
     * In-memory cache; null means not loaded or released.
     */
    var data: T? = null
        protected set

    // Subclasses reach the cache and the key through accessor calls.
    @JvmName("cachedData") protected fun getData() = data
    @JvmName("cacheData") protected fun setData(data: T?) { this.data = data }
    @JvmName("key") protected fun getPreferenceKey() = preferenceKey

    /**
     * Serialising and storing run on daoCrud. Errors are only printed, so the cache can hold data
     * that never reached storage.
     */
    private fun writeAsync(data: T) {
        daoCrud {
            try {
                val json = Gson().toJson(data)
                write(
                    AppContext.getInstance().applicationContext,
                    preferenceKey,
                    json
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes the data object.
     */
    open fun delete() {
        // Removes only preferenceKey from the preference file. Commit is synchronous.
        data = null
        AppContext.getInstance().applicationContext
            .getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
            .edit().remove(preferenceKey).commit()
    }

    // Synchronous read operation that reads the data from shared preferences.
    fun read(): T? {
        val d = data
        // The cached value wins. A null result is not cached, so the next call reads storage
        // again.
        return d ?: readPref(classType)?.also {
            data = it
        }
    }

    /**
     * Read operation that runs a callback once the data is read.
     *
     * @param callback the callback to run once the data is read
     */
    fun readAsync(callback: (T?) -> Unit) {
        // On success the callback is delivered through compute. After an exception it runs
        // directly with null.
        daoCrud {
            try {
                val s = read()
                compute {
                    callback(s)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback(null)
            }
        }
    }

    /**
     * Read the data synchronously from the shared preference.
     *
     * @param classType the type of the data object
     */
    open fun readPref(classType: Class<T>): T? {
        val pref = AppContext.getInstance().applicationContext
        val json = read(pref, preferenceKey)
        return try {
            // Parses with the raw class only, so generic element types are lost; subclasses
            // override this. A missing string yields null.
            Gson().fromJson(json, classType)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Drops only the cache; stored data stays and is reloaded by the next read.
     */
    override fun release() {
        data = null
    }

    /**
     * Writes the data to shared preferences.
     */
    fun write(data: T) {
        // The cache is set before the async write, so reads see the new value at once.
        this.data = data
        writeAsync(data)
    }

    // Writes the serialised object json to the specified shared preference
    // using the given preference key.
    internal fun write(context: Context, key: String, jsonData: String) {
        // apply persists in the background.
        context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).edit().run {
            putString(key, jsonData)
            apply()
        }
    }

    // Reads the string serialised object json from the specified shared preference
    // using the given preference key.
    protected fun read(context: Context, key: String): String? =
        context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).getString(key, null)
}
