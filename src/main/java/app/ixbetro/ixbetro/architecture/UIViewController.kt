/*
 * Contract for a controller that takes UI events in and emits UI commands as an observable stream.
 */
package app.ixbetro.ixbetro.architecture

import com.badoo.reaktive.observable.Observable
import org.welvitra.diary.core.presentation.communication.UICommand
import org.welvitra.diary.core.presentation.communication.UIEvent

interface UIViewController {
    fun onUIEvent(event: UIEvent)
    fun uiCommandObservable(): Observable<UICommand>
}
