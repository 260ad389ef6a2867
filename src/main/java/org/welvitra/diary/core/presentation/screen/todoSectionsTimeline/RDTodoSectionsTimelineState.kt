package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import presentation.communication.renderData.RDEntity
import presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDTodoSectionTimeline

/**
 * Only the four constructor fields take part in the generated equals, hashCode and copy. The
 * RDState flags set afterwards do not.
 */
data class RDTodoSectionsTimelineState (
    val items: List<RDTodoSectionTimeline>,
    val withDecorators: Boolean,
    val notifyTodoSectionDone: RDEntity?,
    val notifyTodoSectionDismissed: RDEntity?,
) : RDState()
