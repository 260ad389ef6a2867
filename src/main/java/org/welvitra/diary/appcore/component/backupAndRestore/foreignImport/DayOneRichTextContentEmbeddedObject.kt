/*
 * Holds a deserialized Day One embedded-object reference. Its predicates compare the type string
 * exactly and are case-sensitive.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import kotlinx.serialization.Serializable

@Serializable
data class DayOneRichTextContentEmbeddedObject(
    val type: String = "N/A",
    val identifier: String? = null,
) {
    fun isPhoto(): Boolean {
        return type == "photo"
    }

    fun isAudio(): Boolean {
        return type == "audio"
    }

    fun isVideo(): Boolean {
        return type == "video"
    }

    fun isHorizontalLine(): Boolean {
        return type == "horizontalRuleLine"
    }
}
