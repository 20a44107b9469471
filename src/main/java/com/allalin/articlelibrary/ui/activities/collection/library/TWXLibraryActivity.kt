/*
 * Shows a project's library as a collection view inside a navigation drawer. onCreate reads the
 * project from the intent, inflates the binding, adds a TWXCollectionView to the content frame and
 * then calls displayFreeCollections. displayFreeCollections loads the collection style and cell
 * style from Room and configures the view with the project's free collections. When the project
 * uses a hamburger menu, reloadData builds a TWXMenuView and places it in the drawer container,
 * and toggleMenu later opens or closes that drawer. Item clicks, download-icon taps and long
 * presses share the clickedContentItem and the loaded style and cellStyle fields.
 */
package com.allalin.articlelibrary.ui.activities.collection.library

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.allalin.articlelibrary.data.callbacks.TWXCallback
import com.allalin.articlelibrary.data.callbacks.TWXCallbackWithResult
import com.allalin.articlelibrary.data.room.RoomCallback
import com.allalin.articlelibrary.data.room.TWXDatabase
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper
import com.allalin.articlelibrary.data.room.interfaces.TWXIStyle
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.data.userSettings.TWXPreferences
import com.allalin.articlelibrary.databinding.ActivityBrowseBinding
import com.allalin.articlelibrary.kits.TWXActivityKit
import com.allalin.articlelibrary.kits.TWXColorKit
import com.allalin.articlelibrary.kits.TWXDeviceKit
import com.allalin.articlelibrary.kits.core.TWXLogger
import com.allalin.articlelibrary.ui.TWXAlerter
import com.allalin.articlelibrary.ui.TWXNavigator
import com.allalin.articlelibrary.ui.activities.base.TWXBaseCollectionActivity
import com.allalin.articlelibrary.ui.collection.TWXCollectionView
import com.allalin.articlelibrary.ui.collection.base.adapter.TWXBaseCollectionAdapter
import com.allalin.articlelibrary.ui.menu.TWXMenuView
import com.allalin.pageslibrary.views.webview.TWXWebView
import com.allalin.pdflibrary.R

