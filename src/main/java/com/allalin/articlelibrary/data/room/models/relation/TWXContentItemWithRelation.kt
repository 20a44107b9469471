package com.allalin.articlelibrary.data.room.models.relation

import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXItemStyle

/**
 * A content item with its cell style (item_styles.id = cell_style_id) and the collection it
 * opens (collections.id = target_collection_id), as the DAOs fetch them.
 */
class TWXContentItemWithRelation {
    var item: TWXContentItem? = null
    var itemStyle: List<TWXItemStyle>? = null
    var collections: List<TWXCollection>? = null
}
