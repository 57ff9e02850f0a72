// The app's start (not a test: surefire's default names leave it out). Robolectric stands for the
// device: MainActivity is launched as the launcher does, then each tap in -Dtaps (comma-separated:
// a drawer item id such as nav_NASA, or drawer, back, settings) is done as a user would. After each
// step a line starting "screen:" is printed and the screen is written to target/screen-N-TAP.png.
package com.dorvotro.CartoonTVCh

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.v4.view.GravityCompat
import android.webkit.WebView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * setup() takes the activity through create, start, resume and visible. Idling the main looper
 * then runs the work posted during startup before callers inspect the views.
 */
fun launch(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

// The drawer slides only as computeScroll() runs, which drawing would call.
fun settle(activity: MainActivity) {
    // Each round moves the looper clock on one second and then lets the drawer step its scroller.
    // Two rounds let the slide reach its end, and the last idle runs whatever it posted.
    repeat(2) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.drawer_layout.computeScroll()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

fun openDrawer(activity: MainActivity) {
    // openDrawer only starts the slide, and settle completes it.
    activity.drawer_layout.openDrawer(GravityCompat.START)
    settle(activity)
}

fun chooseInDrawer(activity: MainActivity, id: Int) {
    openDrawer(activity)
    // This sends the item through the NavigationView's selection listener, as a tap would. settle
    // then lets the drawer finish the close that a selection may start.
    activity.nav_view.menu.performIdentifierAction(id, 0)
    settle(activity)
}

/**
 * The !! fails at once if the id is not in the inflated layout.
 */
fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

/**
 * The shadow records the last URL passed to the web view, and this is null before any load.
 */
fun MainActivity.loadedUrl(): String? = shadowOf(findViewById<WebView>(R.id.webView1)!!).lastLoadedUrl

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = launch()
        // This gives, for example, adView(request=true, childDirected=true), with "null" shown for
        // childDirected when a banner has no request.
        val banners = listOf(R.id.adView, R.id.adView1, R.id.adView2).joinToString(" ") {
            val request = activity.findViewById<AdView>(it)!!.request
            "${activity.resources.getResourceEntryName(it)}(request=${request != null}, childDirected=${request?.childDirected})"
        }
        show(activity, 0, "launch", "banners: $banners")
        // When taps is unset, the empty string splits to one blank entry that is filtered out, so
        // only the launch step runs. For example, "nav_NASA,back" gives steps 1 and 2.
        System.getProperty("taps", "").split(",").filter { it.isNotBlank() }.forEachIndexed { i, tap ->
            var result = ""
            when (tap) {
                "drawer" -> openDrawer(activity)
                "back" -> { activity.onBackPressed(); settle(activity) }
                "settings" -> result = "settings returned " +
                    activity.onOptionsItemSelected(activity.toolbar.menu.findItem(R.id.action_settings))
                else -> chooseInDrawer(activity, activity.resources.getIdentifier(tap, "id", activity.packageName))
            }
            // Steps are numbered from 1 because the launch is step 0.
            show(activity, i + 1, tap, result)
        }
    }

    private fun show(activity: MainActivity, step: Int, tap: String, extra: String) {
        println("screen: $tap | Messg=\"${activity.text(R.id.Messg)}\" Messg1=\"${activity.text(R.id.Messg1)}\"" +
            " Messg2=\"${activity.text(R.id.Messg2)}\" | web view: ${activity.loadedUrl()}" +
            " | drawer open: ${activity.drawer_layout.isDrawerOpen(GravityCompat.START)}" +
            " | finishing: ${activity.isFinishing} | $extra")
        val view = activity.window.decorView
        // The bitmap takes the size of the laid-out window.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream throws if the target
        // folder is missing.
        File("target/screen-$step-$tap.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
