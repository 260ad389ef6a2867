package operation.jiFile

import entity.JIFile
import entity.ids
import entity.support.RichContent
import entity.asAttachments
import entity.medias
import entity.nonMedias

/**
 * Media files go to topMedias by id and other files become attachments, both after existing
 * entries.
 */
fun RichContent.withFiles(files: List<JIFile>): RichContent {
    return copy(
            topMedias = topMedias + files.medias.ids,
            attachments = attachments + files.nonMedias.asAttachments
    )
}
