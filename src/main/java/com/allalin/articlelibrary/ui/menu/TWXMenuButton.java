package com.allalin.articlelibrary.ui.menu;

import Y4.i;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageButton;

import com.allalin.articlelibrary.kits.TWXDrawableKit;

public final class TWXMenuButton extends AppCompatImageButton {
    /**
     * The tint is applied to the drawable the view holds after setImageDrawable, not to the
     * argument.
     */
    public TWXMenuButton(Context context, Drawable drawable, int tint, String description) {
        super(context, null);
        i.c(context);
        setImageDrawable(drawable);
        setContentDescription(description);
        Drawable drawable2 = getDrawable();
        i.e(drawable2, "getDrawable(...)");
        TWXDrawableKit.INSTANCE.setTintColor(drawable2, tint);
        // Resource 0 removes the view's background, leaving only the tinted icon.
        setBackgroundResource(0);
    }
}
