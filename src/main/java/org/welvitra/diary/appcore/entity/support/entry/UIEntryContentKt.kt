@file:JvmName("UIEntryContentKt")

package org.welvitra.diary.appcore.entity.support.entry

import org.welvitra.diary.core.extensionFunction.joinElements

fun List<ContentBodyItem>.toContentBodyText(): String {
    //join text parts to one paragraph
    val allParts = mutableListOf<ContentBodyItem>()
    forEach { part ->
        when (part) {
            is ContentBodyItem.Text -> {
                // When the last kept item is text, it is replaced by a merged one; for example,
                // Text("a") followed by Text("b") becomes Text("a\nb").
                allParts.lastOrNull()?.let {
                    if (it is ContentBodyItem.Text) {
                        allParts.removeAt(allParts.lastIndex)
                        allParts.add(ContentBodyItem.Text("${it.text}\n" +
                                "${part.text}"))
                    } else {
                        allParts.add(part)
                    }
                } ?: run { allParts.add(part) }
            }
            is ContentBodyItem.PhotosGroup -> {
                // Dropping an empty group also lets the text on both sides of it merge, because
                // those two texts become adjacent in allParts.
                if (!part.isEmpty())  allParts.add(part)
            }
        }
    }
    return allParts.filter { it is ContentBodyItem.Text || it is ContentBodyItem.PhotosGroup }
            .map {
                when (it) {
                    is ContentBodyItem.Text -> it.text
                    is ContentBodyItem.PhotosGroup -> "$it"
                    else -> throw IllegalArgumentException("toEntryText")
                }
            }
            .joinElements("/**/")
}
