/*
 * Builds the serializable form of AssetMetadata field by field, widening ratio to Double and
 * passing optional fields through as null.
 */
package serializable

import entity.support.asset.AssetMetadata

fun AssetMetadata.toSerializable() = AssetMetadataSerializable(
        type.toSerializable(),
        originalName,
        creationDate?.toSerializable(),
        size,
        ratio?.toDouble(),
        originalDevice,
        latLgn?.toSerializable(),
        duration?.toSerializable()
)
