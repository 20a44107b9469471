/*
 * Stand-in for the Foxit PDF SDK (com.foxit.sdk), a licensed SDK that the registry does not serve: the view of
 * an open document. Drawing pages is the device renderer's job: this view draws none, it keeps the document,
 * the page shown and the view settings, and turns a tap into a point on the page (fitted to the view's width)
 * for the link module.
 */
package com.foxit.sdk;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.foxit.sdk.pdf.PDFDoc;
import com.foxit.uiextensions.UIExtensionsManager;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.util.ArrayList;
import java.util.List;

public class PDFViewCtrl extends FrameLayout {
    public interface IPageEventListener {
        void onPageChanged(int oldPageIndex, int curPageIndex);
    }

    public interface IDocEventListener {
        /** errCode is 0 on success, else a PDFException error code. */
        void onDocOpened(PDFDoc document, int errCode);
    }

    public interface IGestureEventListener {
        /** True when the tap was handled. */
        boolean onSingleTapConfirmed(MotionEvent motionEvent);
    }

    private final List<IPageEventListener> pageListeners = new ArrayList<>();
    private final List<IDocEventListener> docListeners = new ArrayList<>();
    private final List<IGestureEventListener> gestureListeners = new ArrayList<>();
    private final GestureDetector gestures;
    private UIExtensionsManager uiExtensionsManager;
    private PDFDoc doc;
    private int currentPage;
    private float maxZoomLimit = 8f;

    public PDFViewCtrl(Context context) {
        super(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap(e);
            }
        });
    }

    public void openDoc(String path, byte[] password) {
        PDFDoc document = new PDFDoc(path);
        try {
            document.load(password);
        } catch (PDFException e) {
            for (IDocEventListener l : new ArrayList<>(docListeners)) l.onDocOpened(null, e.getLastError());
            return;
        }
        setDoc(document);
        for (IDocEventListener l : new ArrayList<>(docListeners)) l.onDocOpened(document, 0);
    }

    public PDFDoc getDoc() {
        return doc;
    }

    public void setDoc(PDFDoc doc) {
        this.doc = doc;
        currentPage = 0;
    }

    public int getPageCount() {
        try {
            return doc == null ? 0 : doc.getPageCount();
        } catch (PDFException e) {
            return 0;
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean gotoPage(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= getPageCount()) return false;
        int old = currentPage;
        currentPage = pageIndex;
        for (IPageEventListener l : new ArrayList<>(pageListeners)) l.onPageChanged(old, pageIndex);
        return true;
    }

    /** Pages are not drawn here, so the layout and zoom settings change nothing. */
    public void setPageLayoutMode(int mode) {
    }

    public void setZoom(float zoom) {
    }

    public float getMaxZoomLimit() { return maxZoomLimit; }
    public void setMaxZoomLimit(float limit) { maxZoomLimit = limit; }

    public void setUIExtensionsManager(UIExtensionsManager manager) {
        uiExtensionsManager = manager;
    }

    public void registerPageEventListener(IPageEventListener listener) { pageListeners.add(listener); }
    public void registerDocEventListener(IDocEventListener listener) { docListeners.add(listener); }
    public void registerGestureEventListener(IGestureEventListener listener) { gestureListeners.add(listener); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private boolean onTap(MotionEvent e) {
        for (IGestureEventListener l : new ArrayList<>(gestureListeners)) {
            if (l.onSingleTapConfirmed(e)) return true;
        }
        if (doc == null || uiExtensionsManager == null || getWidth() == 0) return false;
        try {
            PDRectangle box = doc.getPDDocument().getPage(currentPage).getCropBox();
            float scale = getWidth() / box.getWidth();
            float x = box.getLowerLeftX() + e.getX() / scale;
            float y = box.getUpperRightY() - e.getY() / scale;
            return uiExtensionsManager.onTap(currentPage, x, y);
        } catch (PDFException ex) {
            return false;
        }
    }
}
