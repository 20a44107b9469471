package com.allalin.articlelibrary.data.room.models

import java.io.Serializable

/** A subscription duration a project offers, table durations. */
class TWXDuration(
    var id: String = "",
    var projectId: String? = null,
    var title: String? = null,
    var summary: String? = null,
    var productIdentifier: String? = null,
) : Serializable
