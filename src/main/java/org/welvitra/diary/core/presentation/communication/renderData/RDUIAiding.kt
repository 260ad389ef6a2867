package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Every instance passes the fixed "No title" to RDUIEntity.
 */
data class RDUIAiding(override val entity: RDItem): RDUIEntity(entity, "No title")
