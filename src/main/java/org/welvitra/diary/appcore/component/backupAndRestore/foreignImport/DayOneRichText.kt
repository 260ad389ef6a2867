/*
 * Turns a parsed rich-text document into a list of foreign entry body items. `toBody` first drops
 * contents whose text is just one or two line breaks, then folds the rest into one mutable list. A
 * content with embedded objects becomes a Medias item whose entries are looked up in the given
 * medias. A text content becomes Notus insert operations, which join the Text item just before it
 * when there is one. A last pass drops empty Text items and makes each remaining Text item end
 * with a newline.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import component.textBody.notus.NotusInsertOperation
import component.textBody.notus.isBlank
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.backupAndRestore.ForeignEntryBodyItem
import org.welvitra.diary.core.component.backupAndRestore.ForeignEntryMedia
import utils.replace

@Serializable
internal data class DayOneRichText(
    val meta: DayOneRichTextMeta? = null,
    val contents: List<DayOneRichTextContent> = emptyList()
) {
    fun toBody(medias: List<ForeignEntryMedia>): List<ForeignEntryBodyItem> {
        return contents.filter {
            it.text != "\n" && it.text != "\n\n"
        }.fold(mutableListOf<ForeignEntryBodyItem>()) { result, content ->
            if (content.embeddedObjects.isNotEmpty()) {
                // Identifiers with no matching `entityId` in `medias` are dropped, so this item
                // can hold fewer medias than there are embedded objects.
                ForeignEntryBodyItem.Medias(content.embeddedObjects.mapNotNull { it.identifier }.mapNotNull { identifier -> medias.find { it.entityId == identifier } }).let {
                    result.add(it)
                }
            } else {
                content.text?.let { rawText ->
                    var text = rawText.replace("\n\n", "\n")
                    // For example, "Buy milk\n\n" becomes "Buy milk\n", so this is true.
                    val endsWithLineBreak = text.endsWith("\n")
                    val isListItem = content.attributes?.line?.isCheckboxItem == true
                    val checked = content.attributes?.line?.checked == true
                    // The attributes go on the text operation when there is no trailing break, and
                    // on the line break operation when there is one.
                    val attributes = content.attributes?.asNotus(endsWithLineBreak).orEmpty()
                    val textOperations = if (!endsWithLineBreak) {
                        listOf(
                            NotusInsertOperation.Text(
                                text.trim(),
                                attributes
                            )
                        )
                    } else {
                        text = text.trim()
                        if (isListItem) {
                            // Checkbox lines get a marker prefix reflecting their checked state
                            text = "${if (checked) "" else ""} $text"
                        }
                        listOf(
                            NotusInsertOperation.Text(text, emptyList()),
                            NotusInsertOperation.lineBreak(
                                attributes
                            )
                        )
                    }.filterNot { it.isBlank }
                    val lastItem = result.lastOrNull()

                    // Text contents that follow each other merge into one Text item, and a Medias
                    // item starts a new run.
                    if (lastItem !is ForeignEntryBodyItem.Text) {
                        result.add(ForeignEntryBodyItem.Text(textOperations))
                    } else {
                        val current = result.toList()
                        result.clear()
                        // The list is rebuilt so that only the matching last item is replaced by
                        // its copy with the new operations added.
                        result.addAll(current.replace({ it == lastItem }, { (it as ForeignEntryBodyItem.Text).copy(text = it.text + textOperations) }))
                    }
                }
            }
            result
        }.filter {
            when (it) {
                is ForeignEntryBodyItem.Text -> it.text.isNotEmpty()
                is ForeignEntryBodyItem.Medias -> true
            }
        }.map {
            when (it) {
                is ForeignEntryBodyItem.Text -> {
                    // For example, a final operation "abc" becomes "abc\n", which `last()` can
                    // reach because empty items were filtered out.
                    if (!it.text.last().text.endsWith("\n")) {
                        val lastItem = it.text.last()
                        it.copy(text = it.text.replace({ item -> item == lastItem }, { item -> lastItem.copy(text = lastItem.text + "\n") }))
                    } else it
                }
                else -> it
            }
        }
    }
}
