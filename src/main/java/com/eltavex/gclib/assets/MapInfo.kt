package com.eltavex.gclib.assets

/** A map: its data asset, converter, size in pixels, auto-zoom cap and tile asset paths. */
class MapInfo(
    val name: String,
    val mapDataUrl: String,
    val converter: DefaultAssetDataConverter,
    val maxAutoZoomLevel: Float,
    val mapSize: Int,
    val tilePath: (x: Int, y: Int) -> String,
)
