/*
 * Turns each EditLabelsEvent into a one-element list of use cases. Label extraction, suggestion
 * loading and item creation go through DetailItemUseCase with the shared repositories. Adding or
 * removing an existing label is wrapped in JustResult, with no repository call.
 */
package org.welvitra.diary.appcore.presentation.feature.editLabels

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.data.Repositories

/**
 * viewState supplies forItems, the items whose common labels are extracted.
 */
class EditLabelsEventComposer(val viewState: EditLabelsViewState, val repositories: Repositories): EventComposer<EditLabelsEvent> {

    override fun toUseCase(event: EditLabelsEvent): List<UseCase> {
        // Adding a new EditLabelsEvent subclass stops this when from compiling until it is mapped
        // here. CreateNewAndAddEvent's model is cast to a DetailItem model for NewItemWithTitle.
        return when(event) {
            is ExtractExistingLabelsEvent -> listOf(DetailItemUseCase.ExtractCommonLabels(viewState.forItems, repositories))
            is LoadSuggestionEvent -> listOf(DetailItemUseCase.GetSuggestions(event.keyword, repositories))
            is AddLabelEvent -> listOf(JustResult(ToAddLabel(event.label)))
            is RemoveLabelEvent -> listOf(JustResult(ToRemoveLabel(event.label)))
            is CreateNewAndAddEvent -> listOf(DetailItemUseCase.NewItemWithTitle(event.title, event.model as EntityModel<out DetailItem>, repositories))
        }
    }
}
