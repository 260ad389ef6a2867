/*
 * Converts domain asset metadata into its serializable presentation form, one field at a time.
 */
@file:JvmName("RDAssetMetadataKt")

package presentation.communication.renderData

import entity.support.asset.AssetMetadata

fun AssetMetadata.toRD(): RDAssetMetadata = RDAssetMetadata(
    originalName = originalName,
    creationDate = creationDate?.toRD(),
    size = size,
    ratio = ratio,
    originalDevice = originalDevice,
    latLgn = latLgn?.toRD(),
    duration = duration?.toRD()
)
