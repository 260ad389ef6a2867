/*
 * Persists a category as a flat record and turns it back into a Category; toEntity builds the
 * metadata by passing the whole record to getMetaData.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.core.entity.EntityOB
import org.welvitra.diary.core.entity.FavoritableOB
import org.welvitra.diary.core.entity.getMetaData
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * Defaults are evaluated in order, so dateCreatedNoTz and dateLastChangedNoTz derive from the
 * dates given in the same call unless passed explicitly.
 */
data class CategoryOB (
        override var longId: Long = 0L,
        override var id: String = "empty",
        override var dateCreated: Long = 0L,
        override var dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override var dateLastChanged: Long = 0L,
        override var dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override var needCheckSync: Boolean = true,
        override var schema_: Int? = 0,
        override var title: String = "",
        override var encryption: Boolean = false,
        var containers: String = "",
        override var favorite: Boolean = false

) : EntityOB<Category>, FavoritableOB<Category>{
    /**
     * containers is not copied into Category.
     */
    override fun toEntity(): Category {
        return Category(
                id = id,
                metaData = getMetaData(this),
                title = title,
                favorite = favorite

        )
    }
}
