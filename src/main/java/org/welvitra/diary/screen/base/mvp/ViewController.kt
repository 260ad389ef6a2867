package org.welvitra.diary.screen.base.mvp

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.Event
import org.welvitra.diary.appcore.architecture.ViewsProvider
import org.welvitra.diary.core.component.architecture.ViewState

/**
 * The view of the MVP screens (OldBaseActivity, OldBaseFragment, OldBaseDialogFragment and the views
 * their presenters attach): bound to its views provider, renders states, shows progress and errors,
 * takes back presses and maps its view events to observables.
 */
interface ViewController<S : ViewState, E : Event, V : ViewsProvider> {
    fun bindView(viewsProvider: V)
    fun unbindView()
    fun setupViews()
    fun render(state: S)
    fun showProgress(message: String?)
    fun hideProgress()
    fun handleError(error: Throwable)
    fun handleBackPress(): Boolean
    fun viewVisible()
    fun viewInvisible()
    fun mapViewEventsToObservables(): ArrayList<Observable<out E>>
}
