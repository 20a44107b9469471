/*
 * Tests TWXBaseViewModel.setVisibility on a plain view. Hiding a view that is already GONE leaves
 * it GONE. Showing it makes it VISIBLE at once with alpha 0, and 600 ms of main-looper time later
 * its alpha is 1: a fade-in that ends within that time.
 */
package com.allalin.articlelibrary.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TWXBaseViewModelTest {

    @Test
    public void aHiddenViewStaysOutOfSightWhenHiddenAgainAndFadesInWhenShown() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setVisibility(View.GONE);
        TWXBaseViewModel.setVisibility(view, View.GONE);
        assertEquals(View.GONE, view.getVisibility());
        // Lets anything the first call started run out before the view is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        TWXBaseViewModel.setVisibility(view, View.VISIBLE);
        assertEquals(View.VISIBLE, view.getVisibility());
        // An alpha of 0 right after showing proves the fade starts from fully transparent.
        assertEquals(0f, view.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1f, view.getAlpha(), 0f);
    }
}
