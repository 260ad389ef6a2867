/*
 * Pairs a person with its entry count and optional avatar photo for display.
 */
package org.welvitra.diary.core.entity.support

import org.welvitra.diary.appcore.entity.Person

data class UIPerson(
        override val entity: Person,
        override val entriesCount: Int,
        val avatar: UIPhoto?
): UIDetailItem<Person>(entity, entriesCount)
