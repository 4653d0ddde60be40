/*
 * Saves Parcelable and Serializable values into WorkManager Data as byte arrays and reads them
 * back by key, and turns an Intent into parcel bytes and back. The Parcel-based functions take a
 * pooled Parcel and recycle it in finally, whether they return or throw. Readers unmarshall the
 * bytes, reset the position and rebuild the object through the class's static CREATOR. The
 * Serializable pair uses Java object streams instead, and both readers return null when the key is
 * missing.
 */
package com.sylalix.mobile.appbase

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.work.Data
import com.sylalix.mobile.analytics.CrashlyticsLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

inline fun <reified T> Data.getParcelable(key: String): T? where T : Parcelable {
    val parcel: Parcel = Parcel.obtain()
    try {
        // A missing key returns null here, and finally still recycles the parcel.
        val byteArray: ByteArray = getByteArray(key) ?: return null
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the position at the end of the data, so it must be reset to 0 before
        // reading.
        parcel.setDataPosition(0)
        // CREATOR is found by reflection on the reified T, so the class read back must be the same
        // one that was written with putParcelable.
        val creator: Parcelable.Creator<T> = T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
        return creator.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}

inline fun <reified T> Data.getSerializable(key: String): T? where T: Serializable {
    val byteArray: ByteArray = getByteArray(key) ?: return null
    return ObjectInputStream(ByteArrayInputStream(byteArray)).use {
        // Because T is reified, this cast is checked, so a stored object of another class throws
        // ClassCastException.
        it.readObject() as T
    }
}

fun Data.Builder.putParcelable(key: String, parcelable: Parcelable): Data.Builder {
    val parcel: Parcel = Parcel.obtain()!!
    try {
        parcelable.writeToParcel(parcel, 0)
        // The stored bytes are the raw parcel, which only the same class's CREATOR can read back,
        // reading fields in the order writeToParcel wrote them.
        putByteArray(key, parcel.marshall())
    } finally {
        parcel.recycle()
    }
    return this
}

fun Data.Builder.putSerializable(key: String, serializable: Serializable): Data.Builder {
    val byteArrayOutputStream = ByteArrayOutputStream()
    ObjectOutputStream(byteArrayOutputStream).use {
        it.writeObject(serializable)
        it.flush()
    }
    // The bytes are taken only after use has closed the stream, so all buffered object data is
    // included.
    putByteArray(key, byteArrayOutputStream.toByteArray())
    return this
}

/**
 * The category is added to the receiver itself, so the caller's Intent keeps it after this
 * returns.
 */
fun Intent.toByteArray(context: String): ByteArray {
    // Ensure category is set to "android.intent.category.DEFAULT"
    this.addCategory("android.intent.category.DEFAULT")

    val parcel: Parcel = Parcel.obtain()
    try {
        this.writeToParcel(parcel, 0)

        // Extract parcel data into a byte array
        return parcel.marshall()
    } finally {
        parcel.recycle() // Recycle Parcel resources
    }
}

// Extracts the Parcel data from the byte array and creates a new Intent object
fun ByteArray.toIntent(context: String): Intent? {
    val parcel: Parcel = Parcel.obtain()
    try {
        // Convert the byte array into a Parcel object
        parcel.unmarshall(this, 0, this.size)
        parcel.setDataPosition(0)

         val creator: Parcelable.Creator<Intent> = Intent::class.java.getField("CREATOR").get(null) as Parcelable.Creator<Intent>
        val intent: Intent? = creator.createFromParcel(parcel)
        return intent
    } catch (exception: Exception) {
        // Logs the raw bytes as a string with the worker label, then rethrows so the caller still
        // sees the failure.
        CrashlyticsLogger.log("IntentDebug : Can't convert ${String(this)} to intent for worker $context")
        CrashlyticsLogger.recordException(exception)
        throw exception
    } finally {
        parcel.recycle()
    }
}
