/*
 * Pairs an entity model with its title as PDF text elements.
 */
package data.pdf

import org.welvitra.diary.appcore.entity.support.EntityModel

data class PDFEntity(
    val model: EntityModel<*>,
    val title: List<PDFTextElement>
)
