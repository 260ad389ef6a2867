package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.kodein.type.erased
import org.kodein.di.DirectDI

class TodoSectionsTimelineViewController(parentScreenId: String, injector: DirectDI): BaseKodeinViewControllerChild<
        TodoSectionsTimelineViewState,
        TodoSectionsTimelineCoordinator,
        TodoSectionsTimelineEvent
        >(injector.directDI.Instance(erased(TodoSectionsTimelineViewState::class.java), null),
        injector.directDI.Instance(erased(TodoSectionsTimelineCoordinator::class.java), null), parentScreenId, "TodoSectionsTimeline", injector) {

    // The state goes through toRD before being turned into a map.
    override fun TodoSectionsTimelineViewState.toMap() = toRD().toMap()
}
