/*
 * Checks that TWXExceptionHandler.init installs a default handler that logs an uncaught exception
 * at error level and then passes the same exception to the handler that was the default before
 * init. The test builds the chain, feeds it one exception by hand and inspects both the log and
 * the earlier handler.
 */
package com.allalin.articlelibrary.util.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TWXExceptionHandlerTest {
    /**
     * Read when the test instance is created, before the test replaces the default handler, so
     * restore can put it back.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        // Without this, the chain built by init would stay the process-wide default for later
        // tests.
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void logsTheExceptionThenHandsItToThePreviousHandler() {
        List<Throwable> handedOn = new ArrayList<>();
        // Installed before init so that init finds it as the previous handler; it only collects
        // what reaches it.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
        TWXExceptionHandler.Companion.init("reader");
        RuntimeException crash = new RuntimeException("boom");
        Thread worker = new Thread("worker");

        // Calling the handler directly instead of throwing on a real thread keeps any thread from
        // dying.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(worker, crash);

        ShadowLog.LogItem logged = ShadowLog.getLogs().stream()
                .filter(item -> item.type == Log.ERROR).reduce((a, b) -> b).get();
        // The message joins the argument given to init with the thread name in parentheses.
        assertEquals("Uncaught exception. Thread:  reader (worker)", logged.msg);
        assertSame(crash, logged.throwable);
        assertEquals(List.of(crash), handedOn);
    }
}
