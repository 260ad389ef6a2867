package business.useCase

import com.badoo.reaktive.maybe.Maybe

import entity.DayThemeInfo

/**
 * Fetches one theme info by id from the use case's repositories.
 */
class PlanningUseCaseLoadMoveOrDuplicateSuggestionThemeLookup(private val useCase: PlanningUseCase.LoadMoveOrDuplicateSuggestion) : Function1<String, Maybe<DayThemeInfo>> {
    override fun invoke(id: String): Maybe<DayThemeInfo> = useCase.repositories.dayThemeInfos.getItem(id)
}