class TWXLibraryActivity : TWXBaseCollectionActivity(),
    TWXBaseCollectionAdapter.CollectionAdapterListener, TWXWebView.CustomViewListener {
    private var collectionView: TWXCollectionView? = null
    private var twxMenuView: TWXMenuView? = null
    /**
     * Item style for the collection cells. It stays null until the style query in
     * displayFreeCollections has returned.
     */
    private var cellStyle: TWXIStyle? = null
    /**
     * Set in onCreate before any other use. displayFreeCollections, reloadData and the menu
     * methods all reach their views through it, so none of them may run before onCreate.
     */
    lateinit var activityBrowseBinding: ActivityBrowseBinding

    private fun closeMenu() {
        activityBrowseBinding.menuDrawerLayout.closeDrawers()
    }


    /**
     * The query step only fills style and cellStyle from the project's library style ids. All view
     * work happens in onResult, after both lookups are done. The pull-to-refresh path and the
     * bar's Reload path both end here, so this is also where the refresh spinner is stopped.
     */
    internal fun displayFreeCollections(frameLayout: FrameLayout) {
        TWXDatabaseHelper.executeTask(this, object : RoomCallback<Any?> {
            override fun executeQuery(database: TWXDatabase): Any? {
                // style is an inherited field, not a local. reloadData reads it for the swipe
                // check, and the download and long-press handlers pass it again when they
                // reconfigure the view.
                style =
                    database.collectionStyleDao()!!.getFromCollectionStyleId(project?.id, project?.libraryCollectionStyleId)
                cellStyle = database.itemStyleDao()!!.getById(project?.id, project?.libraryCellStyleId)
                return null
            }

            override fun onResult(result: Any?) {
                // If either style is missing, the screen cannot be drawn, so the activity finishes
                // with an error and the view is never configured.
                if (style == null || cellStyle == null) {
                    TWXActivityKit.finishWithError("No style defined!", this@TWXLibraryActivity)
                    return
                }
                val color = TWXColorKit.parseColor(style!!.backgroundColor)
                frameLayout.setBackgroundColor(color)
                collectionView!!.setUpEmptyView(project, style)
                collectionView!!.configureWithFreeCollections(
                    this@TWXLibraryActivity, project!!, style, cellStyle,
                    this@TWXLibraryActivity,
                    twxWebviewListener
                )
                activityBrowseBinding.swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    private fun openMenu() {
        if (twxMenuView != null) {
            activityBrowseBinding.hamburgerContainer.removeAllViews()
            val params = activityBrowseBinding.hamburgerContainer.layoutParams as DrawerLayout.LayoutParams
            // The menu width is given in density-independent units and scaled to pixels. For
            // example, a width of 300 at density 2.0 gives 600 px.
            params.width = (project!!.hamburgerMenuWidth * TWXDeviceKit.getDensity(this)).toInt()
            activityBrowseBinding.hamburgerContainer.addView(twxMenuView)
            // The open call is posted so that it runs after the container has been changed. The
            // drawer opens from the end edge.
            activityBrowseBinding.hamburgerContainer.post { openMenuDrawer(this) }
        }
    }

    /**
     * There are three cases. If the drawer is open and already shows the menu, it closes. If it is
     * open and shows another view, the menu is swapped in and onPreDrawerOpen is called. If the
     * drawer is closed, it opens with the menu.
     */
    private fun toggleMenu() {
        if (activityBrowseBinding.menuDrawerLayout.isDrawerOpen(activityBrowseBinding.hamburgerContainer)) {
            if (activityBrowseBinding.hamburgerContainer.getChildAt(0) == twxMenuView) {
                closeMenu()
            } else {
                openMenu()
                onPreDrawerOpen()
            }
        } else {
            openMenu()
        }
    }

    fun launchAction(action: String?) {
        closeMenu()
        actionLauncher(action)
    }

    // Results of launched activities are ignored
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    //Launch from the contentView
    override fun onContentItemClicked(item: TWXContentItem?) {
        if (isDrawerOpen) {
            activityBrowseBinding.menuDrawerLayout.closeDrawers()
        }
        // The item is stored before the asynchronous lookup, so inherited code can read which item
        // was tapped.
        clickedContentItem = item
        TWXDatabaseHelper.executeTask(this, object : RoomCallback<TWXCollection> {
            override fun executeQuery(database: TWXDatabase): TWXCollection {
                // Both !! operators mean that a null item, or a collection id with no matching
                // row, throws inside the query step instead of producing a null result.
                return database.collectionsDao()!!.getById(item!!.collectionId)!!
            }

            override fun onResult(result: TWXCollection) {
                try {
                    // Navigation starts at index 0. Any exception is only logged, so the user sees
                    // nothing if navigation fails.
                    TWXNavigator.navigateToContentItem(
                        item, result, project!!, 0,
                        this@TWXLibraryActivity, launcher
                    )
                } catch (e: Exception) {
                    TWXLogger.error(e)
                }
            }
        })

    }

    override fun onContentItemDownloadIconClicked(contentItem: TWXContentItem?) {
        if (contentItem == null) {
            TWXAlerter.showError("Content item is null", this)
            return
        }

        clickedContentItem = contentItem
        toggleDownloadIconClickedOfflineCollectionOption(contentItem, object : TWXCallbackWithResult<Boolean?> {
            override fun callback(hasToStartDownload: Boolean?) {
                // Only an explicit false redraws the collections. A null or true result leaves the
                // view as it is.
                if (hasToStartDownload != null && !hasToStartDownload) {
                    collectionView!!.configureWithFreeCollections(
                        this@TWXLibraryActivity, project!!, style, cellStyle,
                        this@TWXLibraryActivity,
                        twxWebviewListener
                    )
                }
            }
        })
    }

    override fun onContentItemLongClicked(contentItem: TWXContentItem?) {
        if (contentItem == null) {
            TWXAlerter.showError("Content item is null", this)
            return
        }

        clickedContentItem = contentItem
        toggleLongPressOfflineCollectionOption(contentItem, object : TWXCallbackWithResult<Boolean?> {
            override fun callback(hasToStartDownload: Boolean?) {
                if (hasToStartDownload != null && !hasToStartDownload) {
                    collectionView!!.configureWithFreeCollections(
                        this@TWXLibraryActivity, project!!, style, cellStyle,
                        this@TWXLibraryActivity,
                        twxWebviewListener
                    )
                }
            }
        })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 (TIRAMISU) onward the typed getParcelableExtra is used; older versions use
        // the untyped call with a cast. project can still be null here, and many later project!!
        // uses would then throw.
        project =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("project", TWXProject::class.java)
            else intent.getParcelableExtra("project") as TWXProject?

        activityBrowseBinding = ActivityBrowseBinding.inflate(layoutInflater)
        val contentView = activityBrowseBinding.root
        setContentView(contentView)
        // A pull runs a full reload through onCreateReload, which redisplays the collections once
        // the reload completes.
        activityBrowseBinding.swipeRefreshLayout.setOnRefreshListener {
            onCreateReload(this)
        }

        val params = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        configureWithProject(
            project, true, getString(R.string.action_library)
        )
        collectionView = TWXCollectionView(
            "library", this, launcher,
            com.allalin.articlelibrary.R.string.empty, com.allalin.articlelibrary.R.string.empty,
            com.allalin.articlelibrary.R.string.reload_button, null
        )
        activityBrowseBinding.contentFrame.addView(collectionView, params)
        activityBrowseBinding.menuDrawerLayout.addDrawerListener(this)
        // reloadData runs here and again in onResume, so on first start the menu is built twice.
        reloadData(launcher) { }
        // The loading state is shown before the style query starts. configureWithFreeCollections
        // in displayFreeCollections then replaces it.
        collectionView!!.showLoading()
        displayFreeCollections(activityBrowseBinding.contentFrame)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Projects with a hamburger menu return early and get only the menu button, or the loading
        // button while a background load runs. Other projects have the drawer locked closed. They
        // get a Reload button, except in preview publications, and a settings button only when the
        // current collection is the root.
        if (project != null && project!!.useHamburgerMenu) {
            if (isLoadingBackground) {
                installLoadingButton(menu)
            } else {
                installMenuButton(menu, project)
            }
            return true
        } else {
            activityBrowseBinding.menuDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        if (isLoadingBackground) {
            installLoadingButton(menu)
        } else if (!TWXPreferences.isTwixlPreviewPublication(this)) installReloadButton(
            menu,
            project
        )

        if (collection != null && collection!!.isRoot) installSettingsButton(menu, project)
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After the back handling, Home still falls through to the superclass handler.
        if (item.itemId == android.R.id.home) {
            onBackDispatched()
        } else if (item.itemId == MENU_BUTTON) {
            toggleMenu()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Each resume rebuilds the drawer menu and resets the swipe state.
        reloadData(launcher) { }
    }

    override fun reloadData(
        launcher: ActivityResultLauncher<Intent>,
        onClickListener: () -> Unit
    ) {
        super.reloadData(launcher, onClickListener)

        if (project != null && project!!.useHamburgerMenu) {
            // The old menu is removed first so that repeated reloads do not stack menu views in
            // the container.
            activityBrowseBinding.hamburgerContainer.removeAllViews()
            twxMenuView = TWXMenuView(
                this, launcher, "browse", project!!,
                twxWebviewListener
            )
            // The same scaled width is set twice: on the menu view's own layout params and on the
            // container's drawer params.
            val width = (project!!.hamburgerMenuWidth * TWXDeviceKit.getDensity(this)).toInt()
            val lp = RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT)
            activityBrowseBinding.hamburgerContainer.addView(twxMenuView, lp)
            val params = activityBrowseBinding.hamburgerContainer.layoutParams as DrawerLayout.LayoutParams
            params.width = (project!!.hamburgerMenuWidth * TWXDeviceKit.getDensity(this)).toInt()
            twxMenuView!!.configureMenuView(this, project!!, this)

        }
        // Pull-to-refresh is turned off for horizontally scrolling styles; the direction is
        // matched without regard to case. While style or its direction is null, the enabled state
        // stays as it was.
        if (style != null && style!!.scrollDirection != null) {
            activityBrowseBinding.swipeRefreshLayout.isEnabled =
                !style!!.scrollDirection.equals("horizontal", true)
        }
        activityBrowseBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun reloadRecyclerView() {
        // This only reruns reloadData. It does not reconfigure the collection view itself.
        reloadData(launcher) { }
    }

    /** The bar's Reload shows the reloaded list, as the pull does. */
    override fun showReloadedProject() {
        displayFreeCollections(activityBrowseBinding.contentFrame)
    }

    /**
     * Custom-view requests from web content are ignored on this screen.
     */
    override fun onHideCustomView(view: WebView?) {

    }

    override fun onShowCustomView(
        view: View?,
        callback: WebChromeClient.CustomViewCallback?,
        target: WebView?
    ) {

    }

    override fun onStyleLoaded() {

    }

    override fun onNewSize(count: Int, animate: Boolean, tag: String?) {
        // Only resizes reported for the "menu" tag reach the drawer menu.
        if (tag == "menu") {
            // twxMenuView is created only in reloadData and only for hamburger projects. A resize
            // tagged "menu" therefore relies on that menu already existing.
            twxMenuView!!.onSizeResize(count, animate)
        }
    }

    override fun onDetailPageToggleTOC() {

    }

    override fun onDetailPageHideTOC() {

    }

    override fun onDatabaseError(e: Exception?) {
        // The error message is taken from e with !!, so a null exception throws instead of showing
        // an alert.
        TWXAlerter.showError(e!!.localizedMessage, this)
    }

    companion object {
        @JvmStatic fun createUnitResult(): Any = Unit
        @JvmStatic fun recyclerUnitResult(): Any = Unit
        @JvmStatic fun resumeUnitResult(): Any = Unit

        private fun onCreateReload(activity: TWXLibraryActivity) {
            // The false argument is passed to the inherited fullReload. Once the reload calls
            // back, the library is queried and drawn again, and that also clears the refresh
            // spinner.
            activity.fullReload(false, object : TWXCallback {
                override fun callback() {
                    activity.displayFreeCollections(activity.activityBrowseBinding.contentFrame)
                }
            })
        }

        private fun openMenuDrawer(activity: TWXLibraryActivity) {
            // END matches the edge the drawer container is attached to in this screen's menu
            // handling.
            activity.activityBrowseBinding.menuDrawerLayout.openDrawer(GravityCompat.END)
        }
    }
}
