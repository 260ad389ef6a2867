/*
 * Builds the FrontPageCoordinator by passing the three feature coordinators, the front page view
 * state, the recent photos provider and the permission helper to FrontPageModule.presenter. It
 * holds only providers and resolves them when get() is called, so creating the factory builds
 * nothing.
 */
package org.welvitra.diary.screen.frontPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.RecentPhotosProviderImpl;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryCoordinator;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator;
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageCoordinator;
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageViewState;

public final class FrontPageModule_PresenterFactory
    implements Factory<FrontPageCoordinator> {
  /**
   * Its presenter method is what actually creates the coordinator from the six resolved values.
   */
  private final FrontPageModule module;

  private final Provider<TimelineCoordinator> timelineCoordinatorProvider;

  private final Provider<QuickEntryCoordinator> quickEntryCoordinatorProvider;

  private final Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider;

  private final Provider<FrontPageViewState> frontPageViewStateProvider;

  private final Provider<RecentPhotosProviderImpl> recentPhotosProviderProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  /**
   * Requires every argument to be non-null; the asserts check this only when Java assertions are
   * enabled.
   */
  public FrontPageModule_PresenterFactory(
      FrontPageModule module,
      Provider<TimelineCoordinator> timelineCoordinatorProvider,
      Provider<QuickEntryCoordinator> quickEntryCoordinatorProvider,
      Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider,
      Provider<FrontPageViewState> frontPageViewStateProvider,
      Provider<RecentPhotosProviderImpl> recentPhotosProviderProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    assert module != null;
    this.module = module;
    assert timelineCoordinatorProvider != null;
    this.timelineCoordinatorProvider = timelineCoordinatorProvider;
    assert quickEntryCoordinatorProvider != null;
    this.quickEntryCoordinatorProvider = quickEntryCoordinatorProvider;
    assert todosOfTheDayCoordinatorProvider != null;
    this.todosOfTheDayCoordinatorProvider = todosOfTheDayCoordinatorProvider;
    assert frontPageViewStateProvider != null;
    this.frontPageViewStateProvider = frontPageViewStateProvider;
    assert recentPhotosProviderProvider != null;
    this.recentPhotosProviderProvider = recentPhotosProviderProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  /**
   * Calls each provider's get() in argument order before calling module.presenter, so every call
   * of this method asks for values again unless a provider caches them. A null result throws
   * NullPointerException with the message below. DaggerFrontPageInjector wraps this factory in
   * DoubleCheck, so module.presenter runs once per injector.
   */
  @Override
  public FrontPageCoordinator get() {
    return Preconditions.checkNotNull(
        module.presenter(
            timelineCoordinatorProvider.get(),
            quickEntryCoordinatorProvider.get(),
            todosOfTheDayCoordinatorProvider.get(),
            frontPageViewStateProvider.get(),
            recentPhotosProviderProvider.get(),
            permissionHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator used by DaggerFrontPageInjector; it does the same as calling the constructor
   * with these arguments.
   */
  public static Factory<FrontPageCoordinator> create(
      FrontPageModule module,
      Provider<TimelineCoordinator> timelineCoordinatorProvider,
      Provider<QuickEntryCoordinator> quickEntryCoordinatorProvider,
      Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider,
      Provider<FrontPageViewState> frontPageViewStateProvider,
      Provider<RecentPhotosProviderImpl> recentPhotosProviderProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new FrontPageModule_PresenterFactory(
        module,
        timelineCoordinatorProvider,
        quickEntryCoordinatorProvider,
        todosOfTheDayCoordinatorProvider,
        frontPageViewStateProvider,
        recentPhotosProviderProvider,
        permissionHelperProvider);
  }
}
