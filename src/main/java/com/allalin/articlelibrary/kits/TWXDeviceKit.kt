/*
 * Device facts: an installation identifier that persists across launches, the maker and model, the
 * screen density, and the action bar height in dp.
 */
package com.allalin.articlelibrary.kits

import android.content.Context
import android.os.Build
import android.util.TypedValue
import com.allalin.articlelibrary.util.categories.TWXUUID

object TWXDeviceKit {
    private const val PREFERENCES = "TWXDeviceKit"
    private const val KEY_UUID = "uuid"

    /** This installation's identifier: made once, then kept in the app's preferences. */
    @Synchronized
    fun getUUID(context: Context): String {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val stored = preferences.getString(KEY_UUID, null)
        if (stored != null) {
            return stored
        }
        val uuid = TWXUUID.toUUIDString()
        preferences.edit().putString(KEY_UUID, uuid).apply()
        return uuid
    }

    fun twxDeviceModel(): String = Build.MANUFACTURER + " " + Build.MODEL

    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    /** The theme's action bar height in density-independent pixels (TWXPixelKit scales it back). */
    fun getActionBarHeight(context: Context): Int {
        val value = TypedValue()
        // Returns 0 when the theme defines no actionBarSize.
        if (!context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return 0
        }
        val pixels = TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        // Example: 168 px at density 3.0 gives 56.
        return Math.round(pixels / getDensity(context))
    }
}
