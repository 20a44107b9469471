/*
 * Wraps a PDF view control and its UI extensions manager in a FrameLayout that opens a document,
 * picks a page layout from the window shape and strips most built-in tools. Either public init
 * must run before the rest of the API: it calls the private init, which creates the manager,
 * removes every tool handler and module except three by reflection, and routes URI link taps to
 * the supplied handler. The control is created in each constructor, so the getters and gotoPage
 * reach it directly. The lifecycle, key and configuration methods forward to the manager and need
 * the context to be an Activity.
 */
package com.allalin.pdflibrary.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.foxit.sdk.PDFException
import com.foxit.sdk.PDFViewCtrl
import com.foxit.sdk.pdf.PDFDoc
import com.foxit.sdk.pdf.actions.Action
import com.foxit.sdk.pdf.actions.URIAction
import com.foxit.sdk.pdf.annots.Link
import com.foxit.uiextensions.Module
import com.foxit.uiextensions.ToolHandler
import com.foxit.uiextensions.UIExtensionsManager
import com.allalin.pdflibrary.handler.TWXPdfIHandler

class TWXPdfViewer : FrameLayout {

    /**
     * The constructor context; every cast to Activity below throws ClassCastException unless the
     * view was built with an Activity context.
     */
    private lateinit var appContext: Context
    /**
     * Applied as the control's maxZoomLimit in the private init.
     */
    private var maxScale = 4f

