package com.allalin.articlelibrary.data.room.dao.items;

/** The content items of a detail screen. No screen or job queries it yet. */
public interface TWXDetailDao {
}
