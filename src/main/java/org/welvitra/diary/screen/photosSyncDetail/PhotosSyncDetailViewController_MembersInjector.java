/*
 * Fills the dependencies of a PhotosSyncDetailViewController. The coordinator, view state and app
 * event relay go through BaseActivity_MembersInjector's static helpers. The preference editor is
 * fetched here and assigned straight to the controller's field. The four providers are fixed at
 * construction, and the component passes its cached coordinator and view state providers.
 */
package org.welvitra.diary.screen.photosSyncDetail;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;

public final class PhotosSyncDetailViewController_MembersInjector
    implements MembersInjector<PhotosSyncDetailViewController> {
  private final Provider<PhotosSyncDetailCoordinator> presenterProvider;

  private final Provider<PhotosSyncDetailViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so creating this
   * injector triggers no object construction.
   */
  public PhotosSyncDetailViewController_MembersInjector(
      Provider<PhotosSyncDetailCoordinator> presenterProvider,
      Provider<PhotosSyncDetailViewState> viewStateProvider,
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

  public static MembersInjector<PhotosSyncDetailViewController> create(
      Provider<PhotosSyncDetailCoordinator> presenterProvider,
      Provider<PhotosSyncDetailViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider) {
    return new PhotosSyncDetailViewController_MembersInjector(presenterProvider, viewStateProvider, appEventProvider, preferenceProvider);}

  @Override
  public void injectMembers(PhotosSyncDetailViewController instance) {
    // Checked up front so a null target fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers themselves, not resolved values, so when each value is
    // fetched is decided by BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Resolved on every injection. The preference provider asks UserComponent each time, so a
    // second injection may assign whatever instance UserComponent then returns.
    instance.preference = preferenceProvider.get();
  }
}
