/*
 * Declares a batch insert of font records and a read of every stored one.
 */
package com.allalin.articlelibrary.data.room.dao;

import com.allalin.articlelibrary.data.room.models.TWXCustomFont;

import java.util.List;

/** The fonts the projects ship. */
public interface TWXFontsDao {
    void insert(TWXCustomFont... fonts);

    List<TWXCustomFont> getAll();
}
