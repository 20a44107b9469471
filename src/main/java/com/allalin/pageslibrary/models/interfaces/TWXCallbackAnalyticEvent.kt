package com.allalin.pageslibrary.models.interfaces

/** Receives the analytics events of a page's elements: the event type and its data. */
interface TWXCallbackAnalyticEvent {
    fun callback(type: String?, data: String?)
}
