/*
 * Provides the view state and coordinator for the entry whose id the module was built with. Both
 * providers are activity-scoped, so the coordinator and both of its composers get the same view
 * state instance that the fragment renders.
 */
package org.welvitra.diary.screen.entriesCollection.todoSectionEntry

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TaskOccurrenceEntryEventComposer
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TaskOccurrenceEntryResultComposer
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryCoordinator
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryViewState
import org.welvitra.diary.dagger2.scope.ActivityScope

@Module
class TaskOccurrenceEntryModule(val entryId: String) {

    @Provides
    @ActivityScope
    fun viewState(): TodoSectionEntryViewState = TodoSectionEntryViewState()

    @Provides
    @ActivityScope
    fun coordinator(viewState: TodoSectionEntryViewState, repositories: Repositories): TodoSectionEntryCoordinator
            = TodoSectionEntryCoordinator(entryId = entryId, repositories = repositories, viewState = viewState, eventComposer = TaskOccurrenceEntryEventComposer(viewState), resultComposer = TaskOccurrenceEntryResultComposer(viewState))




}
