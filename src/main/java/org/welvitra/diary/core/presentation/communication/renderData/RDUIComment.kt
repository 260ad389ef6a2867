package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Every comment passes the fixed title "No title" to RDUIEntity.
 */
data class RDUIComment(
    override val entity: RDItem,
    val text: String,
    val timelineEntry: String,
    val dateTime: RDDateTime,
    val moodAndFeels: RDUIMoodAndFeels?
): RDUIEntity(entity, "No title")
