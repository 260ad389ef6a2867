/*
 * Builds the object graph for the entries-container widget configuration screen from a module and
 * a user-scope injector. It then either returns the coordinator or fills in a view controller's
 * fields. The builder insists both inputs are set before construction. initialize wires the
 * providers: the view state and the coordinator are cached, so every request within one injector
 * instance returns the same objects. The event relay, preference editor and widget helper are
 * fetched from the user-scope injector on every request. Because the coordinator is built from the
 * cached view state, the coordinator and any injected controller share one view state.
 */
package org.welvitra.diary.screen.widgets;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.widget.DetailItemWidgetHelper;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigCoordinator;
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigViewState;

public final class DaggerEntriesContainerWidgetConfigInjector implements EntriesContainerWidgetConfigInjector {
  /**
   * Wrapped with DoubleCheck in initialize; this one cached provider feeds both the coordinator
   * factory and the members injector, which is how they end up sharing a single view state.
   */
  private Provider<EntriesContainerWidgetConfigViewState> viewStateProvider;

  private Provider<DetailItemWidgetHelper> widgetHelperProvider;

  private Provider<EntriesContainerWidgetConfigCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private MembersInjector<EntriesContainerWidgetConfigViewController> membersInjector;

  /**
   * Only reachable through Builder.build, which has already rejected a missing module or
   * user-scope injector; the assert itself runs only when assertions are enabled.
   */
  private DaggerEntriesContainerWidgetConfigInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be assigned before coordinatorProvider: the coordinator factory keeps the provider
    // reference exactly as passed, so swapping the order would hand it null and the first
    // coordinator request would fail with a NullPointerException.
    this.viewStateProvider =
        DoubleCheck.provider(
            EntriesContainerWidgetConfigModule_ViewStateFactory.create(builder.module));
    // Not cached: each get() asks the user-scope injector again, so whether the same helper is
    // reused is up to that injector.
    this.widgetHelperProvider = new WidgetHelperProvider(builder.userScopeInjector);
    this.coordinatorProvider =
        DoubleCheck.provider(
            EntriesContainerWidgetConfigModule_CoordinatorFactory.create(
                builder.module, viewStateProvider, widgetHelperProvider));
    this.appEventProvider = new AppEventRelayProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);
    // Built last because it captures all four providers; the coordinator it injects comes from the
    // cached provider, so it is the same object getCoordinator returns.
    this.membersInjector =
        EntriesContainerWidgetConfigViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public EntriesContainerWidgetConfigCoordinator getCoordinator() {
    // The first call builds the coordinator (and the view state, if not yet built); every later
    // call returns that same instance.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(EntriesContainerWidgetConfigViewController varName) {
    // A null controller makes the members injector throw NullPointerException before any field is
    // written.
    membersInjector.injectMembers(varName);
  }

  public static final class Builder {
    private EntriesContainerWidgetConfigModule module;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * The module is checked first: for example, builder().userScopeInjector(u).build() with no
     * module throws IllegalStateException naming the module class, and the user-scope injector is
     * only checked once a module is present.
     */
    public EntriesContainerWidgetConfigInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            EntriesContainerWidgetConfigModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntriesContainerWidgetConfigInjector(this);
    }

    public Builder entriesContainerWidgetConfigModule(EntriesContainerWidgetConfigModule module) {
      // A null module throws NullPointerException here at the call, not later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * @deprecated The module instance is not used; this method only checks it for null.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      // Same rule as the module setter: null is rejected immediately, so build only ever sees a
      // missing value, never a null one.
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Adapts the user-scope injector's event relay to a Provider; each get() calls appEvent() anew
   * and turns a null result into a NullPointerException carrying the message below.
   */
  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventRelayProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userScopeInjector.appEvent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the preference editor: fetched fresh on every get(), and null is rejected.
   */
  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final UserScopeInjector userScopeInjector;

    PreferenceEditorProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userScopeInjector.preferenceEditor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the widget helper, which the coordinator factory consumes.
   */
  private static class WidgetHelperProvider implements Provider<DetailItemWidgetHelper> {
    private final UserScopeInjector userScopeInjector;

    WidgetHelperProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public DetailItemWidgetHelper get() {
      return Preconditions.checkNotNull(
          userScopeInjector.widgetHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
