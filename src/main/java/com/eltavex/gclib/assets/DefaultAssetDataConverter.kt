/*
 * Turns a map's JSON text into MapData, with one PoiType for each poiTypes key named by its value,
 * and one Poi for each pois entry.
 */
package com.eltavex.gclib.assets

import com.eltavex.gclib.assets.data.MapData
import com.eltavex.gclib.assets.data.Poi
import com.eltavex.gclib.assets.data.PoiType
import org.json.JSONObject

/** Reads a map's data asset: {"poiTypes": {id: name, ...}, "pois": [[type id, x, y], ...]}. */
class DefaultAssetDataConverter {
    fun convert(text: String): MapData {
        val json = JSONObject(text)
        // A missing key or a mistyped value throws a JSONException, which convert passes on to its
        // caller.
        val types = json.getJSONObject("poiTypes")
        val pois = json.getJSONArray("pois")
        return MapData(
            types.keys().asSequence().map { PoiType(it, types.getString(it)) }.toList(),
            List(pois.length()) { with(pois.getJSONArray(it)) { Poi(getString(0), getInt(1), getInt(2)) } },
        )
    }
}
