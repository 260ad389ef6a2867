package org.welvitra.diary.core.presentation.communication.renderData

/**
 * title is a non-null String, and subType is optional.
 */
data class RDEntity(
        val id: String,
        val model: RDEntityModel,
        val title: String,
        val subType: Int?
)
