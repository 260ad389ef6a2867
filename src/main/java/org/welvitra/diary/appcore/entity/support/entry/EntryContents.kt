package org.welvitra.diary.appcore.entity.support.entry

import org.welvitra.diary.appcore.extensionFunction.joinElements

/**
 * The entry's text from its contents: consecutive Text parts become one paragraph (joined by a
 * newline), empty photo groups are dropped, the parts are joined by the element separator that
 * ExtractEntryContents splits them by. Top and Details are not part of the text.
 */
fun List<EntryContent>.toEntryText(): String {
    val allParts = mutableListOf<EntryContent>()
    forEach { part ->
        val last = allParts.lastOrNull()
        when {
            part is EntryContent.Text && last is EntryContent.Text -> allParts[allParts.lastIndex] = EntryContent.Text("${last.text}\n${part.text}")
            part is EntryContent.Text -> allParts.add(part)
            part is EntryContent.PhotosGroup && !part.isEmpty() -> allParts.add(part)
        }
    }
    return allParts.map { if (it is EntryContent.Text) it.text else "$it" }.joinElements("/**/")
}

/**
 * The title held by the Top content; blank when there is none.
 */
fun List<EntryContent>.title(): String = (firstOrNull { it is EntryContent.Top } as? EntryContent.Top)?.title ?: ""
