/*
 * Turns each set-mood event into the list of use cases that handles it. Pure state changes are
 * wrapped in JustResult so their result reaches the result composer unchanged. Searching,
 * creating, deleting, editing and default-feel generation become use cases that work on the
 * repositories. The shared view state is read only to pass the previous suggestions to the query.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.applyChangeCopy

class SetMoodEventComposer(
    val defaultFeels: List<String>,
    val viewState: SetMoodViewState,
    val repositories: Repositories
): EventComposer<SetMoodEvent> {
    /**
     * The `when` is used as an expression with no else branch, so every SetMoodEvent subtype needs
     * a branch here. A search yields two use cases: the feel query, given the old suggestions, and
     * a result that stores the new key in the state.
     */
    override fun toUseCase(event: SetMoodEvent): List<UseCase> = when (event) {
        is SearchFieldUpdatedEvent -> listOf(
            EntityUseCase.Query(
                querySpec = QueryBuilder.search(event.searchKey),
                oldResult = viewState.suggestions,
                repository = repositories.feels
            ),
            JustResult(ToUpdateSearchKey(event.searchKey))
        )
        is AddFeelEvent -> listOf(
            JustResult(ToAddFeel(event.feel))
        )
        is SetCurrentMoodEvent -> listOf(
            JustResult(ToSetMood(event.mood))
        )

        is RemoveFeelEvent -> listOf(
        JustResult(TooRemoveFeel(event.feel))
        )
        is ClearEvent -> listOf(JustResult(ToClear))
        is NewFeelEvent -> listOf(MoodUseCase.NewFeel(event.title, repositories))

        is DeleteFeelEvent -> listOf(MoodUseCase.DeleteFeel(event.feel.id, repositories))
        is UpdateFeelEvent -> listOf(EntityUseCase.SaveEdited(
            event.feel.applyChangeCopy {
                // Only the title is replaced before SaveEdited persists the feel.
                this.title = event.newTitle
            },
            repositories
        ))
        is CheckAndGenerateDefaultIfNeededEvent -> listOf(
            MoodUseCase.CheckAndGenerateDefaultFeels(defaultFeels, repositories)
        )
    }
}
