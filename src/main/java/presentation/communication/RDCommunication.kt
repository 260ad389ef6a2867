/*
 * Declares a contract for observing a view's state stream by its id and for firing events.
 */
package presentation.communication

import com.badoo.reaktive.observable.Observable
import org.welvitra.diary.core.component.architecture.EventInfo
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.presentation.screen.user.UserEvent

interface RDCommunication {

    /**
     * Returns a Reaktive Observable, so callers must subscribe to receive states.
     */
    fun viewStateOf(viewId: String): Observable<ViewState>

    fun fireEvent(eventInfo: EventInfo)

    fun fireUserEvent(event: UserEvent)
}
