/*
 * Gives the current time as whole Unix seconds, truncated.
 */
package com.allalin.articlelibrary.kits

object TWXDateKit {
    /** Seconds since 1970-01-01 UTC. */
    fun getUnixTimestamp(): Long = System.currentTimeMillis() / 1000
}
