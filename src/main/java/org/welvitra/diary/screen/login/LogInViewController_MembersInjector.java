/*
 * Sets the injected members of LogInViewController. The coordinator, view state and app event
 * relay are set through BaseActivity helpers, and the preference editor is assigned directly. The
 * providers are fixed at construction, and every injectMembers call reads each of them once. The
 * coordinator and view state therefore reflect whatever caching the component applied;
 * DaggerLogInInjector gives one shared instance of each, while the relay and preference editor are
 * fetched from the app scope on every injection.
 */
package org.welvitra.diary.screen.login;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInCoordinator;
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInViewState;

public final class LogInViewController_MembersInjector implements MembersInjector<LogInViewController> {
  private final Provider<LogInCoordinator> coordinatorProvider;

  private final Provider<LogInViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  public LogInViewController_MembersInjector(
      Provider<LogInCoordinator> coordinatorProvider,
      Provider<LogInViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceProvider) {
    // These checks run only when Java assertions are enabled, so at runtime they may be skipped.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventRelayProvider != null;
    this.appEventRelayProvider = appEventRelayProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<LogInViewController> create(
      Provider<LogInCoordinator> coordinatorProvider,
      Provider<LogInViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceProvider) {
    return new LogInViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceProvider);
  }


  @Override
  public void injectMembers(LogInViewController instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three base-activity fields are set through helpers, each of which receives the provider
    // rather than a resolved value.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventRelayProvider);
    // The preference editor is assigned directly. In DaggerLogInInjector this provider is
    // uncached, so each injection calls appScopeInjector.preferenceEditor() again.
    instance.preference = preferenceProvider.get();
  }
}
