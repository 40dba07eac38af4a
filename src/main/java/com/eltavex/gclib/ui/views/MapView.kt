/*
 * Draws the loaded map centred in the view: tiles first in a square grid, then icons for POIs of
 * checked types, all under one zoom. The map, data, tiles, icons and filterChecked properties must
 * all be set before the first draw, and the owner must call invalidate after changing them.
 */
package com.eltavex.gclib.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.eltavex.gclib.assets.MapInfo
import com.eltavex.gclib.assets.data.MapData

/** Draws a map's 128-pixel tiles and its POIs of checked types, fitted to the view up to a cap. */
class MapView(context: Context) : View(context) {
    lateinit var map: MapInfo
    lateinit var data: MapData
    lateinit var tiles: List<Bitmap>
    lateinit var icons: Map<String, BitmapDrawable>
    lateinit var filterChecked: MutableMap<String, Boolean>

    /**
     * The shorter side is fitted, then capped. For example, a 500-pixel map in an 1100 by 1200
     * view gives 2.2, which a cap of 2 lowers to 2.
     */
    val zoom get() = minOf(minOf(width, height).toFloat() / map.mapSize, map.maxAutoZoomLevel)

    /**
     * A type missing from filterChecked counts as unchecked.
     */
    val visiblePois get() = data.pois.filter { filterChecked[it.typeId] == true }

    override fun onDraw(canvas: Canvas) {
        canvas.translate((width - map.mapSize * zoom) / 2, (height - map.mapSize * zoom) / 2)
        canvas.scale(zoom, zoom)
        tiles.forEachIndexed { i, tile ->
            canvas.drawBitmap(tile, i % (map.mapSize / 128) * 128f, i / (map.mapSize / 128) * 128f, null)
        }
        visiblePois.forEach {
            // getValue throws if a POI's type has no icon, and each icon is centred on its point.
            val icon = icons.getValue(it.typeId).bitmap
            canvas.drawBitmap(icon, it.x - icon.width / 2f, it.y - icon.height / 2f, null)
        }
    }
}
