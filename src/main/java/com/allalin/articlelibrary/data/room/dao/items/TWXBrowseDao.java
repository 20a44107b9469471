package com.allalin.articlelibrary.data.room.dao.items;

import com.allalin.articlelibrary.data.room.models.relation.TWXContentItemWithRelation;

import java.util.List;

/** The items a browse screen shows, each with its cell style and the collection it opens. */
public interface TWXBrowseDao {
    List<TWXContentItemWithRelation> getItems(String collectionId);

    int getCount(String collectionId);

    List<TWXContentItemWithRelation> getContentItemWithRelation(String targetCollectionId);
}
