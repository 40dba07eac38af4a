/*
 * Hosts one MapView filled from a MapInfo's assets, with an options menu that switches maps, opens
 * a POI type filter, shows the about text and, when not pro, runs a rewarded ad that hides the
 * banner. openMap sets all five of the view's lateinit properties before the first draw. The
 * filter dialog edits the view's filterChecked map in place and redraws when it closes. Menu item
 * ids share one space: map list indices for the map items, and string resource ids for the rest.
 */
package com.eltavex.gclib.ui.activities

import android.app.Activity
import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.eltavex.gclib.R
import com.eltavex.gclib.assets.MapInfo
import com.eltavex.gclib.ui.adapters.PoiFilterAdapter
import com.eltavex.gclib.ui.views.MapView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.RewardedAd

/** Shows maps picked from the menu, a POI type filter, an about dialog and, unless isPro, ads. */
open class BaseMainActivity(
    private val maps: List<MapInfo>,
    private val resourceIds: ResourceIds,
    private val isPro: Boolean,
) : Activity() {
    /** The app's strings and colours that this screen shows. */
    class ResourceIds(
        val dialogAboutMessage: Int,
        val bannerAdUnitId: Int,
        val rewardedAdUnitId: Int,
        val themeColorPrimary: Int,
        val themeMapBackgroundColor: Int,
    )

    val mapView by lazy { MapView(this) }
    val banner by lazy { AdView(this, getString(resourceIds.bannerAdUnitId)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar?.setBackgroundDrawable(getDrawable(resourceIds.themeColorPrimary))
        mapView.setBackgroundResource(resourceIds.themeMapBackgroundColor)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A zero height with weight 1 gives the map all the height the banner leaves.
            addView(mapView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            if (!isPro) addView(banner)
        })
        // The first map opens at start, so an empty maps list throws here.
        openMap(maps[0])
    }

    private fun openMap(map: MapInfo) {
        title = map.name
        val data = map.converter.convert(assets.open(map.mapDataUrl).reader().use { it.readText() })
        // Tiles are 128 pixels square in a square grid, loaded row by row. For example, a
        // 1024-pixel map gives 8 columns and 64 tiles, and tile 10 sits at column 2, row 1.
        val columns = map.mapSize / 128
        mapView.tiles = List(columns * columns) {
            assets.open(map.tilePath(it % columns, it / columns)).use(BitmapFactory::decodeStream)
        }
        mapView.icons = data.poiTypes.associate {
            it.id to assets.open("icons/${it.id}.png").use { icon -> BitmapDrawable(resources, icon) }
        }
        // A fresh mutable map with every type checked, which the filter dialog then changes in
        // place.
        mapView.filterChecked = data.poiTypes.associateTo(mutableMapOf()) { it.id to true }
        mapView.map = map
        mapView.data = data
        mapView.invalidate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val mapsMenu = menu.addSubMenu(0, R.string.maps, 0, R.string.maps)
        // Map items take their list index as id, so these ids must not collide with the string
        // resource ids used for the other items.
        maps.forEachIndexed { i, map -> mapsMenu.add(0, i, 0, map.name) }
        for (id in listOf(R.string.filter, R.string.about)) menu.add(0, id, 0, id)
        if (!isPro) menu.add(0, R.string.remove_ads, 0, R.string.remove_ads)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Map indices are matched first, so any itemId inside maps.indices opens that map.
        when (item.itemId) {
            in maps.indices -> openMap(maps[item.itemId])
            R.string.filter -> showFilter()
            R.string.about -> AlertDialog.Builder(this).setMessage(resourceIds.dialogAboutMessage)
                .setPositiveButton(android.R.string.ok, null).show()
            R.string.remove_ads -> RewardedAd.show(this, getString(resourceIds.rewardedAdUnitId)) {
                banner.visibility = View.GONE
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Each handled item returns true, and unhandled ids go to the superclass.
        return true
    }

    private fun showFilter() {
        val all = CheckBox(this)
        all.setText(R.string.all)
        // The callback sets the All box to whatever Boolean the adapter passes, keeping it in step
        // when rows change.
        val adapter = PoiFilterAdapter(this, mapView.data.poiTypes, mapView.icons, mapView.filterChecked) {
            all.isChecked = it
        }
        all.isChecked = adapter.allChecked()
        // Clicking All only calls toggleAll, so the box's own new checked state is not read here.
        all.setOnClickListener { adapter.toggleAll() }
        // The map redraws only when the dialog is dismissed, so filter changes show once it
        // closes.
        AlertDialog.Builder(this)
            .setCustomTitle(all)
            .setAdapter(adapter, null)
            .setOnDismissListener { mapView.invalidate() }
            .show()
    }
}
