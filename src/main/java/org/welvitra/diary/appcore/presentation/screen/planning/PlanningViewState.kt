package org.welvitra.diary.appcore.presentation.screen.planning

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
): ViewState() {

    override fun reset() {
        super.reset()
        // Only the query-done flag is cleared here; hasTodos, the container data and the swatch
        // survive a reset.
        queryTodosDone = false
    }

    fun gotContainer(container: DetailItem): PlanningViewState {
        containerData = container
        // A container without swatches leaves swatch and swatchUpdated as they were.
        if (container is HasSwatches) {
            swatch = container.swatches
            swatchUpdated = true
        }
        return this
    }

    fun queryTodosDoneEmpty(): PlanningViewState {
        queryTodosDone = true
        hasTodos = false
        return this
    }

    fun queryTodosDoneHasTodos(): PlanningViewState {
        queryTodosDone = true
        hasTodos = true
        return this
    }
}
