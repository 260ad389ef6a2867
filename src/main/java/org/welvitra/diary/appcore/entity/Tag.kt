/*
 * A tag that is both an Entity and a DetailItem. Its id, title and flag defaults match TagFB's,
 * but its dates default to now, not zero.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.joda.time.DateTime

data class Tag(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false,
        override var favorite: Boolean = false
): Entity, DetailItem {
    /**
     * copy is shallow, but every field is a value or an immutable Joda DateTime.
     */
    override fun clone(): Tag = copy()
}
