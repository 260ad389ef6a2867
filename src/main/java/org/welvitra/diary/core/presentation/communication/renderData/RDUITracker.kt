package org.welvitra.diary.core.presentation.communication.renderData

data class RDUITracker(
        override val entity: RDItem,
        override val displayingTitle: String,
        val description: String,
        val organizers: List<RDUIItem.Valid>,
        val sections: List<RDUITrackingSectionInfo>,
        val summations: List<RDUITrackerSummation>,
        val swatch: RDSwatch?,
        val archived: Boolean
) : RDUIEntity(entity, displayingTitle)
