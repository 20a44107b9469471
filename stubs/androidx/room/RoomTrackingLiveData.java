/*
 * Stand-in for androidx.room.RoomTrackingLiveData (constructor as shrunk): while observed, it computes its value
 * on the database's query executor and computes it again whenever one of its tables is written.
 */
package androidx.room;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import io.sentry.V0_2;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class RoomTrackingLiveData<T> extends LiveData<T> {
    private final RoomDatabase database;
    private final V0_2 container;
    private final Callable<T> computeFunction;
    private final InvalidationTracker.Observer observer;
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean(false);
    private final AtomicBoolean registeredObserver = new AtomicBoolean(false);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RoomTrackingLiveData(RoomDatabase database, V0_2 container, Callable<T> computeFunction, String[] tableNames) {
        this.database = database;
        this.container = container;
        this.computeFunction = computeFunction;
        this.observer = new InvalidationTracker.Observer(tableNames) {
            @Override
            public void onInvalidated(Set<String> tables) {
                mainHandler.post(RoomTrackingLiveData.this::invalidate);
            }
        };
    }

    private void invalidate() {
        if (invalid.compareAndSet(false, true) && hasActiveObservers()) {
            database.getQueryExecutor().execute(this::refresh);
        }
    }

    private void refresh() {
        if (registeredObserver.compareAndSet(false, true)) {
            database.getInvalidationTracker().addWeakObserver(observer);
        }
        boolean computed;
        do {
            computed = false;
            if (computing.compareAndSet(false, true)) {
                try {
                    T value = null;
                    while (invalid.compareAndSet(true, false)) {
                        computed = true;
                        value = computeFunction.call();
                    }
                    if (computed) {
                        postValue(value);
                    }
                } catch (Exception e) {
                    throw new RuntimeException("Exception while computing database live data.", e);
                } finally {
                    computing.set(false);
                }
            }
        } while (computed && invalid.get());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActive() {
        ((Set<Object>) container.c).add(this);
        database.getQueryExecutor().execute(this::refresh);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onInactive() {
        ((Set<Object>) container.c).remove(this);
    }
}
