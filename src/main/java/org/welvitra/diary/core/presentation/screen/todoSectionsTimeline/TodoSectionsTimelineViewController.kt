package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodein

class TodoSectionsTimelineViewController(parentScreenId: String, injector: DKodein): BaseKodeinViewControllerChild<
        TodoSectionsTimelineViewState,
        TodoSectionsTimelineCoordinator,
        TodoSectionsTimelineEvent
        >(injector.dkodein.Instance(ClassTypeToken(TodoSectionsTimelineViewState::class.java), null),
        injector.dkodein.Instance(ClassTypeToken(TodoSectionsTimelineCoordinator::class.java), null), parentScreenId, "TodoSectionsTimeline", injector) {

    // The state reaches the view as a map built from its toRD() form.
    override fun TodoSectionsTimelineViewState.toMap() = toRD().toMap()
}
