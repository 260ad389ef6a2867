/*
 * Maps any Throwable to the ExportKeyPlannerItemToExternalCalendar Error result, handing the same
 * throwable to its constructor without inspecting it.
 */
package business.useCase

private object ExportKeyPlannerItemToExternalCalendarErrorMapper: (Throwable) -> ScheduledItemUseCase.ExportKeyPlannerItemToExternalCalendar.Error {
    override fun invoke(throwable: Throwable): ScheduledItemUseCase.ExportKeyPlannerItemToExternalCalendar.Error {
        return ScheduledItemUseCase.ExportKeyPlannerItemToExternalCalendar.Error(throwable)
    }
}
