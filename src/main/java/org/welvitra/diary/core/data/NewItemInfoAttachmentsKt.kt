package org.welvitra.diary.core.data

import value.Attachment

/**
 * The attachments typed with a new item: those of its note.
 */
val NewItemInfo.attachments: List<Attachment>
    get() = richContentNote.attachments
