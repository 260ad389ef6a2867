/*
 * Maps each activity cards event to the use cases that handle it, passing the shared repositories
 * along.
 */
package org.welvitra.diary.appcore.presentation.screen.activityCards

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.ActivityUseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.core.data.Repositories

class ActivityCardsEventComposer(
        val repositories: Repositories
): EventComposer<ActivityCardsEvent> {
    override fun toUseCase(event: ActivityCardsEvent): List<UseCase> {
        // There is no else branch over the sealed event type, so a new subclass will not compile
        // here until it is mapped. Each event yields exactly one use case.
        return when(event) {
            is NewActivitiesFromTitlesEvent -> listOf(ActivityUseCase.NewItemsWithTitles(event.titles, repositories))
            is AddNewItemRequestEvent -> listOf(DetailItemUseCase.QueryTemplateForAddingNewItem(event.activity, repositories))
        }
    }
}
