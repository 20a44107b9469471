package com.allalin.articlelibrary.data.room.dao.items;

/** Search over the content items. No screen or job queries it yet. */
public interface TWXSearchDao {
}
