/*
 * Folds each Result into a new SetMoodViewState through the state's update methods, chaining them
 * where mood and feels change together. Results not matched here fall through to
 * BaseResultComposer.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.entity.feel.Feel

class SetMoodResultComposer(viewState: SetMoodViewState): BaseResultComposer<SetMoodViewState>(viewState) {
    override fun updateState(result: Result, state: SetMoodViewState): SetMoodViewState {
        return when (result) {
            is ToUpdateSearchKey -> state.updateSearchKey(result.key)
            is EntityUseCase.Query.Success<*> -> state.updateSuggestions(
                    result.items as List<Feel>, result.diffResult
            )
            is ToAddFeel -> {
                // Appending and then calling distinct keeps one copy of each feel. Adding a feel
                // that is already selected, by equals, leaves the list as it was.
                state.updateCurrentFeels(
                        (state.currentFeels + listOf(result.feel)).distinct()
                )
            }
            is TooRemoveFeel -> {
                val list = state.currentFeels.toMutableList()
                // remove drops only the first equal element and changes nothing if the feel is
                // absent.
                list.remove(result.feel)
                state.updateCurrentFeels(list)
            }
            is ToSetMood -> state.updateMood(result.mood)
            is ToSetCurrentMoodAndFeels -> {
                // A null moodAndFeels clears the mood and empties the feels.
                state.updateMood(result.moodAndFeels?.mood)
                        .updateCurrentFeels(result.moodAndFeels?.feels ?: listOf())
            }
            is ToClear -> state.updateMood(null)
                    .updateCurrentFeels(listOf())
            else -> super.updateState(result, state)
        }
    }

}
