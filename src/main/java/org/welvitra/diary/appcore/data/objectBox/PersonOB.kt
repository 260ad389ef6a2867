/*
 * PersonOB is a flat storage record for a Person: dates are kept both as timezone-adjusted and
 * no-timezone millis, with a sync flag, a schema number and the photo reference held as a plain
 * string. toEntity rebuilds the domain Person from these columns, and Person.toOB performs the
 * reverse mapping.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.core.entity.EntityOB
import org.welvitra.diary.core.entity.FavoritableOB
import org.welvitra.diary.core.entity.HasDescriptionOB
import org.welvitra.diary.core.entity.getMetaData
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import utils.OBUtils

data class PersonOB(
        override var longId: Long = 0,
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override var dateLastChanged: Long = 0,
        override var dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override var needCheckSync: Boolean = true,
        override var schema_: Int? = 0,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var containers: String = "",
        override var favorite: Boolean = false,
        override var description: String = "",
        var photos: String? = null
) : EntityOB<Person>, FavoritableOB<Person>, HasDescriptionOB<Person> {
    override fun toEntity(): Person {
        // The stored photos string is turned back into a single PhotoModel item, which becomes the
        // Person's avatar.
        return Person(id, getMetaData(), title, favorite, description, OBUtils.singleItemFromOBOfModel(photos, PhotoModel))
    }

}
