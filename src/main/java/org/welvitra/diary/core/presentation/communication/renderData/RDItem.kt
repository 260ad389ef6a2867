/*
 * Pairs a converted entity model with the string id it came from.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDItem(
        val model: RDEntityModel,
        val id: String
)
