/*
 * Runs one of five deferred jobs chosen by kind, with its inputs packed into four untyped payload
 * fields. Each branch of run() casts the payloads to the types its job expects, so the caller must
 * put matching objects in matching slots or run() fails with a ClassCastException. The jobs are
 * sending an analytics event, cleaning a project directory and saving a bought item. The other two
 * attach a window callback with a first-draw listener and, for any other kind, schedule a
 * transport event through its backend.
 */
package com.allalin.articlelibrary.data.purchase;

import android.content.Context;
import android.view.View;
import android.view.Window;

import com.allalin.articlelibrary.data.purchase.models.TWXNewPurchaseOption;
import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback;
import com.allalin.articlelibrary.data.retrofit.calls.AnalyticsCalls;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.kits.TWXProjectDirectoryCleanup;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.internal.util.FirstDrawDoneListener;

import java.util.List;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class DeferredTask implements Runnable {
    public final Object payloadA;
    public final Object payloadB;
    public final Object payloadC;
    public final Object payloadD;
    // Selects which task run() performs.
    public final int kind;

    public DeferredTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.payloadA = first;
        this.payloadB = second;
        this.payloadC = third;
        this.payloadD = fourth;
    }

    /**
     * Fixes kind to 1 and stores path in payloadB and context in payloadA, the slots case 1 reads
     * them back from.
     */
    public DeferredTask(String path, Context context, JSONObject body,
                        TWXRetroCallback callback) {
        this.kind = 1;
        this.payloadB = path;
        this.payloadA = context;
        this.payloadC = body;
        this.payloadD = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                AnalyticsCalls.sendEvent((String) this.payloadB, (Context) this.payloadA, (JSONObject) this.payloadC, (TWXRetroCallback) this.payloadD);
                return;
            case 2:
                TWXProjectDirectoryCleanup.runCleanup((List) this.payloadA, (Context) this.payloadB, (long[]) this.payloadC, (TWXDatabase) this.payloadD);
                return;
            case 0:
                TWXPurchaseRepository$itemWasBought$3.saveBoughtItem((TWXNewPurchaseOption) this.payloadA, (String) this.payloadB, (TWXPurchaseRepository) this.payloadC, (TWXDatabase) this.payloadD);
                return;
            case 3:
                Window window = (Window) this.payloadA;
                // peekDecorView returns null when the window has no decor view yet; in that case
                // nothing is attached and the window callback is left unchanged.
                View decorView = window.peekDecorView();
                if (decorView != null) {
                    window.setCallback((Window.Callback) this.payloadB);
                    // Before this listener is registered, the getClass() call on payloadD throws a
                    // NullPointerException if it is null and otherwise has no effect.
                    FirstDrawDoneListener drawListener = new FirstDrawDoneListener(decorView, (Runnable) this.payloadC);
                    ((BuildInfoProvider) this.payloadD).getClass();
                    decorView.getViewTreeObserver().addOnDrawListener(drawListener);
                    return;
                }
                return;
            // Covers every kind other than 0 to 3.
            default:
                TransportContext request = (TransportContext) this.payloadB;
                TransportScheduleCallback listener = (TransportScheduleCallback) this.payloadC;
                EventInternal event = (EventInternal) this.payloadD;
                DefaultScheduler scheduler = (DefaultScheduler) this.payloadA;
                scheduler.getClass();
                Logger logger = DefaultScheduler.LOGGER;
                try {
                    // The backend is looked up by the context's backend name; when found, it
                    // decorates the event, which is then passed with the scheduler and context
                    // into the event store's critical section.
                    TransportBackend backend = scheduler.backendRegistry.get(request.getBackendName());
                    // An unregistered backend name is logged as a warning and the event is dropped
                    // without reaching the store.
                    if (backend == null) {
                        String message = "Transport backend '" + request.getBackendName() + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                        listener.getClass();
                        return;
                    }
                    ((SQLiteEventStore) scheduler.guard).runCriticalSection(new L1.i(5, scheduler, request, ((CctTransportBackend) backend).decorate(event)));
                    listener.getClass();
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    listener.getClass();
                    return;
                }
        }
    }
}
