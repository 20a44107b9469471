package com.allalin.articlelibrary.data.room.converter

import java.util.Date

/** Dates are stored as milliseconds since the epoch. */
object DateTypeConverter {
    @JvmStatic
    fun toLong(date: Date?): Long? = date?.time

    @JvmStatic
    fun toDate(value: Long?): Date? = value?.let { Date(it) }
}
