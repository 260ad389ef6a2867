package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import kotlinx.serialization.Serializable

/**
 * Day One video entry read during a foreign import.
 */
@Serializable
data class DayOneVideo(
    val identifier: String = "",
    val md5: String = "",
    val type: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val favorite: Boolean = false,
    val fileSize: Long = 0,
    val orderInEntry: Int = 0,
    val date: String? = null,
    val creationDevice: String = "N/A",
    val duration: Double = 0.0
) {
    /**
     * Gets the video duration in seconds.
     */
    fun getDurationSeconds(): Double = duration

    /**
     * Gets the video filename, or null if the video is not valid.
     * Format: {md5}.{type}
     */
    // The isValid check keeps a missing type from rendering as the text "null"; md5 "abc" with
    // type "mp4" gives "abc.mp4".
    val fileName: String? get() = if (isValid) "$md5.$type" else null

    /**
     * Checks if this Day One video is valid (has a type and a non-empty md5).
     */
    // Both fields default to empty or null, so entries lacking either in the import data are
    // rejected.
    val isValid: Boolean get() = type != null && md5.isNotEmpty()
}
