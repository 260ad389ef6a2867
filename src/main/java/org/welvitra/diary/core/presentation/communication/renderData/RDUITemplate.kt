/*
 * Render data for a template: its entity, entries count, valid organizers, title and optional
 * entry content.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The title also serves as the displaying title given to RDUIEntity.
 */
data class RDUITemplate(
    override val entity: RDItem,
    val entriesCount: Long,
    val organizers: List<RDUIItem.Valid>,
    val title: String,
    val entryTitle: String?,
    val entryBody: List<RDUIBodyItem>?,
    val entryBodyCoreJsonString: List<String>?,
    val entryBodyDisplayText: String?
) : RDUIEntity(entity, title)
