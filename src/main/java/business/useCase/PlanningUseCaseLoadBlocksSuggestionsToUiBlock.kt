/*
 * Converts one DayBlock to a UIDayBlock by running the suspending conversion with the use case's
 * repositories inside a Maybe; a null conversion completes the Maybe empty instead of emitting.
 */
package business.useCase

import com.badoo.reaktive.coroutinesinterop.maybeFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.notNull

import entity.support.DayBlock
import entity.support.ui.UIDayBlock
import entity.support.ui.toUIDayBlockBlock

class PlanningUseCaseLoadBlocksSuggestionsToUiBlock(private val useCase: PlanningUseCase.LoadBlocksSuggestionsFromThemes) : Function1<DayBlock, Maybe<UIDayBlock>> {
    override fun invoke(block: DayBlock): Maybe<UIDayBlock> = maybeFromCoroutine { block.toUIDayBlockBlock(useCase.repositories) }.notNull()
}
