/*
 * Mutable state of the planning screen. Mutator methods change fields in place and return the same
 * instance, so PlanningResultComposer can return their result as the new state.
 */
package org.welvitra.diary.screen.planning

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch

class PlanningViewState(
        var container: Item<out DetailItem>?,
        var containerData: DetailItem? = null,
        var queryTodosDone: Boolean = false,
        var hasTodos: Boolean = false,
        var swatchUpdated: Boolean = false,
        var swatch: Swatch? = null
) : ViewState() {

    /**
     * Only queryTodosDone is cleared here, while hasTodos, containerData and swatch keep their
     * last values.
     */
    override fun reset() {
        super.reset()
        queryTodosDone = false
    }

    fun queryTodosDoneHasTodos(): PlanningViewState {
        queryTodosDone = true
        hasTodos = true
        return this
    }

    fun queryTodosDoneEmpty(): PlanningViewState {
        queryTodosDone = true
        hasTodos = false
        return this
    }

    /**
     * swatch and swatchUpdated change only for HasSwatches containers, and nothing in this class
     * sets swatchUpdated back to false.
     */
    fun gotContainer(container: DetailItem): PlanningViewState {
        containerData = container
        if (container is HasSwatches) {
            swatch = container.swatches
            swatchUpdated = true

        }
        return this
    }
}
