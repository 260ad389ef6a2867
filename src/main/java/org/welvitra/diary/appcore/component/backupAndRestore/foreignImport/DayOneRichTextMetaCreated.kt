/*
 * Holds the platform and version nested under created; absent keys decode as "N/A" and 0.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import kotlinx.serialization.Serializable

@Serializable
data class DayOneRichTextMetaCreated (
        val platform: String = "N/A",
        val version: Int = 0
)
