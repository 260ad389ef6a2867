/*
 * Builds a NextBlock move-or-duplicate suggestion for one day block. Inside a Maybe, it runs
 * GetFirstDayWithBlock as a coroutine with the block's id, today's date and the use case's
 * repositories. A null date completes the Maybe empty, so no suggestion is emitted. A found date
 * is passed to the next-block mapper, which pairs it with the time of day given at construction
 * and the block.
 */
package business.useCase

import com.badoo.reaktive.coroutinesinterop.maybeFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.notNull
import com.badoo.reaktive.maybe.map

import entity.DayBlockInfo
import entity.support.MoveOrDuplicateSuggestion
import entity.support.ui.UITimeOfDay

import operation.timeBlocking.GetFirstDayWithBlock

import org.welvitra.diary.core.component.DateTimeDate

class PlanningUseCaseLoadMoveOrDuplicateSuggestionNextBlockLookup(
        private val useCase: PlanningUseCase.LoadMoveOrDuplicateSuggestion,
        private val timeOfDay: UITimeOfDay
) : Function1<DayBlockInfo, Maybe<MoveOrDuplicateSuggestion.NextBlock>> {
    override fun invoke(block: DayBlockInfo): Maybe<MoveOrDuplicateSuggestion.NextBlock> {
        return maybeFromCoroutine { GetFirstDayWithBlock(block.id, DateTimeDate.today(), useCase.repositories).run() }.notNull()
                .map(PlanningUseCaseLoadMoveOrDuplicateSuggestionNextBlockMapper(timeOfDay, block))
    }
}
