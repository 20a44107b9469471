/*
 * Shows one movie content item as a detail page, playing it in an ExoPlayer hosted by a
 * TWXMoviePlayer view. newInstance packs the page's arguments into a Bundle. Once content is
 * ready, onCreateContentCompleteView swaps the loading layout for the player, wires the analytics
 * and error callbacks, and calls startLoading. startLoading resolves the content URL on an IO
 * thread and hands it to the player on Main. The lifecycle overrides pause, resume and release the
 * player through the shared exoPlayer, moviePlayer and loadingJob fields, and onDestroy cancels
 * any load still pending.
 */
package com.allalin.articlelibrary.ui.detail.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.kits.TWXDeviceKit
import com.allalin.articlelibrary.kits.TWXPixelKit
import com.allalin.articlelibrary.util.analytics.TWXAnalyticsService
import com.allalin.articlelibrary.util.analytics.TWXNewAnalyticsService
import com.allalin.pageslibrary.R
import com.allalin.pageslibrary.models.interfaces.TWXCallbackAnalyticEvent
import com.allalin.pageslibrary.views.movie.TWXMoviePlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TWXDetailPageMovie : TWXDetailPage() {
    /**
     * Built in onCreateContentCompleteView and released in onCreateLoadView and onDestroy; both
     * releases only happen while moviePlayer is non-null, so the two fields are meant to be set
     * together.
     */
    private var exoPlayer: ExoPlayer? = null
    var moviePlayer: TWXMoviePlayer? = null
    var contentUrl: String? = null
    /**
     * The coroutine started by startLoading, kept so that onDestroy can cancel it.
     */
    private var loadingJob: Job? = null

    companion object {
        fun newInstance(
            position: Int,
            project: TWXProject?,
            collection: TWXCollection?,
            style: TWXCollectionStyle?,
            contentItemId: String?,
            pageNumber: Int,
            preloadContentItemIds: MutableList<String>?
        ): TWXDetailPageMovie {
            val fragment = TWXDetailPageMovie()
            val args = Bundle()
            // Any exception in this block is caught, such as a ClassCastException when the preload
            // list is not an ArrayList, so the fragment keeps whichever arguments were put before
            // the failure.
            try {
                args.putParcelable("project", project)
                args.putParcelable("collection", collection)
                args.putParcelable("style", style)
                args.putString("contentItemId", contentItemId)
                args.putInt("position", position)
                args.putInt("page_number", pageNumber)
                args.putStringArrayList(
                    "preloadContentItemIds",
                    preloadContentItemIds as ArrayList<String>?
                )
            } catch (exception: Exception) {
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Always returns false, so this page never consumes a back press.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    private fun changeToCorrectNavigation() {
        // detailViewPager is asserted non-null. The navigation tools are only shown when this page
        // is the visible one in the pager.
        if (detailViewPager!!.isFragmentVisible(this)) {
            onDetailPageShowNavigationTools()
        }
    }

    override fun onCreateLoadView() {
        // Dropping the view reference makes the next onCreateContentCompleteView take its
        // moviePlayer == null branch and build a fresh player.
        if (this.moviePlayer != null) {
            this.exoPlayer?.release()
            this.moviePlayer = null
        }
        super.onCreateLoadView()
    }

    override fun onCreateContentCompleteView() {
        // The loading layout is removed on every call, even when the player already exists and
        // nothing else runs.
        if (mainLayout != null) {
            if (loadingLayout != null) {
                mainLayout!!.removeView(loadingLayout)
            }
        }
        // The player is built only once per view cycle. activity must be attached because the
        // inflation below casts context to Activity.
        if (moviePlayer == null && activity != null) {
            super.onCreateContentCompleteView()
            // The layout is inflated with no parent, so its layout params are supplied later, when
            // it is added to mainLayout.
            moviePlayer =
                (this.context as Activity).layoutInflater.inflate(
                    R.layout.simple_exo_player,
                    null,
                ) as TWXMoviePlayer

            moviePlayer!!.setPlayerControlViews()

            // The player reports view events by type string, and each known type maps to one
            // TWXNewAnalyticsService call. The page number is sent one-based, so page 0 is
            // reported as 1. Unknown types are ignored, and null data is sent as an empty string.
            moviePlayer!!.setOnViewAnalyticEvent(object : TWXCallbackAnalyticEvent {
                override fun callback(type: String?, data: String?) {
                    val adobeData = data ?: ""
                    when (type) {
                        "view-scrollable-content" -> {
                            // Scrollable-content and slideshow events are tracked for every
                            // content type; the four types below are tracked only for
                            // indesign-article items.
                            TWXNewAnalyticsService.getInstance(activity!!)?.trackScrollableContent(
                                project!!,
                                collection,
                                contentItem,
                                pageNumber + 1,
                                adobeData
                            )
                        }
                        "view-slideshow-slide" -> {
                            TWXNewAnalyticsService.getInstance(activity!!)?.trackViewSlideshowSlide(
                                project!!,
                                collection,
                                contentItem,
                                pageNumber + 1,
                                adobeData
                            )
                        }
                        "view-movie" -> {
                            // Check content type - if InDesign article
                            if (contentItem?.contentType == "indesign-article") {
                                TWXNewAnalyticsService.getInstance(activity!!)?.trackViewMovie(
                                    project!!,
                                    collection,
                                    contentItem,
                                    pageNumber + 1,
                                    adobeData
                                )
                            }
                        }
                        "view-image-sequence" -> {
                            // Check content type - if InDesign article
                            if (contentItem?.contentType == "indesign-article") {
                                TWXNewAnalyticsService.getInstance(activity!!)?.trackViewImageSequence(
                                    project!!,
                                    collection,
                                    contentItem,
                                    pageNumber + 1,
                                    adobeData
                                )
                            }
                        }
                        "view-sound" -> {
                            // Check content type - if InDesign article
                            if (contentItem?.contentType == "indesign-article") {
                                TWXNewAnalyticsService.getInstance(activity!!)?.trackViewSound(
                                    project!!,
                                    collection,
                                    contentItem,
                                    pageNumber + 1,
                                    adobeData
                                )
                            }
                        }
                        "view-button" -> {
                            // Check content type - if InDesign article
                            if (contentItem?.contentType == "indesign-article") {
                                TWXNewAnalyticsService.getInstance(activity!!)?.trackViewButton(
                                    project!!,
                                    collection,
                                    contentItem,
                                    pageNumber + 1,
                                    adobeData
                                )
                            }
                        }
                    }
                }
            })

            changeToCorrectNavigation()
            // A null exception is ignored. Any other playback failure becomes the page's content
            // error.
            moviePlayer!!.setExceptionListener(object :
                TWXMoviePlayer.ExceptionListener {
                override fun onVideoException(exception: PlaybackException?) {
                    if (exception != null) {
                        // The page error shows the message of the exception's cause, or of the
                        // exception itself when it has no cause.
                        onContentItemError((exception.cause ?: exception).message)
                    }
                }
            })
            moviePlayer!!.setTopBarMode(2)

            // Each new player view gets its own ExoPlayer.
            exoPlayer =
                ExoPlayer.Builder(requireContext()).build()

            moviePlayer!!.setPlayer(exoPlayer)
            moviePlayer!!.setFullScreenVisibility(View.GONE)

            moviePlayer!!.setBackgroundColor(Color.BLACK)

            // The params fill the parent apart from a top margin of the action bar height, which
            // TWXPixelKit scales before applying.
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            // Move below actionbar
            TWXPixelKit.setScaledMargins(
                layoutParams,
                0f,
                TWXDeviceKit.getActionBarHeight(
                    activityContext!!
                ).toFloat(),
                0f,
                0f,
                activityContext!!
            )
            // Clearing mainLayout leaves the player's root view as its only child.
            mainLayout!!.removeAllViews()
            mainLayout!!.addView(moviePlayer!!.rootView, layoutParams)
            // Loading starts only after the player is in place, because startLoading hands the URL
            // straight to moviePlayer.
            startLoading()
        }
    }

    override fun onUnload() {
        super.onUnload()
        // When the page is unloaded, the movie is paused and sent to goTo(0). Before the player is
        // built, this does nothing.
        if (moviePlayer != null) {
            moviePlayer!!.pause()
            moviePlayer!!.goTo(0)
        }
    }

    /**
     * Fragment resume and pause are mirrored onto the player, and both are no-ops until the player
     * exists.
     */
    override fun onResume() {
        super.onResume()
        if (moviePlayer != null) {
            moviePlayer!!.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (moviePlayer != null) {
            moviePlayer!!.pause()
        }
    }

    override fun onDestroy() {
        // The ExoPlayer is only released while a player view exists, the same pairing used in
        // onCreateLoadView.
        if (moviePlayer != null) {
            exoPlayer?.release()
        }
        // A load still running would otherwise hand the released player its URL.
        loadingJob?.cancel()
        super.onDestroy()
    }

    private fun startLoading() {
        // Validation and the local-file checks run off the main thread; the player and error UI
        // are only touched after switching back to Main, unless onDestroy has cancelled the load.
        loadingJob = CoroutineScope(Dispatchers.IO).launch {
            // contentItem and activityContext are asserted non-null here, so a missing one throws
            // inside the coroutine rather than on the caller's thread.
            val contentItem =
                contentItem!!
            val context =
                activityContext!!

            // A non-null validation message takes priority later on: the player is not given a URL
            // even when one was resolved.
            val errorString = contentItem.validationErrors(context)
            contentUrl = contentItem.contentUrlString
            // Packaged or downloaded items are played from the local copy
            if (contentItem.isPackaged || contentItem.isDownloaded(context)) {
                // For packaged or downloaded items, the remote contentUrlString is replaced by the
                // local path.
                contentUrl = contentItem.localURL(activityContext)
            }
            if (contentUrl != null) {
                if (!contentUrl!!.startsWith("http") && !contentUrl!!.startsWith("https")) {
                    contentUrl = "file://$contentUrl"
                }
            }
            // The player and the error views are only touched on the main thread.
            withContext(Dispatchers.Main) {
                if (errorString == null) {
                    if (contentUrl != null) {
                        moviePlayer!!.loadUrl(contentUrl, false, 0, false)
                    } else {
                        // With no validation error and no URL, a generic could-not-open message is
                        // shown instead.
                        onContentItemError(
                            getString(
                                com.allalin.articlelibrary.R.string.error_could_not_open,
                                null
                            )
                        )
                    }
                } else {
                    onContentItemError(errorString)
                }
            }
        }

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Move below actionbar
        TWXPixelKit.setScaledMargins(
            layoutParams,
            0f,
            TWXDeviceKit.getActionBarHeight(activityContext!!).toFloat(),
            0f,
            0f,
            activityContext!!
        )
    }

    override fun onLoad() {
        // Resumes the player if it exists, logs a content view through TWXAnalyticsService with 0
        // as the last argument, and then re-checks whether the navigation tools should be shown.
        super.onLoad()
        if (moviePlayer != null) {
            moviePlayer!!.resume()
        }
        TWXAnalyticsService.getInstance(activityContext!!)!!.trackContentItemIdView(
            project!!, collection, contentItem, 0
        )

        changeToCorrectNavigation()
    }
}
