package org.welvitra.diary.screen.entriesCollection.todoSectionEntry

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryCoordinator

/**
 * Fixes the generic holder to this screen's coordinator and component types, so the fragment can
 * name it by class.
 */
class TodoSectionEntryInjectorHolder : InjectorHolder<TodoSectionEntryCoordinator, TaskOccurrenceEntryInjector>()
