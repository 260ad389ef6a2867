/*
 * Render data for task info, passing its entity and title to RDUIEntity.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUITaskInfo(
    override val entity: RDItem,
    override val displayingTitle: String
) : RDUIEntity(entity, displayingTitle)
