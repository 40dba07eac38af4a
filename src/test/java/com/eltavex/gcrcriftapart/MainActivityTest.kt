/*
 * Drives MainActivity through Robolectric. It builds the activity through setup, fills a RoboMenu
 * from its onCreateOptionsMenu, and then checks the title, visible POI types, zoom, filtering, the
 * about dialog and the banner after menu picks. JUnit makes a new instance for each test, so each
 * test gets a fresh activity.
 */
package com.eltavex.gcrcriftapart

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowAlertDialog

/** Runs each job from MainActivity as Robolectric starts it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val mapView = activity.mapView
    /**
     * onCreateOptionsMenu is called directly so that findItem can resolve the ids that select
     * uses.
     */
    private val menu = RoboMenu(activity).also { activity.onCreateOptionsMenu(it) }

    private fun select(id: Int) = activity.onOptionsItemSelected(menu.findItem(id))

    private fun shownTypes() = mapView.visiblePois.map { it.typeId }

    @Test
    fun startOpensCorsonV() {
        assertEquals("Corson V", activity.title)
        assertEquals(listOf("bolt", "gem"), shownTypes())
    }

    @Test
    fun menuOpensThePickedMap() {
        // Map items take their index as id, so item 5 is the sixth map in the list.
        activity.onOptionsItemSelected(menu.findItem(R.string.maps).subMenu!!.getItem(5))
        assertEquals("Blizar Prime destroyed", activity.title)
    }

    @Test
    fun zoomStopsAtTheCapInAViewOverTwiceTheMap() {
        // The shorter side is 1100, and the test expects the zoom to stop at a cap of 2.
        mapView.layout(0, 0, 1100, 1200)
        assertEquals(2f, mapView.zoom, 0f)
    }

    @Test
    fun uncheckingTheFirstFilterRowHidesItsType() {
        select(R.string.filter)
        val list = ShadowAlertDialog.getLatestAlertDialog().listView
        // Clicking row 0 is expected to uncheck the first type, leaving only gem POIs.
        list.adapter.getView(0, null, list).performClick()
        assertEquals(listOf("gem"), shownTypes())
    }

    @Test
    fun aboutShowsTheAppsText() {
        select(R.string.about)
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(activity.getString(R.string.dialog_about_message), dialog.message)
    }

    @Test
    fun removeAdsHidesTheBanner() {
        assertEquals(activity.getString(R.string.banner_ad_unit_id), activity.banner.text)
        // RewardedAd.show calls its reward callback at once, so the banner is hidden before select
        // returns.
        select(R.string.remove_ads)
        assertEquals(View.GONE, activity.banner.visibility)
    }
}
