/*
 * Shows a multistate slideshow as a ViewFlipper with two page views that take turns: navigation
 * loads the target state into the page that is not showing, and the flip happens only once that
 * page reports its background loaded. Slide changes come from swipes, taps, named actions, direct
 * indexes or an auto-play timer on the main looper, and each loading adapter carries a
 * TWXMultistateState tag holding the target slide, action and child index. onBackgroundLoaded
 * reads that tag, chooses in/out animations from the multistate's transition style, shows the
 * child and schedules the next auto-play step. setMultistate must be called before any navigation,
 * playback or touch handling, since those read the multistate with non-null assertions.
 */
package com.allalin.pageslibrary.views.multistate

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IntDef
import androidx.recyclerview.widget.RecyclerView
import com.allalin.pageslibrary.adapter.TWXArticleRecyclerPageAdapter
import com.allalin.pageslibrary.helper.TWXViewHelper
import com.allalin.pageslibrary.models.TWXAction
import com.allalin.pageslibrary.models.TWXMultistate
import com.allalin.pageslibrary.models.interfaces.OnBackgroundedLoadedListener
import com.allalin.pageslibrary.models.interfaces.TWXCallbackAnalyticEvent
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener
import com.allalin.pageslibrary.views.recyclerview.TWXPageCollectionView
import com.allalin.pageslibrary.views.viewpager.TWXViewPager
import java.util.Date
import java.util.Locale

