/*
 * Render-data snapshot of the reorder screen, holding the entity model and its orderable items,
 * both already converted for rendering.
 */
package org.welvitra.diary.core.presentation.screen.reorder

import presentation.communication.renderData.RDEntityModel
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIOrderable

data class RDReorderState(
    val model: RDEntityModel,
    val items: List<RDUIOrderable>,
) : RDState()
