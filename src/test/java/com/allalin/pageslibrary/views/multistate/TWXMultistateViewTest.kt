/*
 * Checks TWXMultistateView, which shows one state of a TWXMultistate at a time. Next, previous and
 * goTo actions move between states, wrapping at the ends only when looping is set on the
 * multistate or on the action. Auto-play advances by itself until stopped or detached, and a tap
 * reaches the single-tap listener. Each move is awaited by driving the main looper until
 * currentSlide changes.
 */
package com.allalin.pageslibrary.views.multistate

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.allalin.pageslibrary.adapter.TWXArticleRecyclerPageAdapter
import com.allalin.pageslibrary.models.TWXAction
import com.allalin.pageslibrary.models.TWXMultistate
import com.allalin.pageslibrary.models.TWXState
import com.allalin.pageslibrary.models.background.TWXTumb
import com.allalin.pageslibrary.models.interfaces.TWXCallbackAnalyticEvent
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener
import com.allalin.pageslibrary.views.viewpager.TWXViewPager
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TWXMultistateViewTest {
    /**
     * Each view gets a fresh activity and do-nothing listeners; the adapter listener supplies no
     * thumbnail or background files.
     */
    private fun multistateView(multistate: TWXMultistate): TWXMultistateView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val launcher = object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent, options: ActivityOptionsCompat?) {}
            override fun unregister() {}
            override fun getContract(): ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
        }
        val view = TWXMultistateView(activity, launcher,
            object : TWXCallbackAnalyticEvent { override fun callback(type: String?, data: String?) {} },
            object : TWXWebViewListener { override fun onLinkClicked(url: String?) = false },
            object : TWXViewPager.OnViewPager2Listener { override fun onViewPager2Disable(disable: Boolean) {} },
            "AllalinContentRepository", "AllalinCustomFonts", false)
        view.setMultistate(multistate, object : TWXArticleRecyclerPageAdapter.AdapterListener {
            override fun getTumbUrl(tumb: TWXTumb?): File? = null
            override fun getBackgroundUrl(state: TWXState): File? = null
            // Rethrown so a page error fails the test.
            override fun onArticlePageException(e: Exception) = throw e
        }, 0)
        // Attaching lets the view lay out and load its first state.
        activity.setContentView(view)
        return view
    }

    /**
     * Three 100 by 80 states named First, Second and Third, with a 200 ms push transition.
     */
    private fun states(loop: Boolean) = TWXMultistate(
        listOf("First", "Second", "Third").map { TWXState(it, width = 100.0, height = 80.0) },
        isLoop = loop, transitionStyle = "push", transitionDuration = 200, interval = 1000)

    /** Runs the step and waits until the new state's background has loaded and it is shown. */
    private fun TWXMultistateView.step(action: TWXMultistateView.() -> Unit): Int {
        // The loop waits for currentSlide to leave this value, moving the main looper on 50 ms at
        // a time; after five seconds of real time it returns the unchanged index.
        val start = currentSlide
        action()
        val end = System.currentTimeMillis() + 5_000
        while (currentSlide == start && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // 300 ms more covers the 200 ms transition before the next step begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return currentSlide
    }

    @Test
    fun actionsMoveBetweenTheStatesAndStopAtTheEndsUnlessTheyLoop() {
        val view = multistateView(states(loop = false))
        assertEquals(1, view.step { nextMultistateState(null) })
        assertEquals(2, view.step { nextMultistateState(TWXAction()) })
        // At the last state of a non-looping multistate, next does nothing; it is checked right
        // away because step would wait five seconds for a change.
        view.nextMultistateState(null)
        assertEquals(2, view.currentSlide)
        // Looping on the action alone wraps from the last state to the first.
        assertEquals(0, view.step { nextMultistateState(TWXAction(isLoop = true)) })
        // At the first state, previous without looping stays there.
        view.previousMultistateState(null)
        assertEquals(0, view.currentSlide)
        // "second" finds the state named "Second", so the name is matched regardless of case.
        assertEquals(1, view.step { goTo(TWXAction(slide = "second")) })
        assertEquals(0, view.step { previousMultistateState(null) })
    }

    @Test
    fun aLoopingMultistateWrapsBothWaysAndAutoPlays() {
        val view = multistateView(states(loop = true))
        // Looping wraps previous from the first state to the last.
        assertEquals(2, view.step { previousMultistateState(null) })
        assertEquals(0, view.step { nextMultistateState(null) })
        // Auto-play makes its first move at once.
        assertEquals(1, view.step { startPlaying() })
        // No action: auto-play alone moves on to the last state.
        assertEquals(2, view.step { })
        view.stopPlaying()
        // Read right after stopping.
        assertEquals(2, view.currentSlide)
    }

    @Test
    fun aTapReachesTheSingleTapListener() {
        val view = multistateView(states(loop = false))
        var taps = 0
        view.setSingleTapListener(object : TWXMultistateView.SingleTapListener { override fun onMultistateSingleTap() { taps++ } })
        // Lets the view finish laying out before it is touched.
        shadowOf(Looper.getMainLooper()).idle()
        // Touches go through the parent so they take the normal dispatch path into the view.
        val parent = view.parent as View
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Down and up at the same point 50 ms apart form a tap.
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // A full second lets any delayed tap handling run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, taps)
    }

    @Test
    fun autoPlayStopsWhenTheViewLeavesTheWindow() {
        val view = multistateView(states(loop = true))
        view.startPlaying()
        (view.parent as ViewGroup).removeView(view)
        // Two seconds is twice the 1000 interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // no state was loaded to advance to
        assertEquals(0, view.getAdapters().size)
    }
}
