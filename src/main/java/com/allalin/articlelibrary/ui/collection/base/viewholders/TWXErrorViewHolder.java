/*
 * Shows a fixed placeholder message from the error_view_nothing_here string, centred in the
 * holder's RelativeLayout at its natural size. The text view is built and attached once, in the
 * constructor, and is never changed afterwards.
 */
package com.allalin.articlelibrary.ui.collection.base.viewholders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allalin.articlelibrary.R;
import com.allalin.pageslibrary.viewholders.base.TWXBaseViewHolder;

public final class TWXErrorViewHolder extends TWXBaseViewHolder<RelativeLayout> {

    public TWXErrorViewHolder(RelativeLayout itemView, Context context) {
        super(context, itemView);

        TextView textView = new TextView(context);
        textView.setText(context.getResources().getText(R.string.error_view_nothing_here));
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        final RelativeLayout baseView = getBaseView();
        // If the base class supplies no base view, the message is simply not shown and
        // construction still succeeds.
        if (baseView != null) {
            baseView.addView(textView, params);
        }
    }
}
