package com.allalin.articlelibrary.util.permissions

import android.content.Context
import android.content.pm.PackageManager

object TWXPermissions {
    private const val AD_ID = "com.google.android.gms.permission.AD_ID"

    /** Whether the app's manifest asks for the advertising ID permission. */
    fun isAdIdPermissionSet(context: Context): Boolean {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        return info.requestedPermissions?.contains(AD_ID) == true
    }
}
