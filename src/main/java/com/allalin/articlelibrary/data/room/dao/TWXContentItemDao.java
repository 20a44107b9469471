/*
 * Declares access to stored content items: writing and removing them in bulk, by id or by project,
 * finding them by id, name, product identifier, collection or target, counting them, and reading
 * visit dates and content sizes. Reads return lists, single items or numbers, apart from a
 * collection's table of contents, which is also offered as a paged source.
 */
package com.allalin.articlelibrary.data.room.dao;

import androidx.paging.DataSource;

import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.relation.TWXContentItemWithRelation;

import java.util.Date;
import java.util.List;

/** The content items of the collections, and the table of contents of a collection. */
public interface TWXContentItemDao {
    void insert(TWXContentItem... item);

    void delete(TWXContentItem... item);

    void deleteByProjectId(String projectId);

    void delete(String id);

    void clearAll();

    int getCount(String projectId, String collectionId);

    int getCountToc(String projectId, String collectionId);

    List<TWXContentItem> getAllFromProjectId(String project_id);

    TWXContentItem getById(String id);

    TWXContentItem findbyName(String name);

    List<TWXContentItem> getAllByProjectId(String projectId);

    List<TWXContentItem> getAllFromCollectionId(String projectId, String collectionId);

    List<TWXContentItem> getAll();

    List<TWXContentItem> getItemsByLastVisited();

    Date getLastUpdateVisit(String id);

    Integer getByCountOfTarget(String targetItemId);

    boolean hasContentItem(String id);

    TWXContentItem findByCollection(String projectId, String collectionId, String name);

    TWXContentItem findbyProject(String projectId, String name, String collectionId);

    TWXContentItem findByProductIdentifier(String product_identifier);

    List<TWXContentItem> getListOfHaveContent(String projectId, String collectionId);

    List<TWXContentItem> getByTargetCollectionId(String projectId, String target_collection_id);

    long getContentSize(String id);

    /**
     * The factory lets a paged list load a collection's table of contents in pages, each entry
     * bundled with its related rows, keyed by Integer.
     */
    DataSource.Factory<Integer, TWXContentItemWithRelation> getTocItemsDatasourceFromCollection(String projectId, String collectionId);

    List<TWXContentItem> getAll(String projectId, String collectionId);
}