    /**
     * Null until an init runs; the lifecycle forwarders use ?. and do nothing before that, while
     * the init paths use !!.
     */
    private var manager: UIExtensionsManager? = null
    private var handler: TWXPdfIHandler? = null
    private lateinit var pdfViewCtrl: PDFViewCtrl
    /**
     * Asked first in onInterceptTouchEvent; returning true takes the gesture away from the child
     * views.
     */
    var onTouchInterceptListener : OnTouchInterceptListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        pdfViewCtrl = PDFViewCtrl(context)
        this.appContext = context;

    }

    constructor(context: Context) : super(context) {

        this.appContext = context;
        pdfViewCtrl = PDFViewCtrl(context)

    }

    /**
     * Takes an already opened document and sets it after the manager exists. With isTwoPage set, a
     * 2400x1080 window gives mode 5 and a 1080x2400 window gives mode 1; a square window also
     * gives mode 1. Unlike the file-path overload, the zoom is not reset here.
     */
    fun init(handler: TWXPdfIHandler, launcher: ActivityResultLauncher<Intent>, isTwoPage: Boolean, document: PDFDoc?) {
        init(handler, launcher)
        pdfViewCtrl.doc = document
        //set page layout mode.
        if (isTwoPage) {
            val height = getScreenHeight(appContext as Activity)
            val width = getScreenWidth(appContext as Activity)
            if (width > height){
                pdfViewCtrl.setPageLayoutMode(5)
            } else {
                pdfViewCtrl.setPageLayoutMode(1)
            }
        } else {
            pdfViewCtrl.setPageLayoutMode(1)
        }
    }

    fun init(
        handler: TWXPdfIHandler,
        launcher: ActivityResultLauncher<Intent>,
        isTwoPage: Boolean,
        filepath: String?,
        password: String
    ) {
        init(handler, launcher)
        val bytes = password.toByteArray()
        // The password is encoded with the default charset, and the manager opens the file instead
        // of assigning a document to the control.
        manager!!.openDocument(filepath, bytes)

        //set page layout mode.
        if (isTwoPage) {
            val height = getScreenHeight(appContext as Activity)
            val width = getScreenWidth(appContext as Activity)
            if (width > height){
                pdfViewCtrl.setPageLayoutMode(5)
            } else {
                pdfViewCtrl.setPageLayoutMode(1)
            }
        } else {
            pdfViewCtrl.setPageLayoutMode(1)
        }
        // Zoom is set after the layout mode is chosen.
        pdfViewCtrl.setZoom(0f)
    }

    /**
     * Shared setup called first by both public inits, because openDocument and the link handling
     * need the manager in place.
     */
    private fun init(handler: TWXPdfIHandler, launcher: ActivityResultLauncher<Intent>) {
        this.handler = handler
        manager = UIExtensionsManager(appContext, pdfViewCtrl)
        manager!!.enableBottomToolbar(false)
        manager!!.enableTopToolbar(false)

        manager!!.attachedActivity = (appContext as Activity)
        // Created with no saved state and before the control is given the manager.
        manager!!.onCreate(appContext as Activity, pdfViewCtrl, null)
        pdfViewCtrl.setUIExtensionsManager(manager)

        pdfViewCtrl.maxZoomLimit = maxScale
        // The extensions content fills this view.
        addView(manager!!.contentView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // unregister unwanted functionality
        ToolHandler::class.java.declaredFields.forEach {
            // Only static String fields can be read with get(null); any other field throws on the
            // read or the cast and is skipped by the catch. Every non-empty type that shouldUnload
            // accepts has its registered handler removed.
            try {
                val type = it.get(null) as String
                if (type.isNotEmpty()) {
                    if (shouldUnload(type)) {
                        val handler = manager!!.getToolHandlerByType(type)
                        if (handler != null) {
                            manager!!.unregisterToolHandler(handler)
                        }
                    }
                }
            } catch (e: Exception) {
                // pass
            }
        }
        // Module names are read the same way; any loaded module whose name shouldUnload accepts is
        // unloaded.
        Module::class.java.declaredFields.forEach {
            try {
                val module = it.get(null) as String
                if (module.isNotEmpty()) {
                    if (shouldUnload(module)) {
                        val mod = manager!!.getModuleByName(module)
                        mod?.unloadModule()
                    }
                }
            } catch (e: Exception) {
                // pass
            }
        }

        //add link listener.
        manager!!.enableLinks(true)
        manager!!.attachedActivity = appContext as Activity
        // Returns true only when a URI link was passed to the handler; other link types, non-Link
        // annotations and a PDFException all fall through to false.
        manager!!.setLinkEventListener { linkInfo ->
            Log.d(
                this.javaClass.simpleName,
                linkInfo.linkType.toString()
            ) //get the type of the pdf link item
            val annot = linkInfo.link
            if (annot is Link) {
                try {
                    if (annot.action.type == Action.e_TypeURI) {
                        val uriAction = URIAction(annot.action)
                        // Encoded spaces and plus signs are decoded: x%20y gives x y, x%2By gives
                        // x+y; other escapes are left as they are.
                        this.handler?.onLinkClicked(
                            uriAction.uri.replace("%20", " ").replace("%2B", "+"),
                            appContext,
                            pdfViewCtrl,
                            launcher
                        )
                        return@setLinkEventListener true
                    }
                } catch (e: PDFException) {
                    // A failure while reading the action is reported to the handler, and the link
                    // event is not consumed.
                    this.handler?.onPDFException(e, appContext)
                }
            }
            false
        }
        // background color
        val background = ContextCompat.getColor(context, android.R.color.transparent)
        setBackgroundColor(background)
        // set highlight color
        manager!!.linkHighlightColor = Color.TRANSPARENT
    }

    /**
     * On API 30 and later the window height minus the top and bottom system bar insets, for
     * example 2400 - 80 - 120 = 2200; earlier versions use the default display's heightPixels.
     */
    private fun getScreenHeight(activity: Activity): Int {
        var screenHeight = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            screenHeight = windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenHeight = displayMetrics.heightPixels
        }
        return screenHeight
    }

    /**
     * Width counterpart of getScreenHeight: on API 30 and later the bounds width minus the left
     * and right system bar insets, otherwise widthPixels.
     */
    private fun getScreenWidth(activity: Activity): Int {
        var screenWidth = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            screenWidth = windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
        }
        return screenWidth
    }

    /**
     * Keeps exactly three names. Any other name found in the ToolHandler or Module fields is
     * removed, so every tool handler goes unless its type string equals one of these.
     */
    private fun shouldUnload(type: String): Boolean {
        return type != "Link Module" && type != "Local Module" && type != "Pan Zoom Module"
    }


    val currentPage: Int get() = pdfViewCtrl.currentPage

    val doc: PDFDoc
        get() = pdfViewCtrl.doc

    /**
     * Any exception from the control gives 0.
     */
    val pageCount: Int
        get() {
            var returnint = 0

            try {
                returnint = pdfViewCtrl.pageCount
            } catch (_: Exception) {
            }
            return returnint
        }


    fun registerPageEventListener(listener: PDFViewCtrl.IPageEventListener) {
        pdfViewCtrl.registerPageEventListener(listener)
    }

    fun registerDocEventListener(listener: PDFViewCtrl.IDocEventListener) {
        pdfViewCtrl.registerDocEventListener(listener)
    }

    fun registerGestureEventListener(listener: PDFViewCtrl.IGestureEventListener) {
        pdfViewCtrl.registerGestureEventListener(listener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: View.OnTouchListener) {
        pdfViewCtrl.setOnTouchListener(l)
        super.setOnTouchListener(l)
    }

    fun gotoPage(page: Int) {
        // Out-of-range pages and a missing document are ignored: with 10 pages, -1 and 10 both do
        // nothing.
        if (page >= 0 && pdfViewCtrl.doc != null) {
            if (page < pdfViewCtrl.pageCount) pdfViewCtrl.gotoPage(page)
        }
    }

    fun onPause() {
        manager?.onPause(appContext as Activity)
    }

    fun onDestroy() {
        manager?.onDestroy(appContext as Activity)
    }

    /**
     * Does the same as onDestroy.
     */
    fun onDestroyFragment() {
        manager?.onDestroy(appContext as Activity)
    }

    fun onResume() {
        manager?.onResume(appContext as Activity)
    }

    fun onStart() {
        manager?.onStart(appContext as Activity)
    }

    fun onStop() {
        manager?.onStop(appContext as Activity)
    }

    public override fun onConfigurationChanged(config: Configuration) {
        manager?.onConfigurationChanged(appContext as Activity, config)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The manager gets the key first, and default handling runs only when it does not consume
        // the key or is null.
        return if (manager?.onKeyDown(appContext as Activity, keyCode, event) == true) {
            true
        } else super.onKeyDown(keyCode, event)
    }
    /**
     * The listener decides first; otherwise the FrameLayout default applies.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (onTouchInterceptListener?.onInterceptTouch(ev) == true) {
            true
        } else super.onInterceptTouchEvent(ev)
    }

    interface OnTouchInterceptListener {
        fun onInterceptTouch(event: MotionEvent): Boolean
    }
}
