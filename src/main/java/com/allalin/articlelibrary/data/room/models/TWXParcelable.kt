package com.allalin.articlelibrary.data.room.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The entities go into Intents and fragment arguments whole: they are parcelled through Java
 * serialization, so a new column needs no parcel code.
 */
interface TWXParcelable : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    class Creator<T : TWXParcelable>(private val type: Class<T>) : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = type.cast(source.readSerializable())!!

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
    }
}
