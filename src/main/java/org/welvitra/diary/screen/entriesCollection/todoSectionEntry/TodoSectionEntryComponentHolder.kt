package org.welvitra.diary.screen.entriesCollection.todoSectionEntry

import org.welvitra.diary.base.architecture.ComponentHolder

class TodoSectionEntryComponentHolder: ComponentHolder<TodoSectionEntryCoordinator, TaskOccurrenceEntryComponent>()
