package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The model is identified only by the string from getModelType.
 */
data class RDEntityModel (
        val modelType: String
)

/**
 * Keys are the property names, as in every other render-data map.
 */
fun RDEntityModel.toMap(): Map<String, Any?> = mapOf(
        "modelType" to modelType
)
