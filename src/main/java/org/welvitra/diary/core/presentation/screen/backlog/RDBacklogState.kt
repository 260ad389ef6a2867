/*
 * Backlog render data, with the group type as an int and groups null until loaded.
 */
package org.welvitra.diary.core.presentation.screen.backlog

import presentation.communication.renderData.RDBacklogGroup
import presentation.communication.renderData.RDState

data class RDBacklogState(
    val groupTypeInt: Int,
    val groups: List<RDBacklogGroup>?,
) : RDState()
