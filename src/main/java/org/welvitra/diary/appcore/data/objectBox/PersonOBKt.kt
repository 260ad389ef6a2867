/*
 * Converts a Person into a PersonOB ready to be written to an ObjectBox BoxStore, splitting each
 * metadata date into its with-timezone and no-timezone millis.
 */
package org.welvitra.diary.appcore.data.objectBox

import app.ixbetro.ixbetro.data.objectBox.findLongId

import io.objectbox.BoxStore

import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

fun Person.toOB(boxStore: BoxStore, needCheckSync: Boolean): PersonOB {
    val ob = PersonOB()
    // The numeric store key is resolved through the BoxStore, because the Person itself carries
    // only its string id.
    ob.longId = boxStore.findLongId(this)
    ob.id = id
    ob.dateCreated = metaData.dateCreated.withTzMillis
    ob.dateCreatedNoTz = metaData.dateCreated.noTzMillis
    ob.dateLastChanged = metaData.dateLastChanged.withTzMillis
    ob.dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis
    // The sync flag comes from the caller, not from the Person.
    ob.needCheckSync = needCheckSync
    ob.schema_ = metaData.schema
    ob.title = title
    ob.encryption = metaData.encryption
    ob.favorite = favorite
    ob.description = description
    // Only the avatar's id is stored, and a missing avatar leaves photos null.
    ob.photos = avatar?.id
    return ob
}