class TWXMultistateView : ViewFlipper, Animation.AnimationListener,
    OnBackgroundedLoadedListener {

    private val launcher: ActivityResultLauncher<Intent>
    private val onAnalyticEventListener: TWXCallbackAnalyticEvent
    private val twxWebViewListener: TWXWebViewListener
    private val viewPager2Listener: TWXViewPager.OnViewPager2Listener
    private val fileContentRepositoryName: String
    private val fileFontRepositoryName: String
    private val audioPlaysInBackground: Boolean
    
    /**
     * Holds the last page built in the constructor; setSwipeAllowed(false) removes exactly this
     * one, leaving a single page.
     */
    private lateinit var pageCollectionView: TWXPageCollectionView
    /**
     * Touch start point, written on ACTION_DOWN by both touch handlers and compared on ACTION_MOVE
     * to find the drag direction.
     */
    private var startScrollX = 0f
    private var startScrollY = 0f
    private var newPageListener: OnNewPageListener? = null
    private var adapterListener: TWXArticleRecyclerPageAdapter.AdapterListener? = null
    private var backgroundedLoadedListener: OnBackgroundedLoadedListener? =
        null
    /**
     * Page number handed to every adapter built in updateCurrentView.
     */
    private var pageNumber = 0

    /**
     * True between startPlaying and stopPlaying or destroy; onBackgroundLoaded reschedules the
     * timer only while this is set.
     */
    private var isPlaying = false
    private val refresh: Handler = Handler(Looper.getMainLooper())
    /**
     * Ensures one fling moves at most one slide per gesture; cleared on ACTION_UP or
     * ACTION_CANCEL.
     */
    private var horizontalSwipeCalled = false
    /**
     * Set once a move has been judged in the current gesture, so onTouchEvent checks the direction
     * only on the first move; cleared on UP or CANCEL.
     */
    private var horizontalTouchCalled = false
    private val mDetector: GestureDetector
    private var swipeAllowed = false

    private var multistate: TWXMultistate? = null
    /**
     * Index into multistate.states of the slide last shown; it changes only in onBackgroundLoaded,
     * so it still holds the old slide while a new page is loading.
     */
    var currentSlide = 0
        private set
    var isTapToPlay: Boolean = false
    /**
     * The setter forwards the zoom to every page child, so both pages share one scale.
     */
    var scale: Double = 1.0 //zoom level
        set(value) {
            field = value
            for (i in 0 until childCount) {
                val page = getChildAt(i)
                if (page is TWXPageCollectionView) {
                    page.scale = value
                }
            }
        }
    private var doubleTapListener: DoubleTapListener? = null
    private var singleTapListener: SingleTapListener? = null

    constructor(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        onAnalyticEventListener: TWXCallbackAnalyticEvent,
        twxWebViewListener: TWXWebViewListener,
        viewPager2Listener: TWXViewPager.OnViewPager2Listener,
        fileContentRepositoryName: String,
        fileFontRepositoryName: String,
        audioPlaysInBackground: Boolean,
        attrs: AttributeSet? = null
    ) : super(context, attrs) {
        this.launcher = launcher
        this.onAnalyticEventListener = onAnalyticEventListener
        this.twxWebViewListener = twxWebViewListener
        this.viewPager2Listener = viewPager2Listener
        this.fileContentRepositoryName = fileContentRepositoryName
        this.fileFontRepositoryName = fileFontRepositoryName
        this.audioPlaysInBackground = audioPlaysInBackground
        // Builds the two pages the flipper swaps between, so the next state can load off screen
        // while the current one stays shown.
        for (i in 0..1) {
            pageCollectionView = TWXPageCollectionView(
                context,
                onAnalyticEventListener,
                viewPager2Listener,
                VIEW_PAGER_ITEM_CACHE
            )
            addView(pageCollectionView)
        }
        // The detector gets every event from onInterceptTouchEvent and from onTouchEvent.
        mDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning false when no swipe, double-tap listener or tap-to-play is active leaves
            // the gesture unclaimed, so onTouchEvent returns false on ACTION_DOWN and this view
            // receives no further events of that gesture.
            override fun onDown(e: MotionEvent): Boolean {
                return swipeAllowed || doubleTapListener != null || isTapToPlay
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (doubleTapListener != null) {
                    doubleTapListener!!.onMultistateDoubleTap(multistate, currentSlide)
                }
                return true
            }

            // With tap-to-play on, a confirmed single tap toggles playback before the single-tap
            // listener, if any, is told.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (isTapToPlay) {
                    if (isPlaying) {
                        stopPlaying()
                    } else {
                        startPlaying()
                    }
                }
                if (singleTapListener != null) {
                    singleTapListener!!.onMultistateSingleTap()
                }
                return true
            }

            override fun onFling(
                event1: MotionEvent?,
                moveMotion: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // The analytics event is sent with the current state's name for every fling while
                // swiping is allowed, vertical ones included, before any move is made.
                if (swipeAllowed) {
                    val state = multistate!!.states[currentSlide]
                    //analytics
                    onAnalyticEventListener.callback(
                        ANALYTIC_EVENT_SLIDESHOW_SLIDE,
                        state.name
                    )
                    // dx is end minus start, so a leftward fling gives a negative dx; the move is
                    // made only when the horizontal distance is at least the vertical one.
                    val dx = moveMotion.x - event1!!.x
                    val dy = moveMotion.y - event1.y
                    if (Math.abs(dx) < Math.abs(dy)) {
                    } else {
                        if (!horizontalSwipeCalled) {
                            doHorizontalMove(dx)
                            horizontalSwipeCalled = true
                        }
                    }
                }
                return true
            }

            // A leftward fling goes to the next state and a rightward one to the previous, only
            // past MIN_SWIPE; with start x 200 and end x 150, dx is -50 and the next state loads,
            // while dx of -20 does nothing. A null action makes the multistate's own loop flag
            // decide.
            private fun doHorizontalMove(dx: Float) {
                if (dx < 0) {
                    if (Math.abs(dx) > MIN_SWIPE) {
                        nextMultistateState(null)
                    }
                } else {
                    if (Math.abs(dx) > MIN_SWIPE) {
                        previousMultistateState(null)
                    }
                }
            }
        })
    }

    fun setDoubleTapListener(doubleTapListener: DoubleTapListener?) {
        this.doubleTapListener = doubleTapListener
    }

    fun setSingleTapListener(singleTapListener: SingleTapListener?) {
        this.singleTapListener = singleTapListener
    }

    fun nextMultistateState(action: TWXAction?) {
        nextMultistateState(action, NEXT_ACTION)
    }

    /**
     * Loop comes from the action when given, else from the multistate; with 4 states on slide 3,
     * no loop stops here and loop wraps to slide 0.
     */
    private fun nextMultistateState(action: TWXAction?, actionType: Int) {
        val loop: Boolean =
            if (action != null) {
                action.isLoop
            } else {
                multistate!!.isLoop
            }

        val slide = currentSlide
        if (multistate!!.states.size - 1 == slide && !loop) return
        val nextSlide = if (slide == multistate!!.states.size - 1) 0 else currentSlide + 1
        goTo(nextSlide, actionType)
    }

    /*
     * When we index the state, the index is not the same as the slideNumber the view belongs to.
     * Set animation directions based off of the viewIndex, not the slideNumber.
     */
    private fun goTo(slide: Int, actionType: Int) {
        val viewIndex = indexOfChild(currentView)
        if (viewIndex != childCount - 1 && viewIndex >= 0) {
            val page = getChildAt(viewIndex + 1) as TWXPageCollectionView
            updateCurrentView(page, slide, actionType)
        } else {
            val page = getChildAt(0) as TWXPageCollectionView
            updateCurrentView(page, slide, actionType)
        }
    }

    /**
     * Matches the action's slide name against state names ignoring case, taking the first match;
     * with no match the index stays 0, so the first state loads. The move uses the
     * reverse-direction animation.
     */
    fun goTo(action: TWXAction) {
        val slide = action.slide
        //find state where name matches the slide
        var index = 0
        for (i in multistate!!.states.indices) {
            val state = multistate!!.states[i]
            if (state.name.equals(slide, ignoreCase = true)) {
                index = i
                break
            }
        }
        goTo(index, GO_TO_ACTION_ANIMATED)
    }

    /**
     * Jumps with no transition animation; the slide must be a valid index into states, since
     * updateCurrentView reads states[slide] directly.
     */
    fun goTo(slide: Int) {
        goTo(slide, GO_TO_ACTION)
    }

    /**
     * Mirrors nextMultistateState: on slide 0 without loop it stops, with loop it wraps to the
     * last state; the page loaded is the child before the displayed one, wrapping to the last
     * child.
     */
    fun previousMultistateState(action: TWXAction?) {
        val loop: Boolean =
            if (action != null) {
                action.isLoop
            } else {
                multistate!!.isLoop
            }
        val slide = currentSlide

        if (slide == 0 && !loop) return

        val previousSlide: Int = if (slide == 0) {
            multistate!!.states.size - 1
        } else {
            currentSlide - 1
        }
        val viewIndex = indexOfChild(currentView)
        if (viewIndex == 0) {
            val page = getChildAt(childCount - 1) as TWXPageCollectionView
            updateCurrentView(page, previousSlide, PREV_ACTION)
        } else {
            val page = getChildAt(viewIndex - 1) as TWXPageCollectionView
            updateCurrentView(page, previousSlide, PREV_ACTION)
        }
    }

    private fun setInAnimation(animationStyle: String?, isReverse: Boolean) {
        setInAnimation(getAnimation(animationStyle, true, isReverse))
    }

    private fun setOutAnimation(animationStyle: String?, isReverse: Boolean) {
        setOutAnimation(getAnimation(animationStyle, false, isReverse))
    }

    /**
     * Styles are matched case-insensitively via English lowercasing. Crossfade fades in and out
     * with acceleration, flip squeezes horizontally around the centre, push slides by the view
     * width, any other named style except none keeps full opacity, and none or null gives a plain
     * fade.
     */
    private fun getAnimation(animationStyle: String?, isIn: Boolean, isReverse: Boolean): Animation {
        val animation: Animation
        if (animationStyle != null && animationStyle.lowercase(Locale.ENGLISH) == ANIMATION_CROSSFADE) {
            animation =
                if (isIn) {
                    val alphaAnimation = AlphaAnimation(0f, 1f)
                    alphaAnimation.interpolator = AccelerateInterpolator()
                    alphaAnimation
                } else {
                    val alphaAnimation = AlphaAnimation(1f, 0f)
                    alphaAnimation.interpolator = AccelerateInterpolator()
                    alphaAnimation
                }
        } else if (animationStyle != null && animationStyle.lowercase(Locale.ENGLISH) == ANIMATION_CURL) {
            // Curl reuses the flip shapes, including the in side's half-duration start offset; its
            // duration is then set again below under the curl name, not the flip one.
            animation = getAnimation(ANIMATION_FLIP, isIn, isReverse)
        } else if (animationStyle != null && animationStyle.lowercase(Locale.ENGLISH) == ANIMATION_FLIP) {
            animation =
                if (isIn) {
                    //compress screen into 1 pixel, then expand when get to half page
                    val scaleAnimation = ScaleAnimation(0f, 1f, 1f, 1f, (width / 2).toFloat(), 1f)
                    scaleAnimation.startOffset = (multistate!!.transitionDuration.toInt() / 2).toLong()
                    scaleAnimation
                } else {
                    //expand screen until get to half page, then compress until 1 pixel
                    ScaleAnimation(1f, 0f, 1f, 1f, (width / 2).toFloat(), 1f)
                }
        } else if (animationStyle != null && animationStyle.lowercase(Locale.ENGLISH) == ANIMATION_PUSH) {
            // Forward moves slide the new page in from the right and the old one out to the left;
            // reverse moves mirror this, both by the full view width.
            animation = if (isIn) {
                if (isReverse) {
                    TranslateAnimation(
                        -width.toFloat(),
                        0f,
                        0f,
                        0f
                    ) //left To Right
                } else {
                    TranslateAnimation(width.toFloat(), 0f, 0f, 0f) //right To left
                }
            } else {
                if (isReverse) {
                    TranslateAnimation(0f, width.toFloat(), 0f, 0f) //left To Right
                } else {
                    TranslateAnimation(0f, -width.toFloat(), 0f, 0f) //right To left
                }
            }
        } else if (animationStyle != null && animationStyle.lowercase(Locale.ENGLISH) != ANIMATION_NONE) {
            animation = AlphaAnimation(1f, 1f)
        } else {
            animation = if (isIn) {
                AlphaAnimation(0f, 1f)
            } else {
                AlphaAnimation(1f, 0f)
            }
        }
        // A null style or a negative transition duration gives an instant swap; otherwise flip
        // gets half the duration, crossfade in gets half (600 ms gives in 300, out 600), none gets
        // 0 and every other style the full duration.
        if (animationStyle != null && multistate!!.transitionDuration >= 0) {
            if (animationStyle.lowercase(Locale.ENGLISH) == ANIMATION_FLIP) {
                animation.duration = (multistate!!.transitionDuration.toInt() / 2).toLong()
            } else {
                animation.duration = multistate!!.transitionDuration
            }
            if (animationStyle.lowercase(Locale.ENGLISH) == ANIMATION_CROSSFADE && isIn) {
                //duration shouldn't be double
                animation.duration = (multistate!!.transitionDuration.toInt() / 2).toLong()
            }
            if (animationStyle.lowercase(Locale.ENGLISH) == ANIMATION_NONE) {
                animation.duration = 0
            }
        } else {
            animation.duration = 0
        }
        // Both the in and out animations report to this view, so onAnimationEnd can run once for
        // each animation of a transition.
        animation.setAnimationListener(this)
        return animation
    }

    /**
     * Builds a fresh adapter for the target state instead of reusing one, and tags it with slide,
     * action and the page's child index so onBackgroundLoaded knows where to flip. adapterListener
     * must have been set through setMultistate. The page stays invisible until the flipper shows
     * it as the displayed child.
     */
    private fun updateCurrentView(page: TWXPageCollectionView, slide: Int, actionType: Int) {
        val state = multistate!!.states[slide]
        val index = indexOfChild(page)
        page.clearAdapter()
        val adapter = TWXArticleRecyclerPageAdapter(
            context,
            launcher,
            state,
            adapterListener!!,
            pageNumber,
            onAnalyticEventListener,
            twxWebViewListener,
            viewPager2Listener,
            fileContentRepositoryName,
            fileFontRepositoryName,
            audioPlaysInBackground,
        )
        adapter.setBackgroundedLoadedListener(this)
        val tag = TWXMultistateState(slide, actionType, index)
        adapter.tag = tag
        page.setAdapter(adapter)
        page.visibility = INVISIBLE
    }

    /**
     * Must run before any navigation, playback or swipe handling; it only stores values and loads
     * nothing by itself.
     */
    fun setMultistate(
        multistate: TWXMultistate?,
        adapterListener: TWXArticleRecyclerPageAdapter.AdapterListener?,
        pageNumber: Int
    ) {
        this.multistate = multistate
        this.adapterListener = adapterListener
        this.pageNumber = pageNumber
    }

    fun setNewPageListener(newPageListener: OnNewPageListener?) {
        this.newPageListener = newPageListener
    }

    /**
     * Also sets the listener on each current child, so taps on a page reach the same listener.
     */
    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        super.setOnClickListener(clickListener)
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener(clickListener)
        }
    }

    fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        //set for all children
        for (i in 0 until childCount) {
            val page = getChildAt(i)
            if (page is TWXPageCollectionView) {
                page.setRecycledViewPool(pool)
            }
        }
    }

    /**
     * Disabling swipes removes the last-built page, leaving one child that goTo and
     * previousMultistateState then reuse for every load.
     */
    fun setSwipeAllowed(swipeAllowed: Boolean) {
        this.swipeAllowed = swipeAllowed
        //remove viewpager object
        if (!swipeAllowed) {
            removeView(pageCollectionView)
        }
    }

    /**
     * Collects only the adapters currently set on page children; pages with no
     * TWXArticleRecyclerPageAdapter are skipped.
     */
    fun getAdapters(): List<TWXArticleRecyclerPageAdapter> {
        val adapters: MutableList<TWXArticleRecyclerPageAdapter> = ArrayList()
        for (i in 0 until childCount) {
            val page = getChildAt(i)
            if (page is TWXPageCollectionView) {
                if (page.getAdapter() is TWXArticleRecyclerPageAdapter) {
                    adapters.add(page.getAdapter() as TWXArticleRecyclerPageAdapter)
                }
            }
        }
        return adapters
    }

    /**
     * The first step waits the multistate's delay plus interval; later steps are scheduled from
     * onBackgroundLoaded. Calling it while already playing does nothing.
     */
    fun startPlaying() {
        if (!isPlaying) {
            isPlaying = true
            refresh.postDelayed(runnable, multistate!!.delay + multistate!!.interval)
        }
    }

    /**
     * Pending steps are removed even when not playing, so a queued runnable cannot fire after this
     * call.
     */
    fun stopPlaying() {
        if (isPlaying) {
            isPlaying = false
        }
        refresh.removeCallbacks(runnable)
    }

    fun onPause() {
        for (i in 0 until childCount) {
            val page = getChildAt(i)
            if (page is TWXPageCollectionView) page.onPause()
        }
    }

    /**
     * Passes this view along so each page can report back through the loaded-background callback.
     */
    fun onReset(isFromGrid: Boolean) {
        for (i in 0 until childCount) {
            val page = getChildAt(i)
            if (page is TWXPageCollectionView) page.onReset(isFromGrid, this)
        }
    }

    fun onResume() {
        for (i in 0 until childCount) {
            val page = getChildAt(i)
            if (page is TWXPageCollectionView) page.onResume()
        }
    }

    /**
     * Stops the timer and clears every page's adapter.
     */
    fun destroy() {
        isPlaying = false
        refresh.removeCallbacks(runnable)
        for (i in 0 until childCount) {
            val page = getChildAt(i)
            if (page is TWXPageCollectionView) page.clearAdapter()
        }
    }

    /**
     * Called when an adapter's background has loaded; applies the transition to that adapter's view.
     *
     * @param adapter the adapter whose background was set to this multistate
     */
    override fun onBackgroundLoaded(adapter: TWXArticleRecyclerPageAdapter?) {
        //if necessary, animate between two children
        if (adapter != null && adapter.tag is TWXMultistateState) {
            val state = adapter.tag as TWXMultistateState

            // Next and auto-play steps use forward animations; previous and named go-to use
            // reverse ones; a plain index go-to swaps with no transition.
            when (state.action) {
                NEXT_ACTION, NEXT_ACTION_AUTO_PLAY -> {
                    setInAnimation(this.multistate!!.transitionStyle, false)
                    setOutAnimation(this.multistate!!.transitionStyle, false)
                }
                PREV_ACTION, GO_TO_ACTION_ANIMATED -> {
                    setInAnimation(this.multistate!!.transitionStyle, true)
                    setOutAnimation(this.multistate!!.transitionStyle, true)
                }
                GO_TO_ACTION -> {
                    //no animation
                    setInAnimation(null, false)
                    setOutAnimation(null, false)
                }
            }
            // Showing the tagged child runs the animations set just above; currentSlide is updated
            // only now, after the new page has loaded.
            displayedChild = state.index
            currentSlide = state.slideNumber
            // Auto-play stops on the last slide when the multistate does not loop; otherwise the
            // next step is scheduled after interval plus transition duration minus the time since
            // the tag was made.
            if (isPlaying && state.action == NEXT_ACTION_AUTO_PLAY) {
                if (currentSlide == multistate!!.states.size - 1 && !multistate!!.isLoop) {
                    //stopped playing if not looping
                    stopPlaying()
                } else {
                    //subtract the time already spent on this view so the interval stays accurate
                    val timeOnView = Date().time - state.startTime.time
                    val delay =
                        Math.abs((multistate!!.interval + multistate!!.transitionDuration).toDouble()).toLong() - timeOnView
                    refresh.postDelayed(runnable, if (delay < 0) 0 else delay)
                }
            }

            // Forwards the loaded adapter to a second listener when one is set.
            if (backgroundedLoadedListener != null) {
                backgroundedLoadedListener!!.onBackgroundLoaded(adapter)
            }
        }
    }

    // advances to the next state while auto playing
    private val runnable: Runnable = Runnable {
        nextMultistateState(null, NEXT_ACTION_AUTO_PLAY)
    }

    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
        } catch (e: Exception) {
            // the view leaves the window all the same
        }
        // Auto-play stops with the view; the page starts it again when it loads.
        stopPlaying()
    }

    //if the touch is horizontal, intercept it and disallow the parent views from handling it
    //this is to prevent the multistate swiping at the same time as the viewpager swiping
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Feeds every event to the gesture detector first, so flings are still seen while children
        // handle the touch.
        mDetector.onTouchEvent(event)
        if (swipeAllowed) {
            when (event.action) {
                // Records the start and tells the view pager to stop paging, while returning false
                // so the children still get the down event.
                MotionEvent.ACTION_DOWN -> {
                    startScrollX = event.x
                    startScrollY = event.y
                    viewPager2Listener.onViewPager2Disable(true)
                    return false
                }
                MotionEvent.ACTION_MOVE -> {
                    val distanceX = startScrollX - event.x
                    val distanceY = startScrollY - event.y
                    // A mostly horizontal drag is taken over only when a slide exists in that
                    // direction or the multistate loops: a rightward drag (negative distanceX)
                    // needs currentSlide above 0 and a leftward drag needs a slide after the
                    // current one. On the first or last slide it is left to the parents.
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        //if first or last, do not disable the view pager
                        if (multistate!!.isLoop ||
                            (distanceX < 0 && currentSlide != 0) ||
                            (distanceX > 0 && currentSlide != multistate!!.states.size - 1)
                        ) {
                            // Asks the parent views not to intercept, then returns true so the
                            // rest of the gesture comes to onTouchEvent and the detector here.
                            TWXViewHelper.requestDissalowViews(this, true)
                            horizontalTouchCalled = true
                            return true
                        }
                    }
                    return false
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // Resets the per-gesture flags so the next gesture can swipe again.
                    horizontalTouchCalled = false
                    horizontalSwipeCalled = false
                }
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (swipeAllowed) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startScrollX = event.x
                    startScrollY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // The direction is judged on the first move only; later moves of the same
                    // gesture skip this, the flag staying set until UP or CANCEL.
                    if (!horizontalTouchCalled) {
                        if (swipeAllowed) {
                            val distanceX = startScrollX - event.x
                            val distanceY = startScrollY - event.y

                            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                                if (multistate!!.isLoop ||
                                    (distanceX < 0 && currentSlide != 0) ||
                                    (distanceX > 0 && currentSlide != multistate!!.states.size - 1)
                                ) {
                                    TWXViewHelper.requestDissalowViews(this, true)
                                }
                            }
                            horizontalTouchCalled = true
                        }
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    horizontalTouchCalled = false
                    horizontalSwipeCalled = false
                }
                else -> {}
            }
        }
        // The detector's result decides whether this view keeps the gesture; on ACTION_DOWN it is
        // onDown's return.
        return mDetector.onTouchEvent(event)
    }

    interface DoubleTapListener {
        fun onMultistateDoubleTap(multistate: TWXMultistate?, slideNumber: Int)
    }

    interface OnNewPageListener {
        fun onNewPage(slideNumber: Int)
    }

    interface SingleTapListener {
        fun onMultistateSingleTap()
    }

    override fun onAnimationStart(animation: Animation) {}
    /**
     * Reports currentSlide, which onBackgroundLoaded has already set to the new slide when the
     * animations start.
     */
    override fun onAnimationEnd(animation: Animation) {
        if (newPageListener != null) {
            newPageListener!!.onNewPage(currentSlide)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
    /**
     * Tag put on each adapter built in updateCurrentView: target slide, action kind and the child
     * index to show once its background loads.
     */
    class TWXMultistateState(
        val slideNumber: Int,
        @param:Action @field:Action val action: Int,
        val index: Int,
    ) {
        @IntDef(
            NEXT_ACTION,
            PREV_ACTION,
            GO_TO_ACTION,
            NEXT_ACTION_AUTO_PLAY,
            GO_TO_ACTION_ANIMATED
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class Action
        /**
         * Time the load began, used by onBackgroundLoaded to shorten the next auto-play wait by
         * the loading time.
         */
        val startTime: Date

        companion object {
            const val NEXT_ACTION = 0
            const val PREV_ACTION = 1
            const val GO_TO_ACTION = 2
            const val NEXT_ACTION_AUTO_PLAY = 3
            const val GO_TO_ACTION_ANIMATED = 4
        }

        init {
            startTime = Date() //get the current time of now
        }
    }

    companion object {
        private const val ANIMATION_CROSSFADE = "crossfade"
        private const val ANIMATION_CURL = "curl"
        private const val ANIMATION_FLIP = "flip"
        private const val ANIMATION_NONE = "none"
        private const val ANIMATION_PUSH = "push"
        /**
         * Aliases of the TWXMultistateState action values so the class body can use the short
         * names.
         */
        private const val NEXT_ACTION = TWXMultistateState.NEXT_ACTION
        private const val PREV_ACTION = TWXMultistateState.PREV_ACTION
        private const val GO_TO_ACTION = TWXMultistateState.GO_TO_ACTION
        private const val NEXT_ACTION_AUTO_PLAY = TWXMultistateState.NEXT_ACTION_AUTO_PLAY
        private const val GO_TO_ACTION_ANIMATED = TWXMultistateState.GO_TO_ACTION_ANIMATED
        private const val ANALYTIC_EVENT_SLIDESHOW_SLIDE = "view-slideshow-slide"
        /**
         * Minimum horizontal fling distance, in pixels, for a slide change.
         */
        private const val MIN_SWIPE = 30
        /**
         * Passed to every TWXPageCollectionView built in the constructor.
         */
        private const val VIEW_PAGER_ITEM_CACHE = 3
    }
}
