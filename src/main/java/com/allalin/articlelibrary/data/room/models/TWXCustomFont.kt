package com.allalin.articlelibrary.data.room.models

import java.io.Serializable

/** A font a project ships, table costum_fonts. */
class TWXCustomFont(
    var id: String = "",
    var fontType: String? = null,
    var checksum: String? = null,
    var projectId: String? = null,
) : Serializable
