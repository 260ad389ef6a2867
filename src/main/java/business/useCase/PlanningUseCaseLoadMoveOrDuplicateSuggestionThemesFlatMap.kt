/*
 * Resolves the theme ids of a DayStructure into DayThemeInfo objects by applying the single-id
 * theme lookup to each id through flatMapMaybeEach, which yields one Single holding the list.
 */
package business.useCase

import com.badoo.reaktive.single.Single

import entity.DayThemeInfo
import entity.support.DayStructure

import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach

class PlanningUseCaseLoadMoveOrDuplicateSuggestionThemesFlatMap(private val useCase: PlanningUseCase.LoadMoveOrDuplicateSuggestion) : Function1<DayStructure, Single<List<DayThemeInfo>>> {
    override fun invoke(structure: DayStructure): Single<List<DayThemeInfo>> = structure.themes.flatMapMaybeEach(PlanningUseCaseLoadMoveOrDuplicateSuggestionThemeLookup(useCase))
}
