/*
 * Builds one web view in the constructor, sized to fill the base ConstraintLayout, and reuses it
 * for every bind. onBindPost stores the bound collection and content item in fields that the
 * link-click lambda reads later, so a tapped link is handled against the item bound most recently.
 * Binding loads the item's content data as the page. It then draws layers in a fixed order: text
 * layers meant before images, then line layers, then text layers meant before lines, and finally
 * cleanup.
 */
package com.allalin.articlelibrary.ui.collection.base.viewholders.itemstyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXCustomFont;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.data.room.models.style.TWXImageLayer;
import com.allalin.articlelibrary.data.room.models.style.TWXLineLayer;
import com.allalin.articlelibrary.data.room.models.style.TWXTextLayer;
import com.allalin.articlelibrary.ui.collection.base.adapter.TWXBaseCollectionAdapter;
import com.allalin.articlelibrary.ui.detail.article.util.TWXPdfUtil;
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener;
import com.allalin.pageslibrary.views.viewpager.TWXViewPager;
import com.allalin.pageslibrary.views.webview.TWXWebView;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Item-style cell whose content is a web view loaded from the item's content data, with text and
 * line layers bound on top of it. A link in it to a PDF opens in the PDF screen; any other goes to
 * the web view listener.
 */
public final class TWXItemStyleWebViewHolder extends TWXItemStyleViewHolder {

    /**
     * Created once per holder; each bind only changes the URL it loads.
     */
    private final TWXWebView webView;
    /**
     * Set in onBindPost and read only by the link handler when it routes a PDF.
     */
    private TWXCollection collection;
    private TWXContentItem contentItem;

    public TWXItemStyleWebViewHolder(
            final Context context,
            final TWXBaseCollectionAdapter.CollectionAdapterListener listener,
            @NonNull final ConstraintSet centerSet,
            @NonNull final ConstraintSet noCenterSet,
            @NonNull final ConstraintSet centerButCenterInvisible,
            final TWXWebView.TWXCallbackWebView callbackWebView,
            final TWXProject project,
            @NonNull final TWXWebViewListener twxWebViewListener,
            @NonNull final TWXViewPager.OnViewPager2Listener viewPager2Listener,
            final ActivityResultLauncher<Intent> launcher
    ) {
        super(context, listener, centerSet, noCenterSet, centerButCenterInvisible, project);

        // Returning true from this handler means the link was consumed here; otherwise the
        // listener's answer is passed back.
        webView = new TWXWebView(context, url -> {
            final String path = url == null ? null : Uri.parse(url).getPath();
            // Only the URL path is tested, after lowercasing, so a path of /files/Report.PDF
            // matches even with a query string after it. Without a bound item or a launcher, every
            // link falls through to the listener.
            if (contentItem != null && launcher != null && path != null && path.toLowerCase(Locale.ROOT).endsWith(".pdf")) {
                // The context must be an Activity here, since it is cast to one to open the PDF
                // screen.
                TWXPdfUtil.INSTANCE.handlePdf(project, collection, contentItem.localPath(context),
                        (Activity) context, launcher, contentItem, url, 0);
                return true;
            }
            return twxWebViewListener.onLinkClicked(url);
        }, viewPager2Listener,
                "AllalinContentRepository",
                "AllalinCustomFonts");

        // A generated id lets constraint sets refer to the web view.
        webView.setId(View.generateViewId());

        webView.setWebViewCallback(callbackWebView);
        // The context is cast to CustomViewListener, so it must implement that interface or
        // construction fails with a ClassCastException.
        webView.setCustomViewListener((TWXWebView.CustomViewListener) context);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setSupportZoom(false);
        // Zoom and scrolling are turned off, so the page stays fixed within the cell.
        webView.setAllowScroll(false);

        ConstraintLayout.LayoutParams webViewLayoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        ConstraintLayout baseView = getBaseView();
        baseView.addView(webView, webViewLayoutParams);
    }

    @Override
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

        // reset runs before the new item is stored, so each bind starts from the holder's base
        // state.
        reset();
        this.collection = collection;
        this.contentItem = contentItem;

        // With no content item nothing is loaded, but the layers below are still bound.
        if (contentItem != null) {
            webView.loadUrl(contentItem.getContentData());
        }

        // The three layer calls keep this order so that line layers sit between the two groups of
        // text layers.
        onBindTWXTextLayers(
                collection,
                contentItem,
                layerOnBeforeImage,
                customFonts,
                isBackFront,
                mapNewTags,
                set,
                ignoreCache
        );
        onBindTWXLineLayers(
                lineLayers,
                set,
                isBackFront
        );
        onBindTWXTextLayers(
                collection,
                contentItem,
                layerOnBeforeLine,
                customFonts,
                isBackFront,
                mapNewTags,
                set,
                ignoreCache
        );

        cleanup();
    }
}
