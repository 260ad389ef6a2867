/*
 * Registers the notice screen's dependencies as Kodein singletons: the given configs, one view
 * state, a coordinator built from that state, event and result composers and a UserCoordinator,
 * and a view controller. UserCoordinator is not bound here, so a container that imports this
 * module must provide it.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.communication.configs.RecurringPlannerItemNoticeConfigs

data class RecurringPlannerItemNoticeModule(
    val viewControllerId: ViewControllerId,
    val configs: RecurringPlannerItemNoticeConfigs
) {
    val module = DI.Module("RecurringPlannerItemNotice") {
        bind<RecurringPlannerItemNoticeConfigs>() with singleton { configs }
        // Singleton scope gives every instance call below the same view state object, so the
        // coordinator and both composers read and change one shared state.
        bind<RecurringPlannerItemNoticeViewState>() with singleton { RecurringPlannerItemNoticeViewState() }
        bind<RecurringPlannerItemNoticeCoordinator>() with singleton {
            RecurringPlannerItemNoticeCoordinator(
                instance<RecurringPlannerItemNoticeViewState>(),
                RecurringPlannerItemNoticeEventComposer(instance<RecurringPlannerItemNoticeViewState>(), directDI),
                RecurringPlannerItemNoticeResultComposer(instance<RecurringPlannerItemNoticeViewState>()),
                instance<UserCoordinator>()
            )
        }
        bind<RecurringPlannerItemNoticeViewController>() with singleton {
            RecurringPlannerItemNoticeViewController(viewControllerId, null, directDI)
        }
    }
}
