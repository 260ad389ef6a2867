/*
 * Holds one asset's render data as a serializable value, adding its local file, ratio, container
 * and flags to the entity and title required by RDUIEntity.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization needs every property type here, such as RDFile and RDAssetMetadata, to be
 * serializable as well.
 */
@Serializable
data class RDUIAsset(
    override val entity: RDItem,
    override val displayingTitle: String,
    val localFile: RDFile,
    val ratio: Double,
    val container: RDUIItem,
    val fromThisDevice: Boolean,
    val isThumbnail: Boolean,
    val metadata: RDAssetMetadata,
    val isDownloadable: Boolean,
) : RDUIEntity()
