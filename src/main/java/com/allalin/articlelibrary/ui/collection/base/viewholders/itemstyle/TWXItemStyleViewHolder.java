package com.allalin.articlelibrary.ui.collection.base.viewholders.itemstyle;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.allalin.articlelibrary.R;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXCustomFont;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.data.room.models.style.TWXImageLayer;
import com.allalin.articlelibrary.data.room.models.style.TWXLineLayer;
import com.allalin.articlelibrary.data.room.models.style.TWXTextLayer;
import com.allalin.articlelibrary.kits.TWXColorKit;
import com.allalin.articlelibrary.kits.TWXPixelKit;
import com.allalin.articlelibrary.ui.collection.base.adapter.TWXBaseCollectionAdapter;
import com.allalin.pageslibrary.viewholders.base.TWXBaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A cell drawn by its item style: the style's background colour, then its text layers (whose
 * {name} tags take the item's texts) and line layers at their places. A tap opens the item, a
 * long press goes to the listener's long-press handling; a cell that opens a collection may show
 * the download icon.
 */
public class TWXItemStyleViewHolder extends TWXBaseViewHolder<ConstraintLayout> {

    private final TWXBaseCollectionAdapter.CollectionAdapterListener listener;
    private final ConstraintSet noCenterSet;
    /** The layer views of the last bind, taken away by reset. */
    private final List<View> layerViews = new ArrayList<>();
    /** The download icon, made by the first bind that shows it. */
    private ImageView downloadIcon;

    public TWXItemStyleViewHolder(
            final Context context,
            final TWXBaseCollectionAdapter.CollectionAdapterListener listener,
            @NonNull final ConstraintSet centerSet,
            @NonNull final ConstraintSet noCenterSet,
            @NonNull final ConstraintSet centerButCenterInvisible,
            final TWXProject project
    ) {
        super(context, new ConstraintLayout(context));
        this.listener = listener;
        this.noCenterSet = noCenterSet;
    }

    /** Shows the item in its style. */
    public final void onBind(final TWXCollection collection, final TWXContentItem contentItem,
                             final TWXItemStyle itemStyle, final List<TWXCustomFont> customFonts) {
        final ConstraintLayout baseView = getBaseView();
        baseView.setBackgroundColor(TWXColorKit.INSTANCE.parseColor(
                itemStyle.getBackgroundColor() == null ? null : itemStyle.getBackgroundColor().getValue()));
        baseView.setOnClickListener(view -> listener.onContentItemClicked(contentItem));
        baseView.setOnLongClickListener(view -> {
            listener.onContentItemLongClicked(contentItem);
            return true;
        });
        final Map<String, String> tags = contentItem == null || contentItem.getTextLibrary() == null
                ? Collections.emptyMap() : contentItem.getTextLibrary();
        onBindPost(collection, contentItem, itemStyle, noCenterSet, false,
                orEmpty(itemStyle.getTextLayers()), orEmpty(itemStyle.getImageLayers()),
                orEmpty(itemStyle.getLineLayers()), orEmpty(itemStyle.getStatusLayers()), tags,
                customFonts, false);
    }

    /**
     * Shows the download icon over the cell of an item that opens the collection target (none for
     * null): it tells whether that collection is offline, and a tap takes it offline or back
     * through the listener.
     */
    public final void bindDownloadIcon(final TWXContentItem contentItem, final TWXCollection target) {
        if (target == null) {
            if (downloadIcon != null) {
                downloadIcon.setVisibility(View.GONE);
            }
            return;
        }
        if (downloadIcon == null) {
            downloadIcon = new ImageView(getContext());
            final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.setMarginEnd(TWXPixelKit.INSTANCE.scaledPixel(12f, getContext()));
            getBaseView().addView(downloadIcon, params);
        }
        downloadIcon.setVisibility(View.VISIBLE);
        downloadIcon.bringToFront();
        downloadIcon.setImageResource(target.isOffline() ? R.drawable.ic_offline : R.drawable.ic_download);
        downloadIcon.setContentDescription(getContext().getString(
                target.isOffline() ? R.string.offline_button : R.string.download_button));
        downloadIcon.setOnClickListener(view -> {
            // The screen toggles the collection as the database has it; the icon shows the new
            // state at once, since the screen lays its list out anew only when it goes back online.
            target.setOffline(!target.isOffline());
            bindDownloadIcon(contentItem, target);
            listener.onContentItemDownloadIconClicked(contentItem);
        });
    }

