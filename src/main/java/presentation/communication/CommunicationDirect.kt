/*
 * Connects view controllers with their views. Each render command goes into one shared stream
 * tagged with the controller's string id, and each view subscribes only to the states carrying its
 * own id. Events are passed straight to AppHelper.
 */
package presentation.communication

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.subject.publish.PublishSubject
import org.welvitra.diary.core.component.architecture.EventInfo
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.component.di.AppHelper
import org.welvitra.diary.core.presentation.communication.RenderCommand
import org.welvitra.diary.core.presentation.screen.user.UserEvent
import org.welvitra.diary.core.presentation.screen.user.UserViewController

class CommunicationDirect: Communication, RDCommunication {
    private val eventSJ = PublishSubject<EventInfo>()
    private val viewStateSJ = PublishSubject<Pair<String, ViewState>>()

    fun viewEvents(): Observable<EventInfo> = eventSJ

    override fun sendRenderCommand(renderCommand: RenderCommand) {
        // The string id is paired with the state so that viewStateOf can filter by it.
        viewStateSJ.onNext(renderCommand.viewControllerId.asStringId to renderCommand.viewState)
    }

    /**
     * States sent before a view subscribes are not replayed by the PublishSubject. A view with id
     * "a" receives only the pairs whose first value is "a".
     */
    override fun viewStateOf(viewId: String): Observable<ViewState> =
            viewStateSJ.filter{ it.first == viewId}.map{it.second}


    override fun fireEvent(eventInfo: EventInfo) {
        AppHelper.onNewEvent(eventInfo)
    }

    override fun fireUserEvent(event: UserEvent) {
        // User events always go to the user view controller.
        AppHelper.onNewEvent(EventInfo(UserViewController.viewControllerId, event))
    }

}
