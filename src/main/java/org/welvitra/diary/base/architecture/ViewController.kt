/*
 * The contract BaseViewController fills in: binding, rendering states, handling errors, supplying
 * view events and handling back presses.
 */
package org.welvitra.diary.base.architecture

import io.reactivex.Observable

interface ViewController<S : ViewState, E : Event> {
    fun bindView(viewsProvider: ViewsProvider)
    fun unbindView()
    fun setupViews()
    fun render(state: S)
    fun handleError(error: Throwable)
    fun mapViewEventsToObservables(): ArrayList<Observable<out E>>
    fun handleBackPress(): Boolean
}