    /** Binds the layers: the text layers before the lines, the line layers, then the others. */
    public void onBindPost(
            final TWXCollection collection,
            final TWXContentItem contentItem,
            final TWXItemStyle itemStyle,
            @NonNull final ConstraintSet set,
            final boolean isBackFront,
            final List<TWXTextLayer> layerOnBeforeImage,
            final List<TWXImageLayer> imageLayers,
            final List<TWXLineLayer> lineLayers,
            final List<TWXTextLayer> layerOnBeforeLine,
            final Map<String, String> mapNewTags,
            final List<TWXCustomFont> customFonts,
            final boolean ignoreCache
    ) {
        reset();
        onBindTWXTextLayers(collection, contentItem, layerOnBeforeImage, customFonts, isBackFront,
                mapNewTags, set, ignoreCache);
        onBindTWXLineLayers(lineLayers, set, isBackFront);
        onBindTWXTextLayers(collection, contentItem, layerOnBeforeLine, customFonts, isBackFront,
                mapNewTags, set, ignoreCache);
        cleanup();
    }

    /** Takes away the layers of the previous item. */
    public final void reset() {
        final ConstraintLayout baseView = getBaseView();
        for (View view : layerViews) {
            baseView.removeView(view);
        }
        layerViews.clear();
    }

    /** Lays the cell out with its new layers. */
    public final void cleanup() {
        getBaseView().requestLayout();
    }

    public final void onBindTWXTextLayers(
            final TWXCollection collection,
            final TWXContentItem contentItem,
            final List<TWXTextLayer> textLayers,
            final List<TWXCustomFont> customFonts,
            final boolean isBackFront,
            final Map<String, String> mapNewTags,
            @NonNull final ConstraintSet set,
            final boolean ignoreCache
    ) {
        if (textLayers == null) {
            return;
        }
        for (TWXTextLayer layer : textLayers) {
            String text = layer.getText() == null ? "" : layer.getText();
            for (Map.Entry<String, String> tag : mapNewTags.entrySet()) {
                text = text.replace("{" + tag.getKey() + "}", String.valueOf(tag.getValue()));
            }
            final TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setTextColor(TWXColorKit.INSTANCE.parseColor(layer.getColor()));
            if (layer.getSize() > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) layer.getSize());
            }
            addLayer(textView, layer.getLeft(), layer.getTop(), layer.getWidth(), 0);
        }
    }

    public final void onBindTWXLineLayers(final List<TWXLineLayer> lineLayers, @NonNull final ConstraintSet set,
                                          final boolean isBackFront) {
        if (lineLayers == null) {
            return;
        }
        for (TWXLineLayer layer : lineLayers) {
            final View line = new View(getContext());
            line.setBackgroundColor(TWXColorKit.INSTANCE.parseColor(layer.getColor()));
            addLayer(line, layer.getLeft(), layer.getTop(), layer.getWidth(), layer.getHeight());
        }
    }

    /** Puts a layer at its place in the cell; a width of 0 runs to the end, a height of 0 wraps. */
    private void addLayer(final View view, final double left, final double top, final double width,
                          final double height) {
        final Context context = getContext();
        final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                width > 0 ? TWXPixelKit.INSTANCE.scaledPixel((float) width, context) : 0,
                height > 0 ? TWXPixelKit.INSTANCE.scaledPixel((float) height, context)
                        : ViewGroup.LayoutParams.WRAP_CONTENT);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        if (width <= 0) {
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        params.leftMargin = TWXPixelKit.INSTANCE.scaledPixel((float) left, context);
        params.setMarginStart(params.leftMargin);
        params.topMargin = TWXPixelKit.INSTANCE.scaledPixel((float) top, context);
        view.setId(View.generateViewId());
        getBaseView().addView(view, params);
        layerViews.add(view);
    }

    private static <T> List<T> orEmpty(final List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }
}
