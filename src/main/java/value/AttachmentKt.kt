/*
 * Extension helpers that give an attachment's referenced entity item, if any, and convert a list
 * to UI form only when detail is requested.
 */
package value

import entity.Entity
import entity.support.Item
import org.welvitra.diary.core.data.Repositories
import ui.UIAttachment
import ui.toUI

val Attachment.entityOrNull: Item<Entity>? get() = when (this) {
    is Attachment.Entity -> this.entity
    is Attachment.URL -> null
}

suspend fun List<Attachment>.toUIIfDetail(detail: Boolean, repositories: Repositories): List<UIAttachment>? = if (detail) this.toUI(repositories) else null
