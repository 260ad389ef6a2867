/*
 * Holds the serializable render data for one tracking record, overriding the entity and displayed
 * title that RDUIEntity declares.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates this class's serializer, so each property type must also be
 * serializable; swatch may be null.
 */
@Serializable
data class RDUITrackingRecord(
    override val entity: RDItem,
    val onTimelineInfoNN: RDUIOnTimelineInfo,
    override val displayingTitle: String,
    val summary: String,
    val sections: List<RDUITrackingSection>,
    val swatch: RDSwatch?,
    val tracker: RDUIItem.Valid,
    val date: RDDateTimeDate,
    val topMedias: List<RDUIJIFile>,
    val allMedias: List<RDUIJIFile>,
    val textNote: String,
    val attachments: List<RDUIAttachment>,
) : RDUIEntity()
