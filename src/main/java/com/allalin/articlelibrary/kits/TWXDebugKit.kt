package com.allalin.articlelibrary.kits

/** Debug mode picks the debug databases and the shorter analytics interval; a release run leaves it off. */
object TWXDebugKit {
    @Volatile
    var isDebugMode: Boolean = false
}
