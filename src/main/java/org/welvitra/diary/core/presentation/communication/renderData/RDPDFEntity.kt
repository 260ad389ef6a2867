/*
 * Pairs an entity model with its title as text elements.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPDFEntity(
    val model: RDEntityModel,
    val title: List<RDPDFTextElement>
)
