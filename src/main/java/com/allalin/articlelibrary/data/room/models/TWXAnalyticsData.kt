package com.allalin.articlelibrary.data.room.models

/** An analytics event for one provider, table analytics_data; id is given by the database. */
class TWXAnalyticsData(
    var id: Long = 0,
    var json: String? = null,
    var provider: String? = null,
    var event: String? = null,
    var sessionId: String? = null,
)
