/*
 * Smaller mutable data class with only the core entity and detail fields, all defaulted, so it
 * carries no cover, ordering or archive state.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.joda.time.DateTime

data class Category(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false,
        override var favorite: Boolean = false

): Entity, DetailItem {
    override fun clone(): Category = copy()
}
