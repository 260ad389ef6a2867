/*
 * Holds one entry read from a foreign diary export in a shape shared by all import sources.
 * toPrimitiveFieldOnlyEntry copies only the title, text, creation date and coordinates into a new
 * Entry, marking it as changed now and as needing a sync check. Place name, address, photos, tags
 * and category are left for the caller to attach.
 */
package org.welvitra.diary.business.importAndBackup.foreignImport

import org.welvitra.diary.models.Entry
import org.welvitra.diary.appcore.extensionFunction.currentTime
import java.io.File

//made in class XXXEntriesSource
data class ForeignEntry (
        val sourceIdentification: String,
        val id: String,
        val title: String,
        val text: String,
        val dateCreated: Long,
        val placeName: String?,
        val address: String?,
        val latitude: Double,
        val longitude: Double,
        val photos: List<File>,
        val tags: List<String>,
        val category: String? = null
) {
        fun toPrimitiveFieldOnlyEntry() = Entry(false, id).apply {
                this.title = this@ForeignEntry.title
                this.text = this@ForeignEntry.text
                this.dateCreated = this@ForeignEntry.dateCreated
                this.dateLastChanged = currentTime()
                this.needCheckSync = true
                this.latitude = this@ForeignEntry.latitude
                this.longitude = this@ForeignEntry.longitude
        }
}
