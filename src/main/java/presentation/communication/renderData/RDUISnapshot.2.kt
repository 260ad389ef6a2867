package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUISnapshot : RDUIEntity() {

    @Serializable
    sealed class Note : RDUISnapshot() {

        /**
         * Active and archived items are held in separate lists.
         */
        @Serializable
        data class Collection(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val takenTime: RDDateTime,
            override val parent: RDUIItem,
            val topMedias: List<RDUIJIFile>,
            val active: List<RDUICollectionItemSnapshot>,
            val archived: List<RDUICollectionItemSnapshot>,
            val withCheckboxes: Boolean
        ) : Note()
    }
}
