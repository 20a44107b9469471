/*
 * Declares what callers may do with stored collections: write or remove them in bulk or by id,
 * clear the table, check or count them, and read them by project, id, product identifier or their
 * role in a project.
 */
package com.allalin.articlelibrary.data.room.dao;

import com.allalin.articlelibrary.data.room.models.TWXCollection;

import java.util.List;

/** The collections of the projects. */
public interface TWXCollectionsDao {
    void insert(TWXCollection... objects);

    void delete(TWXCollection... objects);

    void delete(String id);

    void clearAll();

    List<TWXCollection> getAll();

    List<TWXCollection> getByProjectId(String projectId);

    TWXCollection getById(String id);

    TWXCollection find(String id);

    TWXCollection findByProductIdentifier(String productIdentifier);

    TWXCollection getRoot(String projectId);

    TWXCollection getHamburgerMenuCollection(String projectId);

    boolean hasCollection(String id);

    Long getCollectionSize(String projectId, String collectionId);
}
