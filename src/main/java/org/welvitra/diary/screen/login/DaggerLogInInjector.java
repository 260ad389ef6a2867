/*
 * Assembles the log-in screen's dependency graph with Dagger. The Builder collects a LogInModule
 * and the app-wide AppScopeInjector. build() then wires the providers so that the view state and
 * coordinator come from the module, while the preference editor and app event bus are fetched from
 * the app scope. The coordinator depends on the view state and preference editor. Because the same
 * cached provider feeds both getCoordinator and the view controller's members injector, both see
 * one coordinator instance per component.
 */
package org.welvitra.diary.screen.login;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInCoordinator;
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.app.AppScopeInjector;

public final class DaggerLogInInjector implements LogInInjector {
  private MembersInjector<LogInViewController> viewControllerInjector;

  private Provider<LogInViewState> viewStateProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<LogInCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private DaggerLogInInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value, so one LogInViewState is made per component and shared
    // by the coordinator and the view controller.
    this.viewStateProvider = DoubleCheck.provider(LogInModule_ViewStateFactory.create(builder.logInModule));
    // This provider is not cached: every get() asks appScopeInjector again, and a null answer
    // throws NullPointerException.
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.appScopeInjector);
    // This must follow the assignment of its two inputs, because the factory captures the provider
    // references here; with the order reversed it would receive null providers.
    this.coordinatorProvider = DoubleCheck.provider(LogInModule_CoordinatorFactory.create(builder.logInModule, viewStateProvider, preferenceEditorProvider));
    this.appEventRelayProvider = new AppEventBusProvider(builder.appScopeInjector);
    // Built last, once every provider it reads exists.
    this.viewControllerInjector =
        LogInViewController_MembersInjector.create(coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceEditorProvider );
  }

  @Override
  public LogInCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(LogInViewController viewController) {
    viewControllerInjector.injectMembers(viewController);
  }

  public static final class Builder {
    private LogInModule logInModule;

    private AppScopeInjector appScopeInjector;

    private Builder() {
    }

    /**
     * Both required parts are checked here rather than in the setters, so a missing one is
     * reported at build time, with the class name in the message.
     */
    public LogInInjector build() {
      if (logInModule == null) {
        throw new IllegalStateException(LogInModule.class.getCanonicalName() + " must be set");
      }
      if (appScopeInjector == null) {
        throw new IllegalStateException(AppScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerLogInInjector(this);
    }

    public Builder logInModule(LogInModule logInModule) {
      this.logInModule = Preconditions.checkNotNull(logInModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is no-op.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Still rejects null, even though the argument is thrown away.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder appScopeInjector(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = Preconditions.checkNotNull(appScopeInjector);
      return this;
    }
  }

  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final AppScopeInjector appScopeInjector;

    PreferenceEditorProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public PreferenceEditor get() {
      // checkNotNull turns a null from the app scope into a NullPointerException with this message
      // instead of injecting null.
      return Preconditions.checkNotNull(appScopeInjector.preferenceEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventBusProvider implements Provider<PublishRelay<AppEvent>> {
    private final AppScopeInjector appScopeInjector;

    AppEventBusProvider(AppScopeInjector appScopeInjector) {
      this.appScopeInjector = appScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(appScopeInjector.appEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
