/*
 * Closed set of sticker options that share a displaying resource through the base class. Database
 * options add an entity string, and Tenor options add preview data.
 */
package presentation.communication.renderData

sealed class RDUIStickerOption(open val resource: RDUIStickerDisplayingResource) {
    data class Database(
        val entity: String,
        override val resource: RDUIStickerDisplayingResource,
    ) : RDUIStickerOption(resource)

    data class Tenor(
        val preview: RDTenorStickerData,
        override val resource: RDUIStickerDisplayingResource,
    ) : RDUIStickerOption(resource)
}
