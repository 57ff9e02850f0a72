// Stand-in for the synthetic view properties that the Kotlin Android Extensions compiler plugin
// makes from res/layout/activity_main.xml (the plugin no longer runs): the four that MainActivity
// uses, each the view of that id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.NavigationView
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.Toolbar
import com.dorvotro.CartoonTVCh.R

/**
 * Each access looks the view up again, whereas the plugin caches views per activity.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)!!
val Activity.fab: FloatingActionButton get() = findViewById(R.id.fab)!!
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)!!
val Activity.nav_view: NavigationView get() = findViewById(R.id.nav_view)!!
