/*
 * Builds move-or-duplicate suggestions by zipping four asynchronous sources and merging them with
 * CombineMoveOrDuplicateSuggestions. The sources are fixed Today/Tomorrow choices, one optional
 * suggestion per day theme, an optional next-block suggestion based on the initial schedule's
 * block, and a next-week suggestion seven days after today. Every suggestion uses the UI time of
 * day supplied at construction.
 */
package business.useCase

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip
import entity.DayThemeInfo
import entity.support.MoveOrDuplicateSuggestion
import entity.support.ui.UITimeOfDay
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach

internal class MoveOrDuplicateSuggestionsForDate(
        private val concrete: DateTimeDate?,
        private val uiTimeOfDay: UITimeOfDay,
        private val suggestion: PlanningUseCase.LoadMoveOrDuplicateSuggestion
) : (List<DayThemeInfo>) -> Single<List<MoveOrDuplicateSuggestion>> {

    override fun invoke(themes: List<DayThemeInfo>): Single<List<MoveOrDuplicateSuggestion>> {
        return zip(
                when {
                    // A concrete date of today or later gets only the other nearby day: today
                    // yields Tomorrow, and a later date yields Today. A null or past date gets
                    // both choices.
                    concrete != null && !concrete.isBeforeToday -> {
                        when {
                            concrete.isToday -> singleOf(listOf(MoveOrDuplicateSuggestion.Tomorrow(uiTimeOfDay)))
                            else -> singleOf(listOf(MoveOrDuplicateSuggestion.Today(uiTimeOfDay)))
                        }
                    }
                    else -> {
                        singleOf(listOf(MoveOrDuplicateSuggestion.Today(uiTimeOfDay), MoveOrDuplicateSuggestion.Tomorrow(uiTimeOfDay)))
                    }
                },
                themes.flatMapMaybeEach(PlanningUseCaseLoadMoveOrDuplicateSuggestionNextThemeLookup(suggestion, uiTimeOfDay)),
                if (suggestion.initialSchedule.timeOfDay.block != null) {
                    singleFromCoroutine { suggestion.repositories.dayBlockInfos
                            .getItem(suggestion.initialSchedule.timeOfDay.block) }.notNull()
                            .flatMap(PlanningUseCaseLoadMoveOrDuplicateSuggestionNextBlockLookup(suggestion, uiTimeOfDay))
                            .asSingleOfNullable()
                } else singleOf(null),
                singleOf(DateTimeDate.today().plusDays(7)).map(PlanningUseCaseLoadMoveOrDuplicateSuggestionNextWeekMapper(uiTimeOfDay)),
                CombineMoveOrDuplicateSuggestions(concrete, suggestion)
        )

    }
}
