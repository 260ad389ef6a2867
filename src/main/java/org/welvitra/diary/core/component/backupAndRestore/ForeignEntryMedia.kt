/*
 * Pairs the entity id a media item is stored under with its file.
 */
package org.welvitra.diary.core.component.backupAndRestore

import java.io.File

data class ForeignEntryMedia(
        val entityId: String,
        val file: File
)
