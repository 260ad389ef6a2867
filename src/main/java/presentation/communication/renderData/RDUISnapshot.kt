package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Sealed base of all snapshot kinds, serialized polymorphically by their subtypes.
@Serializable
sealed class RDUISnapshot : RDUIEntity() {
    /**
     * Every concrete subtype must supply all five properties below, and none of them may be null.
     */
    abstract val comment: RDUIRichContent

    abstract val onTimelineInfo: RDUIOnTimelineInfo

    abstract val takenTime: RDDateTime

    abstract val parent: RDUIItem

    abstract val swatch: RDSwatch

    // Notes
    @Serializable
    sealed class Note : RDUISnapshot() {
    }

}
