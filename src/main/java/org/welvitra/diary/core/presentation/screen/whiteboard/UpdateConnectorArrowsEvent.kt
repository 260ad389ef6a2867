/*
 * Serializable whiteboard event setting, for one element's connector, whether its from end and its
 * to end each show an arrow.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConnectorArrowsEvent(
    val elementId: String,
    val fromArrow: Boolean,
    val toArrow: Boolean
) : WhiteboardEvent()
