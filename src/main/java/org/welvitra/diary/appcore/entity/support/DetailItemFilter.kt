/*
 * Wraps one organizer item as a filter that matches entities listing it among their organizers;
 * the companion returns one in an already-completed Reaktive Single.
 */
package org.welvitra.diary.appcore.entity.support

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import entity.Entity
import entity.Organizer
import entity.support.Item

data class DetailItemFilter(val item: Item<Organizer>) {

    companion object {
        fun fromDetailItem(organizer: Item<Organizer>): Single<DetailItemFilter> {
            return singleOf(DetailItemFilter(organizer))
        }
    }

    fun isDetailItemOf(entity: Entity): Boolean {
        return entity.allOrganizers.contains(item)
    }
}
