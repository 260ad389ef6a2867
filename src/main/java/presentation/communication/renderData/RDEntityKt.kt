/*
 * Builds an RDEntity from a domain Entity, choosing the display title by the entity's type.
 */
package presentation.communication.renderData

import entity.Comment
import entity.Entity
import entity.HasTitle
import org.welvitra.diary.core.extensionFunction.model

fun Entity.toRD(): RDEntity {
    val id = id
    val model = model().toRD()
    // Comment is checked before HasTitle, so a comment's text wins; a null title or no title gives
    // "No title".
    val title = when(this) {
        is Comment -> text
        is HasTitle -> title ?: "No title"
        else -> "No title"
    }
    val subType = getSubTypeInt()

    return RDEntity(id, model, title, subType)
}
