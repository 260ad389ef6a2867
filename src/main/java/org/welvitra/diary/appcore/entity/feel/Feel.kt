/*
 * Holds an entity's id, creation and change times, title and encryption flag, each defaulted so an
 * empty instance can be built.
 */
package org.welvitra.diary.appcore.entity.feel

import org.welvitra.diary.core.entity.Entity
import org.joda.time.DateTime

data class Feel(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false
): Entity {
    /**
     * copy() is shallow, so clones share DateTime objects, which is harmless because Joda DateTime
     * is immutable.
     */
    override fun clone(): Feel = copy()
}
