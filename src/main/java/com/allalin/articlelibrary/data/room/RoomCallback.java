package com.allalin.articlelibrary.data.room;

/**
 * A query that TWXDatabaseHelper.executeTask runs off the main thread; its result is handed to
 * onResult on the main thread.
 */
public interface RoomCallback<T> {
    T executeQuery(TWXDatabase database);

    void onResult(T result);
}
