/*
 * Sets up the app's main screen by passing BaseMainActivity eleven map descriptions, a set of
 * resource ids and a false flag. Each map pairs a display name with an asset path to its JSON
 * data, a DefaultAssetDataConverter, a maxAutoZoomLevel of 2f, a mapSize of 512, and a lambda that
 * builds the asset path of one tile from its x and y. The resource ids select the about-dialog
 * text, the banner and rewarded ad unit ids, and the primary and map background colors.
 */
package com.eltavex.gcrcriftapart

import com.eltavex.gclib.assets.DefaultAssetDataConverter
import com.eltavex.gclib.assets.MapInfo
import com.eltavex.gclib.ui.activities.BaseMainActivity

/**
 * Each entry keeps its data file and its tiles under one folder in maps named for that map, and
 * each builds its own DefaultAssetDataConverter instance. The tile lambda puts y before x in the
 * file name. For Savali with x = 3 and y = 1 it returns maps/savali/tiles/1x3.jpg, so tile names
 * give the y value first.
 */
class MainActivity : BaseMainActivity(
    listOf(
        MapInfo(
            name = "Corson V",
            mapDataUrl = "maps/corson-v/data.json",
            converter = DefaultAssetDataConverter(),
            maxAutoZoomLevel = 2f,
            mapSize = 512,
        ) { x, y -> "maps/corson-v/tiles/${y}x${x}.jpg" },
        MapInfo(
            name = "Sargasso",
            mapDataUrl = "maps/sargasso/data.json",
            converter = DefaultAssetDataConverter(),
            maxAutoZoomLevel = 2f,
            mapSize = 512,
        ) { x, y -> "maps/sargasso/tiles/${y}x${x}.jpg" },
        MapInfo(
            name = "Scarstu Debris Field",
            mapDataUrl = "maps/scarstu-debris-field/data.json",
            converter = DefaultAssetDataConverter(),
            maxAutoZoomLevel = 2f,
            mapSize = 512,
        ) { x, y -> "maps/scarstu-debris-field/tiles/${y}x${x}.jpg" },
        MapInfo(
            name = "Savali",
            mapDataUrl = "maps/savali/data.json",
            converter = DefaultAssetDataConverter(),
            maxAutoZoomLevel = 2f,
            mapSize = 512,
        ) { x, y -> "maps/savali/tiles/${y}x${x}.jpg" },
        MapInfo(
            name = "Blizar Prime intact",
            mapDataUrl = "maps/blizar-prime-intact/data.json",
            converter = DefaultAssetDataConverter(),
            maxAutoZoomLevel = 2f,
            mapSize = 512,
        ) { x, y -> "maps/blizar-prime-intact/tiles/${y}x${x}.jpg" },
        MapInfo(
            name = "Blizar Prime destroyed",
            mapDataUrl = "maps/blizar-prime-destroyed/data.json",
            converter = DefaultAssetDataConverter(),
            maxAutoZoomLevel = 2f,
            mapSize = 512,
        ) { x, y -> "maps/blizar-prime-destroyed/tiles/${y}x${x}.jpg" },
        MapInfo(
            name = "Torren IV",
            mapDataUrl = "maps/torren-iv/data.json",
            converter = DefaultAssetDataConverter(),
            maxAutoZoomLevel = 2f,
            mapSize = 512,
        ) { x, y -> "maps/torren-iv/tiles/${y}x${x}.jpg" },
        MapInfo(
            name = "Cordelion populated",
            mapDataUrl = "maps/cordelion-populated/data.json",
            converter = DefaultAssetDataConverter(),
            maxAutoZoomLevel = 2f,
            mapSize = 512,
        ) { x, y -> "maps/cordelion-populated/tiles/${y}x${x}.jpg" },
        MapInfo(
            name = "Cordelion abandoned",
            mapDataUrl = "maps/cordelion-abandoned/data.json",
            converter = DefaultAssetDataConverter(),
            maxAutoZoomLevel = 2f,
            mapSize = 512,
        ) { x, y -> "maps/cordelion-abandoned/tiles/${y}x${x}.jpg" },
        MapInfo(
            name = "Ardolis",
            mapDataUrl = "maps/ardolis/data.json",
            converter = DefaultAssetDataConverter(),
            maxAutoZoomLevel = 2f,
            mapSize = 512,
        ) { x, y -> "maps/ardolis/tiles/${y}x${x}.jpg" },
        MapInfo(
            name = "Viceron",
            mapDataUrl = "maps/viceron/data.json",
            converter = DefaultAssetDataConverter(),
            maxAutoZoomLevel = 2f,
            mapSize = 512,
        ) { x, y -> "maps/viceron/tiles/${y}x${x}.jpg" },
    ),
    BaseMainActivity.ResourceIds(
        dialogAboutMessage = R.string.dialog_about_message,
        bannerAdUnitId = R.string.banner_ad_unit_id,
        rewardedAdUnitId = R.string.rewarded_ad_unit_id,
        themeColorPrimary = R.color.colorPrimary,
        themeMapBackgroundColor = R.color.colorMapBackground,
    ),
    false,
)
