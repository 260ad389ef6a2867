package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.Comment
import entity.HasTitle
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.extensionFunction.model

data class RDEntity(val id: String, val model: RDEntityModel, val title: String)

fun entity.Entity.toRD(): RDEntity {
    /**
     * A Comment supplies its text as the title, unlike other entities; the program's entities
     * without a title give "No title".
     */
    return RDEntity(id = id, model = model().toRD(), title = when (this) {
        is Comment -> text
        is Entity -> title
        is HasTitle -> title
        else -> "No title"
    })
}
