/*
 * Builds an ActivityOB from ActivityStoringData for writing to ObjectBox, the reverse of
 * ActivityOB.toStoringData. Each metadata date is split into a with-timezone and a no-timezone
 * millisecond column, and list fields are flattened with toOBString.
 */
package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.ixbetro.utils.toOBString
import data.storingEntity.ActivityStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

fun ActivityStoringData.toActivityOB(boxStore: BoxStore, needCheckSync: Boolean): ActivityOB {
        // The longId comes from boxStore.findLongId rather than the default 0. ObjectBox treats an
        // id of 0 as a new object on put, so this value decides between inserting and overwriting.
        val longId = boxStore.findLongId(this)
        // Only the cover's id is stored in photos. needCheckSync comes from the caller, not from
        // the metadata.
        return ActivityOB(
                longId = longId,
                id = this.id,
                dateCreated = this.metaData.dateCreated.withTzMillis,
                dateCreatedNoTz = this.metaData.dateCreated.noTzMillis,
                dateLastChanged = this.metaData.dateLastChanged.withTzMillis,
                dateLastChangedNoTz = this.metaData.dateLastChanged.noTzMillis,
                needCheckSync = needCheckSync,
                encryption = this.metaData.encryption,
                schema_ = this.metaData.schema,
                title = this.title,
                favorite = this.favorite,
                swatches = this.swatches?.asString(),
                photos = this.cover?.id,
                description = this.description,
                order = this.order,
                archived = this.archived,
                progresses = this.progresses.toOBString(),
                tags = this.tags.toOBString(),
                categories = this.categories.toOBString(),
                people = this.people.toOBString(),
                places = this.places.toOBString(),
                activities = this.activities.toOBString()
        )
}
