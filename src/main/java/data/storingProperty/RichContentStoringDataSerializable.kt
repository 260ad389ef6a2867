/*
 * Holds the stored form of rich content and turns it back into a RichContent. toRichContent picks
 * the reading path by schema: schema 1 converts item-based top medias to file ids and has no
 * attachments, while schema 2 copies the file ids and maps attachments.
 */
package data.storingProperty

import data.StoringDataUtils
import entity.support.RichContent
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import serializable.AttachmentSerializable
import serializable.BodyItemStoringDataSerializable
import serializable.ItemSerializable

@Serializable
data class RichContentStoringDataSerializable(
    val schema: Int = 1,
    val topMedias: List<ItemSerializable> = emptyList(),
    val topMediaFiles: List<String> = emptyList(),
    val body: List<BodyItemStoringDataSerializable>,
    val attachments: List<AttachmentSerializable> = emptyList()
) {

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toRichContent(): RichContent {
        return when(schema) {
            // Schema 1 keeps top medias as items and has no attachments
            1 -> {
                // Both branches give RichContent a list of top media ids, so the first schema's
                // items are converted to file items and only their ids are kept.
                RichContent(
                    StoringDataUtils.photoAndVideoItemsToJIFileItems(topMedias.map { it.toItem() }).map { it.id },
                    body.map { it.toBodyItem(null) },
                    emptyList()
                )
            }
            2 -> {
                RichContent(
                    topMediaFiles,
                    body.map { it.toBodyItem(null) },
                    attachments.map { it.toAttachment() }
                )
            }
            else -> throw IllegalArgumentException()
        }
    }
}
