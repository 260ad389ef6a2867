package business.useCase

//region load for date

private object LoadForDateErrorMapper : (Throwable) -> PlannerUseCase.LoadForDate.Error{
    /**
     * Wraps any failure in LoadForDate.Error, keeping the throwable as given.
     */
    override fun invoke(p1: Throwable) = PlannerUseCase.LoadForDate.Error(p1)
}

//endregion
