/*
 * Fills a planning view controller's injected fields from four providers. The coordinator and view
 * state are set through the base fragment's injector. The two child view controllers are written
 * directly into the controller. Each injection calls get on every provider, so with cached
 * providers, as in the planning injector, repeated injections hand over the same instances.
 */
package org.welvitra.diary.screen.planning;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseFragment_MembersInjector;
import org.welvitra.diary.feature.notesList.NotesListViewController;
import org.welvitra.diary.feature.onDueTodos.OnDueTodosViewController;

public final class PlanningViewController_MembersInjector
    implements MembersInjector<PlanningViewController> {
  private final Provider<PlanningCoordinator> coordinatorProvider;

  private final Provider<PlanningViewState> viewStateProvider;

  private final Provider<OnDueTodosViewController> onDueTodosViewControllerProvider;

  private final Provider<NotesListViewController> notesListViewControllerProvider;

  public PlanningViewController_MembersInjector(
      Provider<PlanningCoordinator> coordinatorProvider,
      Provider<PlanningViewState> viewStateProvider,
      Provider<OnDueTodosViewController> onDueTodosViewControllerProvider,
      Provider<NotesListViewController> notesListViewControllerProvider) {
    // Asserts are checked only when the JVM enables assertions; with them off, a null provider
    // would only fail at injection time.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert onDueTodosViewControllerProvider != null;
    this.onDueTodosViewControllerProvider = onDueTodosViewControllerProvider;
    assert notesListViewControllerProvider != null;
    this.notesListViewControllerProvider = notesListViewControllerProvider;
  }

  public static MembersInjector<PlanningViewController> create(
      Provider<PlanningCoordinator> coordinatorProvider,
      Provider<PlanningViewState> viewStateProvider,
      Provider<OnDueTodosViewController> onDueTodosViewControllerProvider,
      Provider<NotesListViewController> notesListViewControllerProvider) {
    return new PlanningViewController_MembersInjector(
        coordinatorProvider,
        viewStateProvider,
        onDueTodosViewControllerProvider,
        notesListViewControllerProvider);
  }

  @Override
  public void injectMembers(PlanningViewController instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectCoordinator(
        instance, coordinatorProvider);
    BaseFragment_MembersInjector.injectViewState(
        instance, viewStateProvider);
    // Direct field writes, so both child controller fields must stay visible within this package
    // for this to compile.
    instance.onDueTodosViewController = onDueTodosViewControllerProvider.get();
    instance.notesListViewController = notesListViewControllerProvider.get();
  }
}
