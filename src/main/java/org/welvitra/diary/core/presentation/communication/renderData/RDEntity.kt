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

/**
 * Keys are the property names, as in every other render-data map.
 */
fun RDEntity.toMap(): Map<String, Any?> = mapOf(
        "id" to id,
        "model" to model.toMap(),
        "title" to title,
        "subType" to subType
)
