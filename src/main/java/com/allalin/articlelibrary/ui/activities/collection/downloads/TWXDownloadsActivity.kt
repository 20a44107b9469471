/*
 * Shows the project's downloaded collections in a drawer layout with pull-to-refresh, and sends
 * taps on items either to navigation or to offline-download options. onCreate reads the project
 * from the intent, adds the collection view to contentFrame, then calls reloadData, which builds
 * the optional hamburger menu and sets whether pull-to-refresh is allowed, and then
 * displayDownloadedCollections, which loads the downloads styles on a database task and fills the
 * list. Pull-to-refresh and the bar's Reload both end in displayDownloadedCollections, and
 * onResume runs reloadData again on every resume. project, style, collection and
 * clickedContentItem come from the base activity and are shared with it.
 */
package com.allalin.articlelibrary.ui.activities.collection.downloads

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.drawerlayout.widget.DrawerLayout
import androidx.activity.result.contract.ActivityResultContracts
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

class TWXDownloadsActivity : TWXBaseCollectionActivity(), TWXBaseCollectionAdapter.CollectionAdapterListener,
    TWXWebView.CustomViewListener {
    /**
     * Set in onCreate; being lateinit, any use before that throws.
     */
    lateinit var activityBrowseBinding: ActivityBrowseBinding
    /**
     * Item style for downloaded cells; stays null until the query in displayDownloadedCollections
     * has run.
     */
    private var cellStyle: TWXIStyle? = null
    /**
     * Created in onCreate, which every later !! on it depends on.
     */
    private var collectionView: TWXCollectionView? = null
    /**
     * Built by reloadData only when the project uses a hamburger menu; while it is null, openMenu
     * does nothing.
     */
    private var twxMenuView: TWXMenuView? = null

    /**
     * Registered as a field initializer, so it exists before the activity starts, which
     * registerForActivityResult requires; the result callback is empty, so results are ignored
     * here.
     */
    var launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and up use the typed getParcelableExtra, older versions the deprecated untyped
        // one; project is null if the extra is absent.
        project = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("project", TWXProject::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra("project")
        activityBrowseBinding = ActivityBrowseBinding.inflate(layoutInflater)
        setContentView(activityBrowseBinding.root)
        // A pull first runs fullReload, and only in its callback are the styles queried again and
        // the list rebuilt.
        activityBrowseBinding.swipeRefreshLayout.setOnRefreshListener {
            fullReload(false, object : TWXCallback {
                override fun callback() {
                    displayDownloadedCollections(activityBrowseBinding.contentFrame)
                }
            })
        }

        val frameParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The title comes from the downloads string resource.
        configureWithProject(this.project, true, getString(R.string.action_downloads))

        this.collectionView = TWXCollectionView(
            "downloads",
            this,
            launcher,
            com.allalin.articlelibrary.R.string.empty,
            com.allalin.articlelibrary.R.string.empty,
            com.allalin.articlelibrary.R.string.reload_button,
            null
        )
        activityBrowseBinding.contentFrame.addView(this.collectionView, frameParams)
        // Registers this activity as the drawer's listener, so drawer events reach the base class.
        activityBrowseBinding.menuDrawerLayout.addDrawerListener(this)
        // Order matters: reloadData sets up the menu and swipe state, showLoading covers the wait,
        // and the asynchronous style query then fills the list in its onResult.
        reloadData(this.launcher) { }
        collectionView!!.showLoading()
        displayDownloadedCollections(activityBrowseBinding.contentFrame)
    }

    private fun closeMenu() {
        activityBrowseBinding.menuDrawerLayout.closeDrawers()
    }

    private fun openMenu() {
        if (twxMenuView != null) {
            // The container is emptied first because a view can have only one parent, and adding
            // twxMenuView while it is still attached would throw.
            activityBrowseBinding.hamburgerContainer.removeAllViews()
            val params = activityBrowseBinding.hamburgerContainer.layoutParams as DrawerLayout.LayoutParams
            // Width in pixels is density times hamburgerMenuWidth; for example, density 2.0 and
            // width 300 give 600 px. project must be non-null here.
            params.width = (TWXDeviceKit.getDensity(this) * project!!.hamburgerMenuWidth).toInt()
            activityBrowseBinding.hamburgerContainer.addView(twxMenuView)
            // Open the drawer once the menu view has been laid out
            activityBrowseBinding.hamburgerContainer.post {
                activityBrowseBinding.menuDrawerLayout.openDrawer(Gravity.END)
            }
        }
    }

    private fun toggleMenu() {
        // Three cases: drawer open with the menu view as its first child closes it; drawer open
        // with other content swaps the menu in and calls onPreDrawerOpen; drawer closed opens the
        // menu.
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

    /**
     * Closes the drawer before passing the action to actionLauncher.
     */
    fun launchAction(action: String?) {
        closeMenu()
        actionLauncher(action)
    }

    /**
     * Looks up the item's collection by collectionId on a database task, then navigates with index
     * 0. item and the collection row are both unwrapped with !!, so each must exist; errors thrown
     * by navigation are only logged.
     */
    override fun onContentItemClicked(item: TWXContentItem?) {
        if (isDrawerOpen()) {
            activityBrowseBinding.menuDrawerLayout.closeDrawers()
        }
        clickedContentItem = item
        TWXDatabaseHelper.executeTask(this, object : RoomCallback<TWXCollection> {
            override fun executeQuery(database: TWXDatabase): TWXCollection {
                return database.collectionsDao()!!.getById(item!!.collectionId)!!
            }

            override fun onResult(result: TWXCollection) {
                try {
                    TWXNavigator.navigateToContentItem(
                        item,
                        result,
                        project!!,
                        0,
                        this@TWXDownloadsActivity,
                        this@TWXDownloadsActivity.launcher
                    )
                } catch (e: Exception) {
                    TWXLogger.error(e)
                }
            }
        })
    }

    /**
     * A null item only shows an error. A callback result of false rebuilds the list with the
     * current styles; true or null leaves the list as it is.
     */
    override fun onContentItemDownloadIconClicked(item: TWXContentItem?) {
        if (item == null) {
            TWXAlerter.showError("Content item is null", this)
        } else {
            clickedContentItem = item
            toggleDownloadIconClickedOfflineCollectionOption(item, object : TWXCallbackWithResult<Boolean> {
                override fun callback(result: Boolean?) {
                    if (result != null && !result) {
                        collectionView!!.configureWithDownloadedCollections(
                            this@TWXDownloadsActivity,
                            project!!,
                            style,
                            cellStyle,
                            this@TWXDownloadsActivity,
                            twxWebviewListener
                        )
                    }
                }
            })
        }
    }

    /**
     * Same flow as the download icon, but through the long-press options.
     */
    override fun onContentItemLongClicked(item: TWXContentItem?) {
        if (item == null) {
            TWXAlerter.showError("Content item is null", this)
        } else {
            clickedContentItem = item
            toggleLongPressOfflineCollectionOption(item, object : TWXCallbackWithResult<Boolean> {
                override fun callback(result: Boolean?) {
                    if (result != null && !result) {
                        collectionView!!.configureWithDownloadedCollections(
                            this@TWXDownloadsActivity,
                            project!!,
                            style,
                            cellStyle,
                            this@TWXDownloadsActivity,
                            twxWebviewListener
                        )
                    }
                }
            })
        }
    }

    /**
     * Hamburger projects get a loading button while background loading runs, or else a menu
     * button. Other projects lock the drawer closed and get a loading or reload button, with no
     * reload for a preview publication, plus settings only when the collection is the root.
     * Returning true shows the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        if (project?.useHamburgerMenu == true) {
            if (isLoadingBackground()) {
                installLoadingButton(menu)
            } else {
                installMenuButton(menu, project)
            }
        } else {
            activityBrowseBinding.menuDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            if (isLoadingBackground()) {
                installLoadingButton(menu)
            } else {
                if (!TWXPreferences.isTwixlPreviewPublication(this)) {
                    installReloadButton(menu, project)
                }
            }

            if (collection != null) {
                if (collection!!.isRoot) {
                    installSettingsButton(menu, project)
                }
            }
        }

        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Home runs onBackDispatched and still passes the item on to super. The menu button
        // toggles the menu and consumes the event.
        if (menuItem.itemId == android.R.id.home) {
            onBackDispatched()
        } else if (menuItem.itemId == MENU_BUTTON) {
            toggleMenu()
            return true
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?, fullscreenMediaView: WebView?) {}
    override fun onHideCustomView(webView: WebView?) {}
    override fun onStyleLoaded() {}
    override fun onDetailPageToggleTOC() {}
    override fun onDetailPageHideTOC() {}

    override fun onNewSize(count: Int, animate: Boolean, tag: String?) {
        // Only resize events tagged "menu" reach the menu view, and twxMenuView must
        // already exist when one arrives.
        if (tag == "menu") {
            twxMenuView!!.onSizeResize(count, animate)
        }
    }

    /**
     * e is unwrapped with !!, so a null exception throws here.
     */
    override fun onDatabaseError(e: Exception?) {
        TWXAlerter.showError(e!!.localizedMessage, this)
    }

    /**
     * Each call rebuilds the menu view from scratch after removing the old one. The width is set
     * both on the view's own params and on the drawer container's params.
     */
    override fun reloadData(launcher: ActivityResultLauncher<Intent>, onClickListener: () -> Unit) {
        super.reloadData(launcher, onClickListener)
        if (project?.useHamburgerMenu == true) {
            activityBrowseBinding.hamburgerContainer.removeAllViews()
            twxMenuView = TWXMenuView(
                this,
                launcher,
                "browse",
                project!!,
                twxWebviewListener
            )
            val params = RelativeLayout.LayoutParams(
                (TWXDeviceKit.getDensity(this) * project!!.hamburgerMenuWidth).toInt(),
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            activityBrowseBinding.hamburgerContainer.addView(twxMenuView, params)
            val dParams = activityBrowseBinding.hamburgerContainer.layoutParams as DrawerLayout.LayoutParams
            dParams.width = (TWXDeviceKit.getDensity(this) * project!!.hamburgerMenuWidth).toInt()
            twxMenuView!!.configureMenuView(this, project!!, this)
        }
        // Swiping is disabled only when the scroll direction equals "horizontal" in any case, so
        // "Horizontal" disables it and "vertical" enables it; if the style or the direction is
        // null, the setting is left unchanged.
        if (style != null && style?.scrollDirection != null) activityBrowseBinding.swipeRefreshLayout.isEnabled =
            !style!!.scrollDirection.equals("horizontal", ignoreCase = true)

        // Stops any spinner left over from a pull, whatever path led here.
        activityBrowseBinding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Only reruns reloadData; the styles are not queried again and the list is not rebuilt.
     */
    override fun reloadRecyclerView() {
        reloadData(this.launcher) { }
    }

    /** The bar's Reload shows the reloaded list, as the pull does. */
    override fun showReloadedProject() {
        displayDownloadedCollections(activityBrowseBinding.contentFrame)
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first start too, so right after onCreate the menu view is built a second
        // time.
        reloadData(this.launcher) { }
    }

	/**
	 * executeQuery runs on the database task and writes style and cellStyle from the project's
	 * downloads style ids. onResult needs both to be set; for example, if the downloads cell style
	 * id has no matching row, cellStyle is null and the activity finishes with an error.
	 */
	fun displayDownloadedCollections(mainContentFrame: FrameLayout) {
		TWXDatabaseHelper.executeTask(this, object : RoomCallback<Any?> {
			override fun executeQuery(database: TWXDatabase): Any? {
				style = database.collectionStyleDao()!!.getFromCollectionStyleId(project?.id, project?.downloadsCollectionStyleId)
				cellStyle = database.itemStyleDao()!!.getById(project?.id, project?.downloadsCellStyleId)
				return null
			}

			override fun onResult(result: Any?) {
				if (style != null && cellStyle != null) {
					// The frame's background takes the style's parsed color before the list is
					// configured.
					mainContentFrame.setBackgroundColor(TWXColorKit.parseColor(style!!.backgroundColor))
					collectionView!!.setUpEmptyView(project, style)
					collectionView!!.configureWithDownloadedCollections(
						this@TWXDownloadsActivity,
						project!!,
						style,
						cellStyle,
						this@TWXDownloadsActivity,
						twxWebviewListener
					)
					// Ends the pull-to-refresh spinner once the list is configured.
					activityBrowseBinding.swipeRefreshLayout.isRefreshing = false
				} else {
					TWXActivityKit.finishWithError("No download style defined!", this@TWXDownloadsActivity)
				}
			}
		})
	}

    companion object {
        /**
         * Each returns Unit typed as Any; JvmStatic lets Java call them as static methods.
         */
        @JvmStatic fun onResumeUnit(): Any = Unit
        @JvmStatic fun onCreateUnit(): Any = Unit
        @JvmStatic fun reloadRecyclerViewUnit(): Any = Unit
    }
}
