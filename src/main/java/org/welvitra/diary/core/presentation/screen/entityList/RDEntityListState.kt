/*
 * Render snapshot of the entity list screen: list items, loading and paging flags, search key, and
 * configs pre-serialized to a string.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEntity

data class RDEntityListState(
    val entitiesList: List<RDUIEntity>,
    val loading: Boolean,
    val searchKey: String,
    val limit: Long,
    val hasMore: Boolean,
    val expandedSections: List<String>?,
    val configs: String
): RDState()
