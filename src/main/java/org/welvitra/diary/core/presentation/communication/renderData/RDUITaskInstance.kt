/*
 * Render data for a task instance, passing its entity and title to RDUIEntity.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUITaskInstance(
    override val entity: RDItem,
    override val displayingTitle: String
) : RDUIEntity(entity, displayingTitle)
