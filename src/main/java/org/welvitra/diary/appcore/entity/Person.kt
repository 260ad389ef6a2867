/*
 * A person record with timestamps, title, encryption flag, favorite marker, description and
 * optional photo string. Every field is mutable and has a default.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasDescription
import org.welvitra.diary.core.entity.PhotoContainer
import org.joda.time.DateTime

data class Person(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false,

        override var favorite: Boolean = false,
        override var description: String = "",
        override var photo: String? = null

) : Entity, DetailItem, HasDescription, PhotoContainer {
    /**
     * copy() is shallow, but every field is a String, Boolean or Joda DateTime, so the clone can
     * be changed without affecting this instance.
     */
    override fun clone(): Person {
        return copy()
    }
}
