/*
 * Copies AssetMetadata field by field, converting nested values only when present and keeping
 * nulls.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.asset.AssetMetadata

fun AssetMetadata.toRD(): RDAssetMetadata = RDAssetMetadata(
    originalName, creationDate?.toRD(), size, ratio, originalDevice, latLgn?.toRD(), duration?.toRD()
)
