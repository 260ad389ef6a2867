/*
 * Fills the injectable fields of a SearchViewController from four providers that the component
 * supplies. The coordinator, view state and event relay go to the BaseActivity_MembersInjector
 * helpers as providers. The controller's own preference field is then assigned directly from a get
 * on the preference provider.
 */
package org.welvitra.diary.screen.search;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.search.SearchCoordinator;
import org.welvitra.diary.appcore.presentation.screen.search.SearchViewState;

public final class SearchViewController_MembersInjector
    implements MembersInjector<SearchViewController> {
  private final Provider<SearchCoordinator> coordinatorProvider;

  private final Provider<SearchViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public SearchViewController_MembersInjector(
      Provider<SearchCoordinator> coordinatorProvider,
      Provider<SearchViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // Evaluated only when assertions are enabled; without them a null provider is kept and
    // surfaces only when injectMembers uses it.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<SearchViewController> create(
      Provider<SearchCoordinator> coordinatorProvider,
      Provider<SearchViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new SearchViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(SearchViewController instance) {
    // A null controller is rejected before any field is written, so no partial injection can
    // happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first; the helpers are given the providers themselves, so when
    // get runs is up to them.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // get runs on every injection; DaggerSearchInjector does not cache this provider, so each call
    // asks the user-scope injector again.
    instance.preference = preferenceEditorProvider.get();
  }
}
