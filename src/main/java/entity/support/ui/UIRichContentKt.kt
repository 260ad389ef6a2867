/*
 * Converts stored RichContent to its display form and back, and derives a media list, blankness
 * and plain text from the display form. The toUI direction resolves ids through the repositories,
 * while toRichContent maps back without any lookup.
 */
package entity.support.ui

import component.textBody.superEditor.toPlainText
import entity.entityData.toUI
import entity.support.RichContent
import entity.support.toItem
import entity.ui.UIBodyItem
import entity.ui.isBlank
import entity.ui.toBodyItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories
import ui.UIAttachment
import ui.toAttachment
import ui.toUI
import utils.mapToStringJoinByComma

/**
 * Attachments whose conversion returns null are dropped, so the result may have fewer attachments
 * than the source.
 */
suspend fun RichContent.toUI(repositories: Repositories) = UIRichContent(
        topMedias = topMedias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories),
        body = body.toUI(repositories),
        attachments = attachments.mapNotNull { it.toUI(repositories) }
)

/**
 * Each top media keeps only its entity id.
 */
fun UIRichContent.toRichContent() = RichContent(
        topMedias = topMedias.map { it.entity.id },
        body = body.map { it.toBodyItem() },
        attachments = attachments.map { it.toAttachment() }
)

/**
 * Top medias come first, then the medias of each Medias body item, in body order.
 */
val UIRichContent.allMedias: List<UIJIFile>
    get() = topMedias + body.filterIsInstance<UIBodyItem.Medias>().map { it.medias }.flatten()

fun UIRichContent.isBlank(): Boolean = topMedias.isEmpty() && body.isBlank() && attachments.isEmpty()

fun UIRichContent.asPlainText(): String {
    // Only Text body items count, and their plain texts are joined by mapToStringJoinByComma.
    return body.filterIsInstance<UIBodyItem.Text>().mapToStringJoinByComma { it.document.toPlainText() }
}
