/*
 * Holds a Feel as an EntityOB<Feel> record for ObjectBox, with dates kept in both with-timezone
 * and no-timezone milliseconds, and rebuilds the Feel through toEntity.
 */
package org.welvitra.diary.appcore.entity.feel

import org.welvitra.diary.core.entity.EntityOB
import org.welvitra.diary.core.entity.getMetaData
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * Every field has a default, so the class can be built without arguments. Each NoTz date defaults
 * to toNoTzMillis of its matching date argument, so passing only dateCreated still fills
 * dateCreatedNoTz.
 */
data class FeelOB(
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
        override var containers: String = ""
): EntityOB<Feel> {

    /**
     * Only id, title and the metadata from getMetaData reach the Feel. longId, needCheckSync and
     * containers are not passed to it.
     */
    override fun toEntity(): Feel {
        return Feel(
                id,
                getMetaData(),
                title
        )
    }
}
