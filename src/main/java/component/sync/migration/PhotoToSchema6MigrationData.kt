/*
 * Bundles a schema-6 photo record with its asset and an optional thumbnail asset.
 */
package component.sync.migration

import data.storingEntity.JIFileStoringData

import entity.Asset

internal data class PhotoToSchema6MigrationData(
        val schema6Photo: JIFileStoringData,
        val asset: Asset,
        val thumbnail: Asset?
)
