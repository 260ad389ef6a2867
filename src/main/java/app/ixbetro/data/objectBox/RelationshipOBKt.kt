/*
 * Builds the RelationshipOB row for a relationship's storing data, the reverse of
 * RelationshipOB.toStoringData, with the row's long id found in the given BoxStore.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.RelationshipStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * Items are encoded by toSerializable then stringify, the form toStoringData parses back with the
 * ItemSerializable serializer, and a null item stays a null column; each date fills both its
 * withTz and noTz columns.
 */
fun RelationshipStoringData.toRelationshipOB(boxStore: BoxStore, needCheckSync: Boolean): RelationshipOB =
    RelationshipOB(
        longId = boxStore.findLongId(this),
        id = this.id,
        dateCreated = this.metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = this.metaData.dateCreated.noTzMillis,
        dateLastChanged = this.metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = this.metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = this.metaData.schema,
        encryption = this.metaData.encryption,
        title = this.title,
        type = this.type,
        first = this.first?.toSerializable()?.stringify(),
        second = this.second?.toSerializable()?.stringify(),
        firstParent = this.firstParent?.toSerializable()?.stringify(),
        secondParent = this.secondParent?.toSerializable()?.stringify()
    )
