package business.useCase

import entity.entityData.SchedulerData

/**
 * Function-value wrapper applying mapScheduler to each SchedulerData it receives.
 */
class SyncExternalLambda2: (SchedulerData) -> Any? {
    override fun invoke(p1: SchedulerData) = IntegrationUseCase.SyncExternalCalendarsForProvider.mapScheduler(p1)
}
