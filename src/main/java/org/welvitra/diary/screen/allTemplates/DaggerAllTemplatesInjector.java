/*
 * Wires the all-templates screen. The builder collects two modules and a user-scope injector, and
 * initialize() links providers so that the coordinator, both view states and the templates-list
 * view controller are created once per injector. App events, preferences, repositories and
 * schedulers are fetched from the user-scope injector on each request. getCoordinator() and
 * inject() read the same memoized coordinator provider, so an injected view controller and a
 * caller of getCoordinator() see one coordinator. The nested provider classes adapt
 * UserScopeInjector methods to the Provider interface.
 */
package org.welvitra.diary.screen.allTemplates;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState;
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesCoordinator;
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.TemplatesListModule;
import org.welvitra.diary.dagger2.activity.TemplatesListModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.TemplatesListModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.TemplatesListModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.templatesList.TemplatesListViewController;

public final class DaggerAllTemplatesInjector implements AllTemplatesInjector {
  private Provider<AllTemplatesViewState> allTemplatesViewStateProvider;

  private Provider<AllTemplatesCoordinator> allTemplatesCoordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<TemplatesListViewState> templatesListViewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<TemplatesListCoordinator> templatesListCoordinatorProvider;

  private Provider<TemplatesListViewController> templatesListViewControllerProvider;

  private MembersInjector<AllTemplatesViewController> allTemplatesViewControllerMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already filled the module
   * defaults and checked the user-scope injector.
   */
  private DaggerAllTemplatesInjector(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Order matters here: each factory captures the provider reference it is given, so every field
    // must be assigned before a later line passes it on. The view state provider goes first
    // because the coordinator factory takes it.
    this.allTemplatesViewStateProvider = DoubleCheck.provider(AllTemplatesModule_ViewStateFactory.create(builder.allTemplatesModule));
    // DoubleCheck caches the first result, so the view state is created once and shared by this
    // coordinator and the members injector.
    this.allTemplatesCoordinatorProvider = DoubleCheck.provider(AllTemplatesModule_CoordinatorFactory.create(builder.allTemplatesModule, allTemplatesViewStateProvider));
    // Not cached here: each get() asks the user-scope injector again, so whether the relay is the
    // same instance depends on that injector.
    this.appEventProvider = new AppEventProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);
    this.templatesListViewStateProvider = DoubleCheck.provider(TemplatesListModule_ViewStateFactory.create(builder.templatesListModule));
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    this.schedulersProvider = new SchedulersProvider(builder.userScopeInjector);
    // The templates-list coordinator is built from the memoized list view state plus repositories
    // and schedulers looked up in the user scope.
    this.templatesListCoordinatorProvider = DoubleCheck.provider(TemplatesListModule_CoordinatorFactory.create(builder.templatesListModule, templatesListViewStateProvider, repositoriesProvider, schedulersProvider));
    // Reuses the list view state provider passed to the coordinator above, so the list view
    // controller and its coordinator share one view state.
    this.templatesListViewControllerProvider = DoubleCheck.provider(TemplatesListModule_ViewControllerFactory.create(builder.templatesListModule, templatesListViewStateProvider, templatesListCoordinatorProvider));
    // The members injector receives the memoized providers. Repeated inject() calls on different
    // view controllers therefore hand each one the same coordinator, view state and list view
    // controller from this injector.
    this.allTemplatesViewControllerMembersInjector = AllTemplatesViewController_MembersInjector.create(allTemplatesCoordinatorProvider, allTemplatesViewStateProvider, appEventProvider, preferenceEditorProvider, templatesListViewControllerProvider);
  }

  @Override
  public AllTemplatesCoordinator getCoordinator() {  
    return allTemplatesCoordinatorProvider.get();
  }

  @Override
  public void inject(AllTemplatesViewController allTemplatesViewController) {  
    allTemplatesViewControllerMembersInjector.injectMembers(allTemplatesViewController);
  }

  public static final class Builder {
    private AllTemplatesModule allTemplatesModule;

    private TemplatesListModule templatesListModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {  
    }

    /**
     * Missing modules are filled with default instances, so callers may omit them; only the
     * user-scope injector is required. Calling build() twice reuses the same module objects but
     * yields separate cached instances, because each injector creates its own DoubleCheck
     * providers.
     */
    public AllTemplatesInjector build() {  
      if (allTemplatesModule == null) {
        this.allTemplatesModule = new AllTemplatesModule();
      }
      if (templatesListModule == null) {
        this.templatesListModule = new TemplatesListModule();
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllTemplatesInjector(this);
    }

    /**
     * Null is rejected immediately with NullPointerException rather than at build time, and the
     * earlier value stays in place.
     */
    public Builder allTemplatesModule(AllTemplatesModule allTemplatesModule) {  
      this.allTemplatesModule = Preconditions.checkNotNull(allTemplatesModule);
      return this;
    }

    /**
     * @deprecated The module is not used by this component; it is only checked for null.
     */
    @Deprecated 
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {  
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder templatesListModule(TemplatesListModule templatesListModule) {  
      this.templatesListModule = Preconditions.checkNotNull(templatesListModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {  
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Adapts UserScopeInjector.preferenceEditor() to a Provider. The lookup runs on every get(), and
   * a null result throws NullPointerException.
   */
  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final UserScopeInjector userScopeInjector;

    PreferenceEditorProvider(UserScopeInjector userScopeInjector) {  
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PreferenceEditor get() {  
      return Preconditions.checkNotNull(
          userScopeInjector.preferenceEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for schedulers: delegated on each get() and never cached in this class.
   */
  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserScopeInjector userScopeInjector;

    SchedulersProvider(UserScopeInjector userScopeInjector) {  
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Schedulers get() {  
      return Preconditions.checkNotNull(
          userScopeInjector.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Draws on repositoryProvider(), whose return value is handed out as the Repositories dependency
   * itself; a null return throws.
   */
  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoriesProvider(UserScopeInjector userScopeInjector) {  
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Repositories get() {  
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delivers the user scope's AppEvent relay, and a null return throws NullPointerException with
   * the component-method message.
   */
  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventProvider(UserScopeInjector userScopeInjector) {  
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {  
      return Preconditions.checkNotNull(
          userScopeInjector.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
