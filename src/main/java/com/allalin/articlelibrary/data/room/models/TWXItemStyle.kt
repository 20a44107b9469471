package com.allalin.articlelibrary.data.room.models

import com.allalin.articlelibrary.data.room.interfaces.TWXIStyle
import com.allalin.articlelibrary.data.room.models.style.TWXColor
import com.allalin.articlelibrary.data.room.models.style.TWXImageLayer
import com.allalin.articlelibrary.data.room.models.style.TWXLineLayer
import com.allalin.articlelibrary.data.room.models.style.TWXTextLayer
import com.allalin.articlelibrary.data.room.models.style.TWXTocStyle
import java.io.Serializable
import java.util.Locale

/** The style of a content item's cell and of its table-of-contents entry, table item_styles. */
class TWXItemStyle : TWXIStyle, Serializable {
    var id: String = ""
    var colSpan: Double = 0.0
    var projectId: String? = null
    var rowSpan: Double = 0.0
    var rowHeight: Double = 0.0
    var backgroundColor: TWXColor? = null
    var imageLayers: List<TWXImageLayer>? = null
    var textLayers: List<TWXTextLayer>? = null
    var lineLayers: List<TWXLineLayer>? = null
    var statusLayers: List<TWXTextLayer>? = null
    var tocStyle: TWXTocStyle? = null

    /** Applies a text transform of the style: uppercase, lowercase or capitalize; others keep the text. */
    fun transformString(text: String?, transform: String): String {
        val value = text ?: ""
        return when (transform.lowercase(Locale.US)) {
            "uppercase" -> value.uppercase()
            "lowercase" -> value.lowercase()
            "capitalize" -> value.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
            else -> value
        }
    }
}
