package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.entity.Entity
import org.welvitra.diary.core.extensionFunction.model

data class RDEntity(val id: String, val model: RDEntityModel, val title: String)

fun Entity.toRD(): RDEntity {
    /**
     * A Comment supplies its text as the title, unlike other entities.
     */
    return RDEntity(id = id, model = model().toRD(), title = if (this is Comment) text else title)
}
