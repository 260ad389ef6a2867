/*
 * Builds a NextTheme move-or-duplicate suggestion for one day theme. Inside a Maybe, it runs
 * GetFirstDayWithTheme as a coroutine with the theme's id, today's date and the use case's
 * repositories. A null date completes the Maybe empty, so no suggestion is emitted. A found date
 * goes to the next-theme mapper, which pairs it with the time of day given at construction and the
 * theme.
 */
package business.useCase

import com.badoo.reaktive.coroutinesinterop.maybeFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.notNull
import com.badoo.reaktive.maybe.map

import entity.DayThemeInfo
import entity.support.MoveOrDuplicateSuggestion
import entity.support.ui.UITimeOfDay

import operation.timeBlocking.GetFirstDayWithTheme

import org.welvitra.diary.core.component.DateTimeDate

class PlanningUseCaseLoadMoveOrDuplicateSuggestionNextThemeLookup(
        private val useCase: PlanningUseCase.LoadMoveOrDuplicateSuggestion,
        private val timeOfDay: UITimeOfDay
) : Function1<DayThemeInfo, Maybe<MoveOrDuplicateSuggestion.NextTheme>> {
    override fun invoke(theme: DayThemeInfo): Maybe<MoveOrDuplicateSuggestion.NextTheme> {
        return maybeFromCoroutine { GetFirstDayWithTheme(theme.id, DateTimeDate.today(), useCase.repositories).run() }.notNull()
                .map(PlanningUseCaseLoadMoveOrDuplicateSuggestionNextThemeMapper(timeOfDay, theme))
    }
}
