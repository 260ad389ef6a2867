/*
 * Fills the injectable fields of a PlaceViewController from six providers. The presenter, view
 * state and app event providers are handed to BaseActivity_MembersInjector, and the entries list
 * view provider to BaseEntriesContainerViewController_MembersInjector, so fields declared up the
 * class chain are set there. The preference and permission helper fields are assigned directly
 * from their providers. In DaggerPlaceComponent the presenter, view state and entries list view
 * providers are scoped, while preference and permission helper ask the user component on every
 * injection.
 */
package org.welvitra.diary.screen.entriesContainer.place;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewController_MembersInjector;

public final class PlaceViewController_MembersInjector
    implements MembersInjector<PlaceViewController> {
  private final Provider<PlaceCoordinator> presenterProvider;

  private final Provider<PlaceViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  private final Provider<EntriesListViewController> entriesListViewProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  /**
   * Null providers are caught only when assertions are enabled; otherwise the failure shows up on
   * the first injectMembers call.
   */
  public PlaceViewController_MembersInjector(
      Provider<PlaceCoordinator> presenterProvider,
      Provider<PlaceViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<EntriesListViewController> entriesListViewProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert entriesListViewProvider != null;
    this.entriesListViewProvider = entriesListViewProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<PlaceViewController> create(
      Provider<PlaceCoordinator> presenterProvider,
      Provider<PlaceViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<EntriesListViewController> entriesListViewProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new PlaceViewController_MembersInjector(
        presenterProvider,
        viewStateProvider,
        appEventProvider,
        preferenceProvider,
        entriesListViewProvider,
        permissionHelperProvider);
  }

  @Override
  public void injectMembers(PlaceViewController instance) {
    // Throwing here, before any provider is touched, leaves nothing half-resolved for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the provider itself, not a resolved value.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Resolved at injection time, so a null from the user component throws NullPointerException
    // here after the three base-class members have already been set.
    instance.preference = preferenceProvider.get();
    BaseEntriesContainerViewController_MembersInjector.injectEntriesListView(
        instance, entriesListViewProvider);
    // Assigned last; a failure here leaves every earlier field of the instance already populated.
    instance.permissionHelper = permissionHelperProvider.get();
  }
}
