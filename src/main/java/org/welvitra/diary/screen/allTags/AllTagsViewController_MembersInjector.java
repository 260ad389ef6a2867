/*
 * Fills the injectable fields of an existing AllTagsViewController. The coordinator, view state
 * and app-event relay go through the BaseActivity_MembersInjector helpers, which receive providers
 * rather than values. The preference editor is resolved here and assigned straight to the
 * controller's preference field. The four providers are captured once at construction and only
 * read inside injectMembers. Each injection call therefore takes whatever those providers yield at
 * that moment.
 */
package org.welvitra.diary.screen.allTags;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;

public final class AllTagsViewController_MembersInjector
    implements MembersInjector<AllTagsViewController> {
  private final Provider<AllTagsCoordinator> presenterProvider;

  private final Provider<AllTagsViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  public AllTagsViewController_MembersInjector(
      Provider<AllTagsCoordinator> presenterProvider,
      Provider<AllTagsViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<AllTagsViewController> create(
      Provider<AllTagsCoordinator> presenterProvider,
      Provider<AllTagsViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider) {
    return new AllTagsViewController_MembersInjector(
        presenterProvider, viewStateProvider, appEventProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(AllTagsViewController instance) {
    // A null controller is rejected before any provider is touched, so nothing is resolved for a
    // failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // In DaggerAllTagsComponent the coordinator and view state providers are the cached ones, so
    // the controller ends up with the same instances that getPresenter returns.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // The preference editor is fetched at injection time. Through the component this calls
    // UserComponent.preference() anew for every injected controller.
    instance.preference = preferenceProvider.get();
  }
}
