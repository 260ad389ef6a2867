/*
 * Turns entity load and delete results into changes on a ViewEntityViewState and returns that same
 * instance.
 */
package org.welvitra.diary.core.component.architecture

import component.architecture.DeleteEntityStarted
import component.architecture.DeleteEntitySuccess
import component.architecture.LoadEntityNotFound
import component.architecture.LoadEntitySuccess
import component.architecture.UseCaseResult
import entity.Entity
import entity.support.EntityData
import entity.support.ui.UIEntity

abstract class ViewEntityResultComposer<T: Entity, S: ViewEntityViewState<T>>(

        viewState: S

): BaseResultComposer<S>(viewState) {

    /**
     * Mutates the passed state in place rather than copying it; result types it does not handle go
     * to BaseResultComposer.
     */
    override fun updateState(result: UseCaseResult, state: S): S {
        if (result is LoadEntitySuccess<*>) {
            // Unchecked casts: the star-projected result is assumed to carry data for this
            // composer's entity type T.
            val ui = result.ui as UIEntity<T>
            val data = result.data as EntityData<T>
            state.gotData(ui, data)
            return state
        } else if (result is LoadEntityNotFound) {
            // A missing entity closes the view instead of showing an empty state.
            state.finishView()
            return state
        } else if (result is DeleteEntityStarted) {
            state.showProgress()
            return state
        } else if (result is DeleteEntitySuccess) {
            state.hideProgress()
            return state
        } else return super.updateState(result, state)
    }
}
