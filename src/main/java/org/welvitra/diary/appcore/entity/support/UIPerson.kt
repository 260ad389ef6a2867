/*
 * Pairs a Person with its entry count and an optional avatar photo, and passes the entity and
 * count to UIDetailItem.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.entity.support.UIDetailItem
import org.welvitra.diary.appcore.entity.Person

data class UIPerson(
        override val entity: Person,
        override val entriesCount: Int,
        val avatar: UIPhoto?
) : UIDetailItem<Person>(entity, entriesCount)
