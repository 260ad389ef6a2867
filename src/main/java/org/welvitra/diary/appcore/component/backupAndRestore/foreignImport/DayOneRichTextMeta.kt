/*
 * Serializable rich-text metadata record; missing keys decode to the defaults, and the optional
 * created block is read as DayOneRichTextMetaCreated.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DayOneRichTextMeta (
        val version: Int = 0,
        @SerialName("small-lines-removed")
        val smallLinesRemoved: Boolean = false,
        val created: DayOneRichTextMetaCreated? = null
)
