/*
 * Image button that shows a drawable tinted with the given colour, carries a content description
 * for accessibility and has no background.
 */
package com.allalin.articlelibrary.ui.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageButton;

import com.allalin.articlelibrary.kits.TWXDrawableKit;

import kotlin.jvm.internal.Intrinsics;

public final class TWXMenuButton extends AppCompatImageButton {
    public TWXMenuButton(Context context, Drawable drawable, int tint, String description) {
        super(context, null);
        Intrinsics.checkNotNull(context);
        setImageDrawable(drawable);
        setContentDescription(description);
        Drawable image = getDrawable();
        Intrinsics.checkNotNullExpressionValue(image, "getDrawable(...)");
        // The tint goes on the drawable the button holds after setImageDrawable, read back through
        // getDrawable.
        TWXDrawableKit.INSTANCE.setTintColor(image, tint);
        // Resource 0 removes the background, so only the icon is drawn.
        setBackgroundResource(0);
    }
}
