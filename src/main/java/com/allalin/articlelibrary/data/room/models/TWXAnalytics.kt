package com.allalin.articlelibrary.data.room.models

/** An analytics event waiting to be sent, table analytics; id is given by the database. */
class TWXAnalytics(
    var id: Long = 0,
    var json: String? = null,
    var event: String? = null,
    var sessionId: String? = null,
)
