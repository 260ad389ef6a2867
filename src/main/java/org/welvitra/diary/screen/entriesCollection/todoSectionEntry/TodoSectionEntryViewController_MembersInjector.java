/*
 * Fills the coordinator and view-state members of a to-do section entry view controller. It holds
 * providers instead of values, so nothing is fetched until injectMembers runs. The assignments are
 * delegated to BaseFragment_MembersInjector, which receives the providers themselves.
 */
package org.welvitra.diary.screen.entriesCollection.todoSectionEntry;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseFragment_MembersInjector;
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryViewState;

public final class TodoSectionEntryViewController_MembersInjector
    implements MembersInjector<TodoSectionEntryViewController> {
  private final Provider<TodoSectionEntryCoordinator> coordinatorProvider;

  private final Provider<TodoSectionEntryViewState> viewStateProvider;

  public TodoSectionEntryViewController_MembersInjector(
      Provider<TodoSectionEntryCoordinator> coordinatorProvider,
      Provider<TodoSectionEntryViewState> viewStateProvider) {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<TodoSectionEntryViewController> create(
      Provider<TodoSectionEntryCoordinator> coordinatorProvider,
      Provider<TodoSectionEntryViewState> viewStateProvider) {
    return new TodoSectionEntryViewController_MembersInjector(coordinatorProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(TodoSectionEntryViewController instance) {
    // Rejects null before either provider is handed on, so a bad call sets nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers handed over here are the injector's DoubleCheck-wrapped ones, so whatever the
    // helpers read from them is one shared coordinator and one shared view state per injector.
    BaseFragment_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseFragment_MembersInjector.injectViewState(instance, viewStateProvider);
  }
}
