/*
 * Fills a FrontPageViewController's injected fields from seven providers. The coordinator and view
 * state go through BaseFragment_MembersInjector, which receives the providers themselves. The
 * three feature view controllers, the permission helper and the shared preferences are read with
 * get() and written straight into the controller's fields. Providers are only stored at
 * construction, and nothing is resolved until injectMembers runs.
 */
package org.welvitra.diary.screen.frontPage;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseFragment_MembersInjector;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageCoordinator;
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageViewState;
import org.welvitra.diary.feature.quickEntry.QuickEntryViewController;
import org.welvitra.diary.feature.timeline.TimelineViewController;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController;

public final class FrontPageViewController_MembersInjector
    implements MembersInjector<FrontPageViewController> {
  /**
   * Handed to the base-class injector as a provider rather than as a resolved value.
   */
  private final Provider<FrontPageCoordinator> coordinatorProvider;

  private final Provider<FrontPageViewState> viewStateProvider;

  private final Provider<QuickEntryViewController> quickEntryViewControllerProvider;

  private final Provider<TimelineViewController> timelineViewControllerProvider;

  private final Provider<TodosOfTheDayViewController> todosOfTheDayViewControllerProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Requires non-null providers; the asserts check this only when Java assertions are enabled.
   */
  public FrontPageViewController_MembersInjector(
      Provider<FrontPageCoordinator> coordinatorProvider,
      Provider<FrontPageViewState> viewStateProvider,
      Provider<QuickEntryViewController> quickEntryViewControllerProvider,
      Provider<TimelineViewController> timelineViewControllerProvider,
      Provider<TodosOfTheDayViewController> todosOfTheDayViewControllerProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert quickEntryViewControllerProvider != null;
    this.quickEntryViewControllerProvider = quickEntryViewControllerProvider;
    assert timelineViewControllerProvider != null;
    this.timelineViewControllerProvider = timelineViewControllerProvider;
    assert todosOfTheDayViewControllerProvider != null;
    this.todosOfTheDayViewControllerProvider = todosOfTheDayViewControllerProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static creator used by DaggerFrontPageInjector.initialize; it does the same as the
   * constructor.
   */
  public static MembersInjector<FrontPageViewController> create(
      Provider<FrontPageCoordinator> coordinatorProvider,
      Provider<FrontPageViewState> viewStateProvider,
      Provider<QuickEntryViewController> quickEntryViewControllerProvider,
      Provider<TimelineViewController> timelineViewControllerProvider,
      Provider<TodosOfTheDayViewController> todosOfTheDayViewControllerProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FrontPageViewController_MembersInjector(
        coordinatorProvider,
        viewStateProvider,
        quickEntryViewControllerProvider,
        timelineViewControllerProvider,
        todosOfTheDayViewControllerProvider,
        permissionHelperProvider,
        sharedPreferencesProvider);
  }

  /**
   * Rejects null with an explicit NullPointerException before touching any provider, and sets the
   * two base-class members before the subclass fields. Each call resolves every provider again.
   * With DaggerFrontPageInjector, the coordinator, view state and feature controllers come back as
   * the same memoized instances, while permissionHelper and shared are fetched from the user scope
   * on each call.
   */
  @Override
  public void injectMembers(FrontPageViewController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseFragment_MembersInjector.injectViewState(instance, viewStateProvider);
    // Assigned directly from this class, so these fields must be visible within the package rather
    // than private.
    instance.quickEntryViewController = quickEntryViewControllerProvider.get();
    instance.timelineViewController = timelineViewControllerProvider.get();
    instance.todosOfTheDayViewController = todosOfTheDayViewControllerProvider.get();
    instance.permissionHelper = permissionHelperProvider.get();
    instance.shared = sharedPreferencesProvider.get();
  }
}
