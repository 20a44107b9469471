package com.allalin.articlelibrary.data.room.interfaces

/** The style a collection cell is drawn with. */
interface TWXIStyle
