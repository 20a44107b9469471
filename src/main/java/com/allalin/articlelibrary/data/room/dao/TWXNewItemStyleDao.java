package com.allalin.articlelibrary.data.room.dao;

import com.allalin.articlelibrary.data.room.models.TWXItemStyle;

/** The cell and table-of-contents styles of the content items. */
public interface TWXNewItemStyleDao {
    void insert(TWXItemStyle... styles);

    TWXItemStyle getById(String projectId, String id);
}
