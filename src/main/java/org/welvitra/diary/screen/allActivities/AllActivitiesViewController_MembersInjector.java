/*
 * Fills the injectable fields of an all-activities view controller from six providers. The first
 * three go through the base activity's injector helpers, which receive the providers themselves,
 * while the last three are fetched here and assigned to fields directly. The component builds one
 * of these in initialize and calls injectMembers from its inject method. As a result, the view
 * gets the same cached coordinator, view state, list view controller and items provider as the
 * rest of the component.
 */
package org.welvitra.diary.screen.allActivities;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListViewController;
import org.welvitra.diary.models.Activity;

public final class AllActivitiesViewController_MembersInjector
    implements MembersInjector<AllActivitiesViewController> {
  private final Provider<AllActivitiesCoordinator> presenterProvider;

  private final Provider<AllActivitiesViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  private final Provider<ActivitiesListViewController> activitiesListViewControllerProvider;

  private final Provider<SimpleAdapterItemsProvider<Activity>> itemsProvider;

  public AllActivitiesViewController_MembersInjector(
      Provider<AllActivitiesCoordinator> presenterProvider,
      Provider<AllActivitiesViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<ActivitiesListViewController> activitiesListViewControllerProvider,
      Provider<SimpleAdapterItemsProvider<Activity>> itemsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert activitiesListViewControllerProvider != null;
    this.activitiesListViewControllerProvider = activitiesListViewControllerProvider;
    assert itemsProvider != null;
    this.itemsProvider = itemsProvider;
  }

  public static MembersInjector<AllActivitiesViewController> create(
      Provider<AllActivitiesCoordinator> presenterProvider,
      Provider<AllActivitiesViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<ActivitiesListViewController> activitiesListViewControllerProvider,
      Provider<SimpleAdapterItemsProvider<Activity>> itemsProvider) {
    return new AllActivitiesViewController_MembersInjector(
        presenterProvider,
        viewStateProvider,
        appEventProvider,
        preferenceProvider,
        activitiesListViewControllerProvider,
        itemsProvider);
  }

  @Override
  public void injectMembers(AllActivitiesViewController instance) {
    // Rejecting null up front gives a clear message, instead of a failure partway through after
    // some fields have already been set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass's own. Assigning the fields directly below
    // requires them to be non-private and visible from this package.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // PreferenceEditor comes from a plain user-component lookup rather than a cached provider, so
    // its identity depends on what the user component returns on each injection.
    instance.preference = preferenceProvider.get();
    instance.activitiesListViewController = activitiesListViewControllerProvider.get();
    instance.itemsProvider = itemsProvider.get();
  }
}
