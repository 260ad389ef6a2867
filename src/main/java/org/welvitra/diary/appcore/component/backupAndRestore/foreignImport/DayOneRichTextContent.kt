/*
 * Models rich text content decoded with kotlinx.serialization: optional attributes and text, plus
 * a list of embedded objects.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import kotlinx.serialization.Serializable

/**
 * Missing keys take these defaults, so input without some fields still decodes.
 */
@Serializable
data class DayOneRichTextContent(
    val attributes: DayOneRichTextContentAttributes? = null,
    val text: String? = null,
    val embeddedObjects: List<DayOneRichTextContentEmbeddedObject> = emptyList()
)
