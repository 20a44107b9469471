/*
 * A single test that builds a TWXMenuButton from an icon, a color, and a description. The icon is
 * a ColorDrawable that records the ColorStateList given to setTintList. This lets the test check
 * several things: the button shows that same drawable, it tints it with the color (RED as the
 * default color), it uses the description for accessibility, and it has no background.
 */
package com.allalin.articlelibrary.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TWXMenuButtonTest {
    @Test
    public void showsTheTintedIconWithItsDescriptionAndNoBackground() {
        // A one-element array because the anonymous class can only capture an effectively final
        // local, yet it must store the tint.
        ColorStateList[] tints = new ColorStateList[1];
        ColorDrawable icon = new ColorDrawable(Color.WHITE) {
            @Override
            public void setTintList(ColorStateList tint) {
                tints[0] = tint;
            }
        };

        TWXMenuButton button = new TWXMenuButton(RuntimeEnvironment.getApplication(), icon, Color.RED, "Menu");

        assertSame(icon, button.getDrawable());
        assertEquals(Color.RED, tints[0].getDefaultColor());
        assertEquals("Menu", button.getContentDescription());
        assertNull(button.getBackground());
    }
}
