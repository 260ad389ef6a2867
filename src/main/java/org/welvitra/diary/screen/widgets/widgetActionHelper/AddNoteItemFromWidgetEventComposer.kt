package org.welvitra.diary.screen.widgets.widgetActionHelper

import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

/**
 * Maps widget events to use cases. The when covers every subtype of the sealed event class, so a
 * new event subclass must be handled here or this will not compile.
 */
class AddNoteItemFromWidgetEventComposer(
        val viewState: WidgetActionHelperViewState,
        val repositories: Repositories
): EventComposer<WidgetActionHelperEvent> {
    override fun toUseCase(event: WidgetActionHelperEvent): List<UseCase> {
        // viewState.id must be set before a NewItemEvent arrives, or the !! throws. The new item
        // goes after all loaded items, so nothing is below it.
        return when (event) {
            is NewItemEvent -> listOf(NoteItemUseCase.NewNoteItem(
                    itemAbove = viewState.noteItems,
                    itemBelow = null,
                    levels = null,
                    noteContent = event.title,
                    id = viewState.id!!,
                    repositories = repositories
            ))
        }
    }
}
