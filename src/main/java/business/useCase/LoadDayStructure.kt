/*
 * Wraps the persisted day-structure lookup for a date as a Reaktive Maybe, using the quick
 * setter's repositories.
 */
package business.useCase

import com.badoo.reaktive.coroutinesinterop.maybeFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.notNull
import entity.support.DayStructure
import operation.dayItem.GetPersistedDayStructure
import org.welvitra.diary.core.component.DateTimeDate

internal class LoadDayStructure(
    private val quick: PlanningUseCase.SetThemesForDateQuick
) : (DateTimeDate) -> Maybe<DayStructure> {
    /**
     * notNull turns a null lookup result into an empty Maybe, so subscribers get completion with
     * no value when nothing is stored.
     */
    override fun invoke(date: DateTimeDate): Maybe<DayStructure> =
            maybeFromCoroutine { GetPersistedDayStructure(quick.repositories).runForDate(date) }.notNull()

}
