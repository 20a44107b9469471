/*
 * Stand-in for the Foxit PDF SDK's UI extensions (com.foxit.uiextensions), a licensed SDK that the registry does
 * not serve: the modules around a PDFViewCtrl, no toolbars. The link module finds the link under a tap (read by
 * Apache PDFBox), offers it to the link listener and, when the listener leaves it, goes to an internal link's page.
 */
package com.foxit.uiextensions;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.foxit.sdk.PDFException;
import com.foxit.sdk.PDFViewCtrl;
import com.foxit.sdk.pdf.annots.Link;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class UIExtensionsManager {
    public static class LinkInfo {
        public static final int LINKTYPE_ANNOT = 0;
        public int linkType;
        public Object link;
    }

    public interface ILinkEventListener {
        /** True when the link was handled; otherwise the link module handles it. */
        boolean onLinkTapped(LinkInfo linkInfo);
    }

    private final PDFViewCtrl pdfViewCtrl;
    private final Map<String, Module> modules = new LinkedHashMap<>();
    private Activity attachedActivity;
    private ILinkEventListener linkEventListener;
    private boolean linksEnabled;
    /**
     * The highlight colour is only stored and read back in this stub; nothing is drawn with it. In
     * the SDK, link areas are tinted with this colour.
     */
    private int linkHighlightColor = 0x16007FFF;

    public UIExtensionsManager(Context context, PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    public void onCreate(Activity activity, PDFViewCtrl pdfViewCtrl, Bundle savedInstanceState) {
        attachedActivity = activity;
        // Each named module is only a loaded flag in this stub, with no feature behind it other
        // than the link lookup in onTap. In the SDK, each module brings its own UI and behaviour.
        for (String name : new String[]{Module.MODULE_NAME_LINK, Module.MODULE_NAME_LOCAL,
                Module.MODULE_NAME_PANZOOM, Module.MODULE_NAME_SEARCH}) {
            modules.put(name, new SimpleModule());
        }
    }

    public void openDocument(String path, byte[] password) {
        pdfViewCtrl.openDoc(path, password);
    }

    /** No toolbars here: the page view is the whole content. */
    public View getContentView() {
        return pdfViewCtrl;
    }

    /**
     * The toolbar switches do nothing in this stub because there are no toolbars. In the SDK, they
     * show or hide the top and bottom bars.
     */
    public void enableTopToolbar(boolean enable) {
    }

    public void enableBottomToolbar(boolean enable) {
    }

    public Activity getAttachedActivity() { return attachedActivity; }
    public void setAttachedActivity(Activity activity) { attachedActivity = activity; }

    /** No editing tools here, so none to find or unregister. */
    public ToolHandler getToolHandlerByType(String type) {
        return null;
    }

    public void unregisterToolHandler(ToolHandler handler) {
    }

    public Module getModuleByName(String name) {
        return modules.get(name);
    }

    public void enableLinks(boolean enable) { linksEnabled = enable; }
    public void setLinkEventListener(ILinkEventListener listener) { linkEventListener = listener; }
    public int getLinkHighlightColor() { return linkHighlightColor; }
    public void setLinkHighlightColor(int color) { linkHighlightColor = color; }

    /** A tap at (x, y) in PDF user space of the page; true when a link took it. */
    public boolean onTap(int pageIndex, float x, float y) {
        Module linkModule = modules.get(Module.MODULE_NAME_LINK);
        if (!linksEnabled || !(linkModule instanceof SimpleModule) || !((SimpleModule) linkModule).loaded) {
            return false;
        }
        try {
            PDDocument document = pdfViewCtrl.getDoc().getPDDocument();
            for (PDAnnotation annot : document.getPage(pageIndex).getAnnotations()) {
                if (annot instanceof PDAnnotationLink && annot.getRectangle().contains(x, y)) {
                    PDAnnotationLink annotLink = (PDAnnotationLink) annot;
                    LinkInfo info = new LinkInfo();
                    info.linkType = LinkInfo.LINKTYPE_ANNOT;
                    info.link = new Link(annotLink);
                    if (linkEventListener != null && linkEventListener.onLinkTapped(info)) return true;
                    return pdfViewCtrl.gotoPage(destinationPage(document, annotLink));
                }
            }
        } catch (PDFException | IOException e) {
            return false;
        }
        return false;
    }

    private static int destinationPage(PDDocument document, PDAnnotationLink link) throws IOException {
        PDDestination dest = link.getAction() instanceof PDActionGoTo
                ? ((PDActionGoTo) link.getAction()).getDestination() : link.getDestination();
        if (dest instanceof PDNamedDestination) {
            dest = document.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) dest);
        }
        return dest instanceof PDPageDestination ? ((PDPageDestination) dest).retrievePageNumber() : -1;
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    /** Closes the open document. */
    public void onDestroy(Activity activity) {
        if (pdfViewCtrl.getDoc() != null) pdfViewCtrl.getDoc().delete();
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        return false;
    }

    private static class SimpleModule implements Module {
        private boolean loaded = true;

        @Override
        public boolean unloadModule() { loaded = false; return true; }
    }
}
