package org.welvitra.diary.screen.allTodoSections;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.TodoSectionsTimelineModule;
import org.welvitra.diary.dagger2.activity.TodoSectionsTimelineModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.TodoSectionsTimelineModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.TodoSectionsTimelineModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.screen.todoSectionsTimeline.TodoSectionsTimelineViewController;

public final class DaggerAllTodoSectionsInjector implements AllTodoSectionsInjector {
  private Provider<AllTodoSectionsViewState> allTodoSectionsViewStateProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<TodoSectionsTimelineViewState> todoSectionsTimelineViewStateProvider;

  private Provider<TodoSectionsTimelineCoordinator> todoSectionsTimelineCoordinatorProvider;

  private Provider<AllTodoSectionsCoordinator> allTodoSectionsCoordinatorProvider;

  private Provider<TodoSectionsTimelineViewController> todoSectionsTimelineViewControllerProvider;

  private MembersInjector<AllTodoSectionsViewController> allTodoSectionsViewControllerMembersInjector;

  /**
   * Reachable only through Builder.build(), which guarantees that none of the three builder fields
   * is null.
   */
  private DaggerAllTodoSectionsInjector(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.allTodoSectionsViewStateProvider = DoubleCheck.provider(AllTodoSectionsModule_ViewStateFactory.create(builder.allTodoSectionsModule));
    // Assigned before its first use on the following lines, and it feeds both coordinators.
    // Because it is not memoized, each consumer gets whatever the user-scope injector returns at
    // that moment.
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    this.todoSectionsTimelineViewStateProvider = DoubleCheck.provider(TodoSectionsTimelineModule_ViewStateFactory.create(builder.todoSectionsTimelineModule));
    this.todoSectionsTimelineCoordinatorProvider = DoubleCheck.provider(TodoSectionsTimelineModule_CoordinatorFactory.create(builder.todoSectionsTimelineModule, todoSectionsTimelineViewStateProvider, repositoriesProvider));
    this.allTodoSectionsCoordinatorProvider = DoubleCheck.provider(AllTodoSectionsModule_CoordinatorFactory.create(builder.allTodoSectionsModule, allTodoSectionsViewStateProvider, repositoriesProvider, todoSectionsTimelineCoordinatorProvider));
    this.appEventProvider = new AppEventProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);
    this.todoSectionsTimelineViewControllerProvider = DoubleCheck.provider(TodoSectionsTimelineModule_ViewControllerFactory.create(builder.todoSectionsTimelineModule, todoSectionsTimelineViewStateProvider, todoSectionsTimelineCoordinatorProvider));
    // The same memoized providers go to the members injector, so inject() hands the view
    // controller the very coordinator that getCoordinator() returns.
    this.allTodoSectionsViewControllerMembersInjector = AllTodoSectionsViewController_MembersInjector.create(allTodoSectionsCoordinatorProvider, allTodoSectionsViewStateProvider, appEventProvider, preferenceEditorProvider, todoSectionsTimelineViewControllerProvider);
  }

  @Override
  public AllTodoSectionsCoordinator getCoordinator() {  
    return allTodoSectionsCoordinatorProvider.get();
  }

  @Override
  public void inject(AllTodoSectionsViewController allTodoSectionsViewController) {  
    allTodoSectionsViewControllerMembersInjector.injectMembers(allTodoSectionsViewController);
  }

  public static final class Builder {
    private AllTodoSectionsModule allTodoSectionsModule;

    private TodoSectionsTimelineModule todoSectionsTimelineModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {  
    }

    /**
     * No module has a default here, so all three fields must be set. They are checked in this
     * order, and the first missing one is named in the IllegalStateException.
     */
    public AllTodoSectionsInjector build() {  
      if (allTodoSectionsModule == null) {
        throw new IllegalStateException(AllTodoSectionsModule.class.getCanonicalName() + " must be set");
      }
      if (todoSectionsTimelineModule == null) {
        throw new IllegalStateException(TodoSectionsTimelineModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllTodoSectionsInjector(this);
    }

    /**
     * Rejects null immediately, so a failed call leaves the earlier value in place.
     */
    public Builder allTodoSectionsModule(AllTodoSectionsModule allTodoSectionsModule) {  
      this.allTodoSectionsModule = Preconditions.checkNotNull(allTodoSectionsModule);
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

    public Builder todoSectionsTimelineModule(TodoSectionsTimelineModule todoSectionsTimelineModule) {  
      this.todoSectionsTimelineModule = Preconditions.checkNotNull(todoSectionsTimelineModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {  
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Calls preferenceEditor() on the user-scope injector on each get() without caching, and a null
   * result throws NullPointerException.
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
   * Delegates to repositoryProvider() on each get() and hands its result out as the Repositories
   * dependency; null throws.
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
   * Returns the user scope's AppEvent relay each time get() is called and fails with
   * NullPointerException on null.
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
