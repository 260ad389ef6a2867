/*
 * Adds a mutable tags list to an Entity. Every override only forwards to Entity's default
 * implementation, so detail-item and item handling is unchanged.
 */
package org.welvitra.diary.core.entity

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item

interface TagsContainer : Entity {
    var tags: MutableList<String>

    override fun <T : DetailItem> detailItemsOfType(model: EntityModel<T>): Set<Item<T>> {
        // super<Entity> names the supertype explicitly; the plain super calls below resolve to the
        // same Entity, since it is the only supertype.
        return super<Entity>.detailItemsOfType(model)
    }

    override fun <T : DetailItem> removeDetailItem(item: Item<T>) {
        super.removeDetailItem(item)
    }

    override fun editDetailItems(toAdd: List<Item<out DetailItem>>, toRemove: List<Item<out DetailItem>>) {
        return super<Entity>.editDetailItems(toAdd, toRemove)
    }

    override fun <T : Entity> setItems(model: EntityModel<T>, items: List<String>) {
        super.setItems(model, items)
    }

    override val detailItems: List<Item<DetailItem>>
        get() = super<Entity>.detailItems

    override fun <T : DetailItem> addDetailItem(item: Item<T>) {
        super.addDetailItem(item)
    }
}
