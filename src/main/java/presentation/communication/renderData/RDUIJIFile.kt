/*
 * Immutable serializable record that extends RDUIEntity, overriding its entity and title and
 * adding nullable file data, thumbnail, swatch and metadata, plus ordering, organizers, media
 * flags and creation time.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * The generated serializer needs each property type to be serializable too; nullable fields may be
 * null.
 */
@Serializable
data class RDUIJIFile(
    override val entity: RDItem,
    override val displayingTitle: String,
    val data: RDUIFileData?,
    val thumbnail: RDUIAsset?,
    val thumbnailFile: RDFile?,
    val swatch: RDSwatch?,
    val order: Double,
    val organizers: List<RDUIItem.Valid>,
    val metadata: RDAssetMetadata?,
    val isPhoto: Boolean,
    val isVideo: Boolean,
    val archived: Boolean,
    val dateCreated: RDDateTime,
    val fileManagerInfo: RDFileManagerInfo?,
): RDUIEntity()
