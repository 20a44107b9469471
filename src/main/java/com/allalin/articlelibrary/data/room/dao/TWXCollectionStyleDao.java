/*
 * Declares how collection styles are saved in bulk and how one is read back by its project and
 * style id.
 */
package com.allalin.articlelibrary.data.room.dao;

import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle;

/** The layouts of the collection screens. */
public interface TWXCollectionStyleDao {
    void insert(TWXCollectionStyle... styles);

    TWXCollectionStyle getFromCollectionStyleId(String projectId, String collectionStyleId);
}
