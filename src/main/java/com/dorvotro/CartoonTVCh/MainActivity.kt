/*
 * An Android screen with a navigation drawer, where each drawer item sets a title label and loads
 * an address into one WebView. The screen also loads three child-directed banner ads. The views
 * are looked up and set up in onCreateOptionsMenu rather than onCreate, so the nullable view
 * fields are filled only once the options menu exists, and the drawer handler dereferences them
 * with !!. A four-step counter, mLevel, is moved forward by goToNextLevel and back by
 * goToPrevLevel, and each step loads a fixed address. Both moves are reached only through
 * onLevelButtonClick, which checks which button is pressed and that mLevel1 equals 1.
 */
package com.dorvotro.CartoonTVCh

import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    // Assigned in onCreateOptionsMenu. Page loads use ?., so a load made before then is skipped,
    // while the JavaScript setting uses !! and needs the view to be present.
    private var webView: WebView? = null
    // Starts disabled and hidden (GONE), and its clicks go through onLevelButtonClick. The
    // previous button below gets a listener only in the Home branch of the drawer handler.
    private var mNextLevelButton: Button? = null
    private var mPrevLevelButton: Button? = null
    // mLevelTextView shows the channel title or the prompt, mLevelTextView1 shows the step text,
    // and mLevelTextView2 is only ever cleared, by Home.
    private var mLevelTextView: TextView? = null
    private var mLevelTextView1: TextView? = null
    private var mLevelTextView2: TextView? = null
    // These lateinit ad views are assigned in onCreateOptionsMenu, and reading any of them before
    // that throws UninitializedPropertyAccessException.
    lateinit var mAdView: AdView
    lateinit var mAdView1: AdView
    lateinit var mAdView2: AdView
    // Step index for the page cycle, normally 0 to 3. goToPrevLevel can leave it at -1, and its
    // next call turns -1 into 3.
    private var mLevel: Int = 0
    // Starts at 0 and gates onLevelButtonClick: a button press moves the step only while this
    // equals 1.
    private var mLevel1: Int = 0
    // Only sets the layout, makes the toolbar the action bar and wires up the drawer. The floating
    // button's click listener is empty.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)
        fab.setOnClickListener { }
        // Registered as a drawer listener so the toolbar icon follows the drawer. syncState then
        // matches the icon to the drawer's current state after setup.
        val toggle = ActionBarDrawerToggle(
            this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()

        // Sends drawer item taps to onNavigationItemSelected below.
        nav_view.setNavigationItemSelectedListener(this)
    }

    // Back closes an open drawer first and leaves the activity only when the drawer is already
    // closed.
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    // Besides inflating the menu, this does all the view setup: labels, buttons, ads and the
    // WebView. Returning true makes the menu show.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        mLevelTextView = findViewById<TextView>(R.id.Messg)
        mLevelTextView1 = findViewById<TextView>(R.id.Messg1)
        mLevelTextView2 = findViewById<TextView>(R.id.Messg2)
        // Resets the page cycle to its first step, the same value Home assigns.
        mLevel = START_LEVEL
        mNextLevelButton = findViewById<Button>(R.id.next_level_button)
        mNextLevelButton!!.isEnabled = false
        // The next button's clicks go through onLevelButtonClick, which decides whether to move
        // the step.
        mNextLevelButton!!.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View){
                onLevelButtonClick()
            }
        })
        mPrevLevelButton = findViewById<Button>(R.id.prev_level_button)
        mPrevLevelButton!!.isEnabled = false
        mLevelTextView!!.text ="Swipe to get the channel list"
        mLevelTextView1!!.text = "."
        mAdView = findViewById(R.id.adView)
        // Each ad view gets its own request, tagged for child-directed treatment before it is
        // built and loaded.
        val adRequest = AdRequest.Builder().tagForChildDirectedTreatment(true).build()
        mAdView.loadAd(adRequest)
        mAdView1 = findViewById(R.id.adView1)
        val adRequest1 = AdRequest.Builder().tagForChildDirectedTreatment(true).build()
        mAdView1.loadAd(adRequest1)
        mAdView2 = findViewById(R.id.adView2)
        val adRequest2 = AdRequest.Builder().tagForChildDirectedTreatment(true).build()
        mAdView2.loadAd(adRequest2)
        // Both buttons are disabled again here, on top of the calls above, before they are hidden.
        mNextLevelButton!!.isEnabled =   false
        mPrevLevelButton!!.isEnabled = false
        webView = findViewById<WebView>(R.id.webView1)
        // JavaScript is turned on before the first load so that every page this view later loads
        // can run scripts.
        webView!!.settings.javaScriptEnabled = true
        // Both buttons are hidden, so the visible navigation runs through the drawer.
        mNextLevelButton!!.visibility = View.GONE
        mPrevLevelButton!!.visibility = View.GONE
        // Loads the start page, the same address the Home drawer item loads.
        webView?.loadUrl("https://lh3.googleusercontent.com/Fmv_eNZEJzeXZlyZKZWNh7Ug51bP3hsCOg6DoY5A9ybSt8HQTaXtamir0OMC7v_bqcURUay6a9gZvJ8l5lQh-K0HgdH1KOHDJ_Snb-y1xXAIjKLt6qE7_mSJmUntkpt9Sa4Cc-0TcP8p9FqNdwA168n3n2Tn4B_6uYDq8e8VzUOf0RMs5Ps5x_G9XdxTVYC6oROpBOOso11xiVzKK8FPGxj9F-KT8Ec0nZPXXfluzDA06kvwlf1hTPrmDfe9aLMNBLHLRFc_hy6nkYcGR47IgdSmzH2caKSJXh_kv2D3pORDMsRcRwuljP8ABNnF5F23yUZum7EVZ7z9sMRLhYo8HSR5FOST91mqMcXo1zTd55l2LCVVNnW75a56K11jiPofVI7yPRquXBmVbCct-ZqElsHOR34GI9FA0vmtW174OVh-Ew76suQzmGDgdWyoi4IFaKFGyOYbL1Sl-JobaI1Yz1ZR-wX71ZeVO-7oAw1gBzI7oc6BNXeKDpgwuP8Rajnpg77Clyj_z7pxITGGL9nSe2W5yx_3WoNmYopCbQ6HJQSWRwXwj7VBKIm7nfxLSugoAeq5Tg9xV0S3ZMl6VDPlXZSaEUAkUAn4NMWGzi5V2ZE1I1DTzgpMiz2S803_j0I=s350-no")


        return true
    }

    // The settings item is consumed by returning true and does nothing else. Every other item
    // falls through to the default handling.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        if (id == R.id.action_settings) {
            return true
        }

        return super.onOptionsItemSelected(item)
    }
    // isPressed tells the two buttons apart, and the next button is checked first. Both branches
    // also need mLevel1 == 1. For example, with mLevel1 at 0 a click does nothing at all.
    fun onLevelButtonClick() {
        if (mNextLevelButton!!.isPressed and (mLevel1 == 1)) {
            goToNextLevel()
        }
        else if (mPrevLevelButton!!.isPressed and (mLevel1 == 1)) {
            goToPrevLevel()
        }
    }

    // Hides both buttons before every item. The when block then sets the title and loads that
    // item's address, and an unmatched id just closes the drawer. Returning true marks the item as
    // selected.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        mNextLevelButton!!.visibility = View.GONE
        mPrevLevelButton!!.visibility = View.GONE

        when (item.itemId) {
            R.id.nav_Disney -> {
                mLevelTextView!!.text = "Disney XD"
                webView?.loadUrl("http://wowza2.mysoltv.com:1992/Latino_Disney_XD/index.m3u8")
            }
            R.id.nav_Nick -> {
                mLevelTextView!!.text = "Nickelodeon TV"
                webView?.loadUrl("http://unicast.bbxnet.sk/live/nickelodeon/playlist.m3u8")
            }
            // Home resets the step to START_LEVEL, disables both buttons and attaches
            // onLevelButtonClick to both. It is the only place the previous button gets a
            // listener. It then clears the step labels and shows the prompt and the start page
            // again.
            R.id.nav_Hme -> {
                mLevel = START_LEVEL
                mNextLevelButton!!.isEnabled =   false
                mPrevLevelButton!!.isEnabled = false
                mNextLevelButton!!.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(view: View){onLevelButtonClick() }})
                mPrevLevelButton!!.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(view: View){onLevelButtonClick() }})
                mLevelTextView1!!.text = ""
                mLevelTextView!!.text ="Swipe to get the channel list"
                mLevelTextView2!!.text = ""
                webView?.loadUrl("https://lh3.googleusercontent.com/Fmv_eNZEJzeXZlyZKZWNh7Ug51bP3hsCOg6DoY5A9ybSt8HQTaXtamir0OMC7v_bqcURUay6a9gZvJ8l5lQh-K0HgdH1KOHDJ_Snb-y1xXAIjKLt6qE7_mSJmUntkpt9Sa4Cc-0TcP8p9FqNdwA168n3n2Tn4B_6uYDq8e8VzUOf0RMs5Ps5x_G9XdxTVYC6oROpBOOso11xiVzKK8FPGxj9F-KT8Ec0nZPXXfluzDA06kvwlf1hTPrmDfe9aLMNBLHLRFc_hy6nkYcGR47IgdSmzH2caKSJXh_kv2D3pORDMsRcRwuljP8ABNnF5F23yUZum7EVZ7z9sMRLhYo8HSR5FOST91mqMcXo1zTd55l2LCVVNnW75a56K11jiPofVI7yPRquXBmVbCct-ZqElsHOR34GI9FA0vmtW174OVh-Ew76suQzmGDgdWyoi4IFaKFGyOYbL1Sl-JobaI1Yz1ZR-wX71ZeVO-7oAw1gBzI7oc6BNXeKDpgwuP8Rajnpg77Clyj_z7pxITGGL9nSe2W5yx_3WoNmYopCbQ6HJQSWRwXwj7VBKIm7nfxLSugoAeq5Tg9xV0S3ZMl6VDPlXZSaEUAkUAn4NMWGzi5V2ZE1I1DTzgpMiz2S803_j0I=s350-no")

            }
            R.id.nav_BYU -> {
                mLevelTextView!!.text = "BYU TV"
                webView?.loadUrl("https://byubhls-i.akamaihd.net/hls/live/267187/byutvhls/master.m3u8")

            }
            R.id.nav_Rik -> {
                mLevelTextView!!.text = "Rik TV"
                webView?.loadUrl("http://nn2.joj.sk/hls/rik-540.m3u8")
            }
            R.id.nav_JimJam -> {
                mLevelTextView!!.text = "Jim Jam TV"
                webView?.loadUrl("http://unicast.bbxnet.sk/live/jim-jam/playlist.m3u8")
            }
            R.id.nav_Majid -> {
                mLevelTextView!!.text = "Majid Kids"
                webView?.loadUrl("http://adtv.ercdn.net/adsport7/adsport7_480p.m3u8?v=2944969054")

            }

            R.id.nav_Nature -> {
                mLevelTextView!!.text = "Nature Vision TV"
                webView?.loadUrl("https://feed00.pluto.tv/feed03/ngrp:nature.vision.stream_all/playlist.m3u8")

            }
            R.id.nav_FishTank -> {
                mLevelTextView!!.text = "Fish Tank"
                webView?.loadUrl("http://wse.planeta-online.tv:1935/live/channel_3/chunklist.m3u8")
            }
            R.id.nav_PBS -> {
                mLevelTextView!!.text = "PBS Kids"
                webView?.loadUrl("https://live-cdn.pbskids.org/out/u/est.m3u8")
            }
            R.id.nav_NatGeo -> {
                mLevelTextView!!.text = "National Geographic TV"
                webView?.loadUrl("http://adtv.ercdn.net/adnatgeo/adnatgeo.m3u8")

            }
            R.id.nav_NASA -> {
                mLevelTextView!!.text = "NASA TV"
                webView?.loadUrl("http://iphone-streaming.ustream.tv/uhls/10414700/streams/live/iphone/playlist.m3u8")
            }
        }

        // Runs after every item, matched or not, so the drawer always closes once a choice is
        // made.
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }


    // Loads the page for the current mLevel and then moves the index forward. For example, 0 loads
    // the first image, shows its phrase and sets 1. Step 2 leaves mLevelTextView1 as it was. Step
    // 3 loads the last image and wraps the index to 0. Any other value, such as -1, changes
    // nothing.
    fun goToNextLevel(){
        if (mLevel == 0) {
            webView?.loadUrl("https://lh3.googleusercontent.com/GAiK_cscgyMdwARLVXOmF0D7ZFrHg9W9clLjH2EOmXsslHp4ttia3q4pAsac6hd-whIZypMLi_2OR1lR4wWqaBREGTmHy0kW8BSzVyoBcal0Xu_JWwckFt1nM2gdHpL8q91J0iCG1qkkNuNvHeo7V4DCxTkpNypfVW0wFjdO9mmyeFlbsmBnKx3aqDjAIYqb13_8I74sHCq3ttYfWVLOwnJjqN8Azjn_CRd-qYkouU_Tfw3ltVfMfedy9F60JU92bmiGDGKkbMKy0F39QWW4IGk5BDXQVoXnh_maA4oo3duJTgmoPjBzCzbUdOgp1SJcuymkXGEOZRnq_cWWuEZRhru6Vqn4W1-r2rv0ln4CTi3RfKScQhPkUzkE4W5OmjKMs1anYrKKe5j8AKQnLl2ktDvaBHuALxOBJgdY-z2DbronXW8uEx8pESh-F_O6408xfJ8qapiVvrWG6gdrKO_4eB7qR_l2n7UU7VD3FBz0kKjDY0uI7sfPf6BhTaEb-hck4f0ITZkHfpvduNXKemyAflAZ5o1Jg0pB1AyXVpbeZD9QheNbHVGi2e-OcPCT7M_ACak6cX07azQw2Ya_kCYFzZesb6gKnD9HtbHbdl8=w300-h400-no")
            mLevelTextView1!!.text = "Phrase from Quran"
            mLevel++
        }
        else if (mLevel == 1) {
            webView?.loadUrl("https://lh3.googleusercontent.com/B5yUyz48YW0hD5Z27tO5SD5DSEufGE3DrQfBSWtl65HsDV5eaWyJvlXUnx1-A9fKFHWNVpPEPmkC1OH2YNm6BUfpG6bnEO2x-TlJs08LMx99qHIBTrys0dEyUqx5TPmD1vjpG6wUuh6qajtLDlRp0ij_sAtWpZZElL_G1jofcbXh1VhV6YBTdyK3J7qoMd7Tm2CE1VViRFJzKWre0_DJGKAZWJPQRaB3ekyITHhcxpce7P6fJGT6ffxtF5lVcDZ6Q4So9xCXB62LntIqRi5ARtVefezSXah0ZHlgZ_vodbcBGViqDyLDqTexOJJm_u7kTCvx7ZzYb1k0bJY0OrOSbYKZk1vUQdLj6z7FFMq3bjNv2TL8jrsei-L_M9dwVXX87aExEitDtTrOStPh_4Lr8JtsRgUJviqZkuIgeSRlC9xBg3S_XeJ1naecznpxTwlmpfOZhV-mCODf6pw7_Q1tIE4vxyOStIxSBTWJjUnfEpTqxxoSYnzRwHZm_6Z7j_lAyRJ7ffIkZJEZqSfFnD9jXR8Yq2m32wdbK1jzVf7w9cE559NWHUFWA8O_a0yz9zLNwtc3CczzTy2ds-UD5qnbBEDcIRi5pmYkht6KTww=w300-h400-no")
            mLevelTextView1!!.text = "Click Next Again and wait for Video"
            mLevel++
        }
        else if (mLevel == 2) {
            webView?.loadUrl("https://drive.google.com/open?id=1slRbfBmHsKW3GyLDnvaZKfMj4dBLCrF9")
            mLevel++
        }
        else if (mLevel == 3) {
            webView?.loadUrl("https://lh3.googleusercontent.com/7hljmSI2qqiMpg5l6zeUkNHy6GTcv0P9nhMNQU8cHONLQ0rfwxIciQrnaXQaXJQt2B4xjLrfDVxET5PSOuILPN7nAn7Py4Zmmp8b7BNDfG_WQAl7deGT0aFYcZscBf5FPmrJDxFaG_bH5Kesbtg9LfpJ8GpIFtSWcm453DrmMg0cgsAeJz7ryms-UrpoLuMpfdghOy1tKRuWMddURIwyebRd4NXQBG50Sun1cOWpZoTre1xsivtLIeDR3AB6fLWPYw4QOt60jRzUv01OJtY6NRVbAKkerT1DzlG1KHfw4h2RDK5Y6vttzydi4IabJ4QU0iJ7WkMZ7XFR35Wjh3p8a4JFqiFHtjKTp4gIaBxepwvCW7xbN3V1LwKlEZv8WJ4HEYWA7fS8F08mk6LqVM-YpOXcQxBT_goSqLgUVOc-s6zZ2dayB4Fn4MNuHCbHQv5wuIdBfy5aqCpU1OmpbS2-2xIZjoq1v0aPxMVmmXtsKjQkNMuq41DXKfz4eYc1yj9SD3sadhxIyI_DkjNKua2kykO1cG9AObEobxUauc2n1f05Ppcig9WfMjl_zuRg072itFBwP-ODVrvKPMQEeQiK1dzPjLejMoF-dEfnfEU=w300-h400-no")
            mLevelTextView1!!.text = "Phrase from Quran"
            mLevel = 0
        }
    }

    // Also loads the page for the current index before moving it. For example, 1 loads the step-1
    // image and sets 0, the next call loads the step-0 image and leaves -1, and the call after
    // that turns -1 into 3, loads the step-3 image and sets 0.
    fun goToPrevLevel(){
        // Wrap around to the last page
        if (mLevel < 0) {mLevel = 3}
        if (mLevel == 0) {
            webView?.loadUrl("https://lh3.googleusercontent.com/GAiK_cscgyMdwARLVXOmF0D7ZFrHg9W9clLjH2EOmXsslHp4ttia3q4pAsac6hd-whIZypMLi_2OR1lR4wWqaBREGTmHy0kW8BSzVyoBcal0Xu_JWwckFt1nM2gdHpL8q91J0iCG1qkkNuNvHeo7V4DCxTkpNypfVW0wFjdO9mmyeFlbsmBnKx3aqDjAIYqb13_8I74sHCq3ttYfWVLOwnJjqN8Azjn_CRd-qYkouU_Tfw3ltVfMfedy9F60JU92bmiGDGKkbMKy0F39QWW4IGk5BDXQVoXnh_maA4oo3duJTgmoPjBzCzbUdOgp1SJcuymkXGEOZRnq_cWWuEZRhru6Vqn4W1-r2rv0ln4CTi3RfKScQhPkUzkE4W5OmjKMs1anYrKKe5j8AKQnLl2ktDvaBHuALxOBJgdY-z2DbronXW8uEx8pESh-F_O6408xfJ8qapiVvrWG6gdrKO_4eB7qR_l2n7UU7VD3FBz0kKjDY0uI7sfPf6BhTaEb-hck4f0ITZkHfpvduNXKemyAflAZ5o1Jg0pB1AyXVpbeZD9QheNbHVGi2e-OcPCT7M_ACak6cX07azQw2Ya_kCYFzZesb6gKnD9HtbHbdl8=w300-h400-no")
            mLevelTextView1!!.text = "Phrase from Quran"
            mLevel--
        }
        else if (mLevel == 1) {
            webView?.loadUrl("https://lh3.googleusercontent.com/B5yUyz48YW0hD5Z27tO5SD5DSEufGE3DrQfBSWtl65HsDV5eaWyJvlXUnx1-A9fKFHWNVpPEPmkC1OH2YNm6BUfpG6bnEO2x-TlJs08LMx99qHIBTrys0dEyUqx5TPmD1vjpG6wUuh6qajtLDlRp0ij_sAtWpZZElL_G1jofcbXh1VhV6YBTdyK3J7qoMd7Tm2CE1VViRFJzKWre0_DJGKAZWJPQRaB3ekyITHhcxpce7P6fJGT6ffxtF5lVcDZ6Q4So9xCXB62LntIqRi5ARtVefezSXah0ZHlgZ_vodbcBGViqDyLDqTexOJJm_u7kTCvx7ZzYb1k0bJY0OrOSbYKZk1vUQdLj6z7FFMq3bjNv2TL8jrsei-L_M9dwVXX87aExEitDtTrOStPh_4Lr8JtsRgUJviqZkuIgeSRlC9xBg3S_XeJ1naecznpxTwlmpfOZhV-mCODf6pw7_Q1tIE4vxyOStIxSBTWJjUnfEpTqxxoSYnzRwHZm_6Z7j_lAyRJ7ffIkZJEZqSfFnD9jXR8Yq2m32wdbK1jzVf7w9cE559NWHUFWA8O_a0yz9zLNwtc3CczzTy2ds-UD5qnbBEDcIRi5pmYkht6KTww=w300-h400-no")
            mLevelTextView1!!.text = "Click Next Again and wait for Video"
            mLevel--
        }
        else if (mLevel == 2){
            webView?.loadUrl("https://drive.google.com/open?id=1slRbfBmHsKW3GyLDnvaZKfMj4dBLCrF9")
            mLevel--
        }
        else if (mLevel == 3){
            webView?.loadUrl("https://lh3.googleusercontent.com/7hljmSI2qqiMpg5l6zeUkNHy6GTcv0P9nhMNQU8cHONLQ0rfwxIciQrnaXQaXJQt2B4xjLrfDVxET5PSOuILPN7nAn7Py4Zmmp8b7BNDfG_WQAl7deGT0aFYcZscBf5FPmrJDxFaG_bH5Kesbtg9LfpJ8GpIFtSWcm453DrmMg0cgsAeJz7ryms-UrpoLuMpfdghOy1tKRuWMddURIwyebRd4NXQBG50Sun1cOWpZoTre1xsivtLIeDR3AB6fLWPYw4QOt60jRzUv01OJtY6NRVbAKkerT1DzlG1KHfw4h2RDK5Y6vttzydi4IabJ4QU0iJ7WkMZ7XFR35Wjh3p8a4JFqiFHtjKTp4gIaBxepwvCW7xbN3V1LwKlEZv8WJ4HEYWA7fS8F08mk6LqVM-YpOXcQxBT_goSqLgUVOc-s6zZ2dayB4Fn4MNuHCbHQv5wuIdBfy5aqCpU1OmpbS2-2xIZjoq1v0aPxMVmmXtsKjQkNMuq41DXKfz4eYc1yj9SD3sadhxIyI_DkjNKua2kykO1cG9AObEobxUauc2n1f05Ppcig9WfMjl_zuRg072itFBwP-ODVrvKPMQEeQiK1dzPjLejMoF-dEfnfEU=w300-h400-no")
            mLevelTextView1!!.text = "Phrase from Quran"
            mLevel = 0
        }
    }

    // START_LEVEL is the index onCreateOptionsMenu and Home assign to mLevel.
    companion object {

        private val START_LEVEL = 0
        private val TOAST_TEXT = "Ads are being shown after every other pages. Please be patience until ad is completed."
    }
}
