/*
 * Holds the serializable render form of rich content and converts UIRichContent into it part by
 * part, keeping list order. From that form it derives a combined media list, a blank check and
 * plain text built from the text body items.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import component.textBody.superEditor.toPlainText
import entity.support.ui.UIRichContent
import org.welvitra.diary.core.component.parse
import serializable.SEDocumentSerializable
import utils.mapToStringJoinByComma

@Serializable
data class RDUIRichContent(
    val topMedias: List<RDUIJIFile>,
    val body: List<RDUIBodyItem>,
    val attachments: List<RDUIAttachment>
)

fun UIRichContent.toRD(): RDUIRichContent {
    return RDUIRichContent(
        topMedias.map { it.toRDUIJIFile() },
        body.map { it.toRD() },
        attachments.map { it.toRD() }
    )
}

val RDUIRichContent.allMedias: List<RDUIJIFile>
    get() {
        // Top medias come first, then the medias of each Medias body item in body order; other
        // body items add nothing.
        return topMedias + body.filterIsInstance<RDUIBodyItem.Medias>().flatMap { it.medias }
    }

fun RDUIRichContent.isBlank(): Boolean {
    return topMedias.isEmpty() && body.isBlank() && attachments.isEmpty()
}

fun RDUIRichContent.asPlainText(): String {
    // Only Text items count; each stored document is parsed back into an SEDocument before its
    // plain text is taken.
    return body.filterIsInstance<RDUIBodyItem.Text>().mapToStringJoinByComma {
        SEDocumentSerializable.serializer().parse(it.document).toSEDocument().toPlainText()
    }
}
