package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Base of the panel configs; the Collection config lists notes of a collection.
@Serializable
sealed class RDUIPanelConfigs() {

    @Serializable
    data class Collection(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val collection: RDUINote.Collection?,
        val noteId: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val showArchived: Boolean,
    ) : RDUIPanelConfigs()

}
