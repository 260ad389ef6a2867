/*
 * Converts a private task note to rich content from its medias and body, with an empty third list.
 */
package entity.support

fun TaskNote.Private.toRichContent(): RichContent = RichContent(medias, body, listOf())
