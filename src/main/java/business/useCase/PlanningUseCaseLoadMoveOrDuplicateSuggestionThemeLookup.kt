/*
 * Loads a DayThemeInfo by id from the use case's dayThemeInfos repository inside a Maybe; a null
 * result completes the Maybe empty instead of emitting.
 */
package business.useCase

import com.badoo.reaktive.coroutinesinterop.maybeFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.notNull

import entity.DayThemeInfo

class PlanningUseCaseLoadMoveOrDuplicateSuggestionThemeLookup(private val useCase: PlanningUseCase.LoadMoveOrDuplicateSuggestion) : Function1<String, Maybe<DayThemeInfo>> {
    override fun invoke(id: String): Maybe<DayThemeInfo> = maybeFromCoroutine { useCase.repositories.dayThemeInfos.getItem(id) }.notNull()
}
