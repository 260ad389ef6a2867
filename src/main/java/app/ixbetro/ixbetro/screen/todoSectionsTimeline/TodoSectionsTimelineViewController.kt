package app.ixbetro.ixbetro.screen.todoSectionsTimeline

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineStringsHelper
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class TodoSectionsTimelineViewController(parentScreenId: String,
                                         injector: DirectDI) :
        BaseKodeinViewControllerChild<TodoSectionsTimelineViewState,
                TodoSectionsTimelineCoordinator, TodoSectionsTimelineEvent>(injector.instance(), injector.instance(), parentScreenId, "TodoSectionsTimeline", injector) {

    init {
        // Runs once during construction, after the base class constructor has received its
        // dependencies.
        this.setupLifecycle()
    }

    override fun convertToEvent(uiEvent: UIEvent): TodoSectionsTimelineEvent {
        return TodoSectionsTimelineStringsHelper.toEvent(uiEvent)
    }

    override fun TodoSectionsTimelineViewState.toMap(): Map<String, Any?> {
        return this.toRD().toMap()
    }
}
