package com.allalin.articlelibrary.data.room.models.relation

import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXCustomFont
import com.allalin.articlelibrary.data.room.models.TWXDuration
import com.allalin.articlelibrary.data.room.models.TWXItemStyle
import com.allalin.articlelibrary.data.room.models.TWXProject

/** A project with all the rows that belong to it, as the distribution platform sends it. */
class TWXProjectWithRelations(
    var project: TWXProject? = null,
    var collections: List<TWXCollection>? = null,
    var contentItems: List<TWXContentItem>? = null,
    var collectionStyles: List<TWXCollectionStyle>? = null,
    var itemStyles: List<TWXItemStyle>? = null,
    var fonts: List<TWXCustomFont>? = null,
    var durations: List<TWXDuration>? = null,
)
