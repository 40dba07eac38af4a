package com.eltavex.gclib.assets.data

/** A kind of POI, drawn with the icon icons/<id>.png. */
class PoiType(val id: String, val name: String)

/** A POI at x, y in map pixels. */
class Poi(val typeId: String, val x: Int, val y: Int)

/** A map's POI types and POIs. */
class MapData(val poiTypes: List<PoiType>, val pois: List<Poi>)
