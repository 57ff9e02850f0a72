/*
 * Robolectric tests of what MainActivity shows and does, driven through the helpers in
 * StartApp.kt. JUnit builds a new test instance per method, so the field initializer gives every
 * test its own freshly launched activity. Each test then makes drawer choices, back presses or
 * page moves, letting the looper and drawer settle between them. It checks the text views, the web
 * view's last loaded URL, the drawer state and whether the activity is finishing.
 */
package com.dorvotro.CartoonTVCh

import android.support.v4.view.GravityCompat
import android.view.View
import android.webkit.WebView
import android.widget.Button
import com.google.android.gms.ads.AdView
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = launch()
    /**
     * Only a prefix of the start image address, so checks use startsWith and the rest may vary.
     */
    private val startPicture = "https://lh3.googleusercontent.com/Fmv_"
    /**
     * The order must match the page cycle, because the paging tests index this list by position.
     */
    private val page = listOf("/GAiK_", "/B5yUy", "drive.google.com", "/7hljm")

    @Test
    fun startScreen() {
        assertEquals("Swipe to get the channel list", activity.text(R.id.Messg))
        assertEquals(".", activity.text(R.id.Messg1))
        // loadedUrl is null until something is loaded, so !! turns an empty web view into a
        // failure here.
        assertTrue(activity.loadedUrl()!!.startsWith(startPicture))
        assertTrue(activity.findViewById<WebView>(R.id.webView1)!!.settings.javaScriptEnabled)
        for (id in listOf(R.id.adView, R.id.adView1, R.id.adView2)) {
            // In the ads stub, request stays null until loadAd runs, so a banner that was never
            // loaded fails this check.
            assertTrue(activity.findViewById<AdView>(id)!!.request!!.childDirected)
        }
        for (id in listOf(R.id.next_level_button, R.id.prev_level_button)) {
            val button = activity.findViewById<Button>(id)!!
            // Both paging buttons start hidden and disabled.
            assertEquals(View.GONE, button.visibility)
            assertFalse(button.isEnabled)
        }
    }

    @Test
    fun backClosesAnOpenDrawerElseFinishes() {
        openDrawer(activity)
        activity.onBackPressed()
        // The drawer closes by animating, so without settle isDrawerOpen could still report the
        // drawer as open.
        settle(activity)
        assertFalse(activity.drawer_layout.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
        // With the drawer already closed, back finishes the activity, and isFinishing is true at
        // once without settling.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun channelShowsItsNameAndStreamAndClosesTheDrawer() {
        chooseInDrawer(activity, R.id.nav_NASA)
        assertEquals("NASA TV", activity.text(R.id.Messg))
        assertEquals("http://iphone-streaming.ustream.tv/uhls/10414700/streams/live/iphone/playlist.m3u8", activity.loadedUrl())
        assertFalse(activity.drawer_layout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun homeRestoresTheStartScreen() {
        chooseInDrawer(activity, R.id.nav_Disney)
        // This moves off the start image, so the checks below prove that Home resets the screen.
        activity.goToNextLevel()
        chooseInDrawer(activity, R.id.nav_Hme)
        assertEquals("Swipe to get the channel list", activity.text(R.id.Messg))
        assertEquals("", activity.text(R.id.Messg1))
        assertEquals("", activity.text(R.id.Messg2))
        assertTrue(activity.loadedUrl()!!.startsWith(startPicture))
        // After Home, paging starts again from page 0, so Home also resets the page index.
        activity.goToNextLevel()
        assertTrue(activity.loadedUrl()!!.contains(page[0]))
    }

    @Test
    fun settingsIsConsumed() {
        assertTrue(activity.onOptionsItemSelected(activity.toolbar.menu.findItem(R.id.action_settings)))
    }

    @Test
    fun nextPagesCycleThroughFourPages() {
        // From the start screen, the first press shows page 0. Five presses step through pages 0
        // to 3 and wrap back to 0.
        for (i in listOf(0, 1, 2, 3, 0)) {
            activity.goToNextLevel()
            assertTrue(activity.loadedUrl()!!.contains(page[i]))
        }
        assertEquals("Phrase from Quran", activity.text(R.id.Messg1))
    }

    @Test
    fun prevFromTheFirstPageWrapsToTheLast() {
        // As with next, the first press from the start screen shows page 0, and the press after
        // that wraps to page 3.
        activity.goToPrevLevel()
        assertTrue(activity.loadedUrl()!!.contains(page[0]))
        activity.goToPrevLevel()
        assertTrue(activity.loadedUrl()!!.contains(page[3]))
        activity.goToPrevLevel()
        assertTrue(activity.loadedUrl()!!.contains(page[0]))
    }

    @Test
    fun pageButtonsDoNotPageWhileTheGateIsShut() {
        val next = activity.findViewById<Button>(R.id.next_level_button)!!
        // performClick runs the click listener even on a hidden, disabled view. So this tests the
        // activity's own gate, not the button's state.
        next.isPressed = true
        next.performClick()
        assertTrue(activity.loadedUrl()!!.startsWith(startPicture))
    }
}
