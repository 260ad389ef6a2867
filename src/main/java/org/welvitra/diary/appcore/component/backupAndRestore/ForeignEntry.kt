/*
 * Holds one entry read from an outside import source, including photos and tags, and turns it into
 * an Entry carrying only its simple fields.
 */
package org.welvitra.diary.appcore.component.backupAndRestore

import org.welvitra.diary.appcore.component.file.FileProvider
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.appcore.extensionFunction.toDateTime
import org.joda.time.DateTime

data class ForeignEntry(
        val sourceIdentification: String,
        val id: String,
        val title: String,
        val text: String,
        val dateCreated: Long,
        val placeName: String?,
        val address: String?,
        val latitude: Double,
        val longitude: Double,
        val photos: List<FileProvider>,
        val tags: List<String>,
        val category: String? = null
) {
    /**
     * Keeps id, title, text, creation time and coordinates; drops photos, tags, category, place
     * name and address, and stamps last-changed with the current time.
     */
    fun toPrimitiveFieldOnlyEntry(): Entry {

        return Entry(
                id = id,
                dateCreated = dateCreated.toDateTime(),
                dateLastChanged = DateTime(),
                title = title,
                text = text,
                latLgn = LatLgn(latitude,longitude)
        )
    }
}
