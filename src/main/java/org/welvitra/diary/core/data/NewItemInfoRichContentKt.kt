package org.welvitra.diary.core.data

import entity.support.RichContent

/**
 * The note typed with a new item: its rich form when given, else the plain text as rich content.
 */
val NewItemInfo.richContentNote: RichContent
    get() = textRich ?: RichContent.fromPlainText(text)
