/*
 * Serializable photo metadata for a foreign import, with defaults for absent fields, from which a
 * file name is derived only when md5 and type are set.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import kotlinx.serialization.Serializable

@Serializable
data class DayOnePhoto(
    val identifier: String = "",
    val md5: String = "",
    val type: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val fileSize: Long = 0,
    val orderInEntry: Int = 0,
    val creationDevice: String = "N/A",
    val favorite: Boolean = false,
    val date: String? = null,
    val isSketch: Boolean = false
) {
    /**
     * Only type and md5 are checked.
     */
    val isValid get() = type != null && md5.isNotEmpty()
    /**
     * For example, md5 "abc" and type "jpeg" give "abc.jpeg".
     */
    val fileName: String? get() = if (isValid) "$md5.$type" else null
}
