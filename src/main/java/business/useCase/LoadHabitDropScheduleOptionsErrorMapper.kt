/*
 * Wraps a Throwable in a LoadHabitDropScheduleOptions Error without filtering or translating any
 * exception type.
 */
package business.useCase

// --- load habit drop schedule options ---

private object LoadHabitDropScheduleOptionsErrorMapper :
    (Throwable) -> PlannerUseCase.LoadHabitDropScheduleOptions.Error {
    override fun invoke(t: Throwable) =
        PlannerUseCase.LoadHabitDropScheduleOptions.Error(t)
}
