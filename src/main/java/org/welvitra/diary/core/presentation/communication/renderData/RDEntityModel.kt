package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The model is identified only by the string from getModelType.
 */
data class RDEntityModel (
        val modelType: String
)
