/*
 * Folds each result into a new SetMoodViewState and hands any unrecognised result to the base
 * composer.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.entity.feel.Feel

class SetMoodResultComposer(viewState: SetMoodViewState) : BaseResultComposer<SetMoodViewState>(viewState) {
    /**
     * Query.Success items are cast to Feel because the only query this screen issues runs over
     * repositories.feels. Adding relies on distinct, which keeps the first equal element, so
     * adding a already in [a, b] leaves [a, b].
     */
    override fun updateState(result: Result, state: SetMoodViewState): SetMoodViewState = when (result) {
        is ToUpdateSearchKey -> state.updateSearchKey(result.key)
        is EntityUseCase.Query.Success<*> -> state.updateSuggestions(result.items as List<Feel>)
        is ToAddFeel -> state.updateCurrentFeels(state.currentFeels.toMutableList().plus(result.feel).distinct())
        is TooRemoveFeel -> {
            val newFeels = state.currentFeels.toMutableList()
            // remove drops only the first equal element; a feel not in the list leaves it
            // unchanged.
            newFeels.remove(result.feel)
            state.updateCurrentFeels(newFeels)
        }
        is ToSetMood -> state.updateMood(result.mood)
        is ToSetCurrentMoodAndFeels -> {
            val moodAndFeels = result.moodAndFeels
            // A null payload gives a null mood and an empty feel list, the same as ToClear.
            state.updateMood(moodAndFeels?.mood).updateCurrentFeels(moodAndFeels?.feels ?: emptyList())
        }
        is ToClear -> {
            state.updateMood(null).updateCurrentFeels(emptyList())
        }
        else -> super.updateState(result, state)
    }
}
