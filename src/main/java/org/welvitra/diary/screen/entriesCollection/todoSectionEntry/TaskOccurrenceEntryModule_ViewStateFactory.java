/*
 * Supplies the to-do section entry view state by calling module.viewState() on each get and
 * rejecting a null result with a NullPointerException; any caching comes from the caller wrapping
 * this factory.
 */
package org.welvitra.diary.screen.entriesCollection.todoSectionEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryViewState;

public final class TaskOccurrenceEntryModule_ViewStateFactory
    implements Factory<TodoSectionEntryViewState> {
  private final TaskOccurrenceEntryModule module;

  public TaskOccurrenceEntryModule_ViewStateFactory(TaskOccurrenceEntryModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TodoSectionEntryViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodoSectionEntryViewState> create(TaskOccurrenceEntryModule module) {
    return new TaskOccurrenceEntryModule_ViewStateFactory(module);
  }
}
