/*
 * Fills the injectable fields of a ReorderViewController from four providers that the component
 * supplies. The coordinator, view state and event relay are handed to the
 * BaseActivity_MembersInjector helpers as providers. The controller's own preference field is then
 * set directly from a get on the preference provider.
 */
package org.welvitra.diary.screen.reorder;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class ReorderViewController_MembersInjector implements MembersInjector<ReorderViewController> {
  private final Provider<ReorderCoordinator> coordinatorProvider;

  private final Provider<ReorderViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public ReorderViewController_MembersInjector(
      Provider<ReorderCoordinator> coordinatorProvider,
      Provider<ReorderViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // Checked only when assertions are enabled; without them a null provider would surface only
    // when injectMembers uses it.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<ReorderViewController> create(
      Provider<ReorderCoordinator> coordinatorProvider,
      Provider<ReorderViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new ReorderViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(ReorderViewController instance) {
    // A null controller is rejected before any field is written, so nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first; the helpers receive the providers themselves, so when
    // get is called is up to them.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // get runs on every injection; in DaggerReorderInjector this provider is not cached, so each
    // call asks the user-scope injector again.
    instance.preference = preferenceEditorProvider.get();
  }
}
