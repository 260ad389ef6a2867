/*
 * Deactivates each active scheduler of an organizer: it queries that organizer's schedulers, keeps
 * the active ones, saves each with an inactive state, joins the save results and sends one
 * database-change notification.
 */
package business.useCase

import component.architecture.UseCaseResult
import data.repository.QuerySpec
import entity.Organizer
import entity.support.Item
import entity.support.calendarPin.isActive
import entity.support.calendarPin.toInactive
import operation.join
import operation.scheduler.SaveScheduler
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

internal suspend fun SchedulerUseCase.StopSchedulersOfParent.flow(): UseCaseResult {
    // Rebuilds the parent as an Organizer-typed item from its model type and id for the query.
    val parent = Item<Organizer>(parent.modelType, parent.id)
    val schedulers = repositories.schedulers
            .query(QuerySpec.schedulersOfOrganizer(parent))
            .filter { it.state.isActive() }

    schedulers
            .map { scheduler ->
                SaveScheduler(
                        scheduler.update(repositories) {
                            state = state.toInactive()
                        },
                        repositories
                ).run()
            }
            .join()
            .notifyDatabaseChanged()

    return SchedulerUseCase.StopSchedulersOfParent.Success
}
