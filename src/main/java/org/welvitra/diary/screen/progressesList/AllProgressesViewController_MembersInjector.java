/*
 * Fills the injectable fields of an AllProgressesViewController from four providers. The
 * presenter, view state and app-event relay are set through BaseActivity_MembersInjector's static
 * helpers, which own the fields declared on the base class. The preference editor is assigned
 * straight to the controller's own preference field. Each injectMembers call asks every provider
 * again, so whether controllers receive shared instances depends on the providers passed to
 * create.
 */
package org.welvitra.diary.screen.progressesList;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;

public final class AllProgressesViewController_MembersInjector implements MembersInjector<AllProgressesViewController> {
  private final Provider<AllProgressesCoordinator> presenterProvider;

  private final Provider<AllProgressesViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  public AllProgressesViewController_MembersInjector(
      Provider<AllProgressesCoordinator> presenterProvider,
      Provider<AllProgressesViewState> viewStateProvider,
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

  public static MembersInjector<AllProgressesViewController> create(
      Provider<AllProgressesCoordinator> presenterProvider,
      Provider<AllProgressesViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider) {
    return new AllProgressesViewController_MembersInjector(
        presenterProvider, viewStateProvider, appEventProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(AllProgressesViewController instance) {
    // A null controller is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four assignments do not depend on one another; each reads a separate provider.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Only this field is set directly, so it must stay accessible from this package.
    instance.preference = preferenceProvider.get();
  }
}
