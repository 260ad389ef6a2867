/*
 * Event-bus consumer that reloads the planning container whenever an update arrives.
 */
package org.welvitra.diary.screen.planning

import io.reactivex.functions.Consumer
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item

internal class SingleItemUpdateConsumer<T>(private val item: Item<out DetailItem>, private val coordinator: PlanningCoordinator): Consumer<Any> {

    /**
     * The emitted value is ignored, and only the item bound at construction is reloaded.
     */
    override fun accept(t: Any) {
        coordinator.loadContainer(item)
    }
}
