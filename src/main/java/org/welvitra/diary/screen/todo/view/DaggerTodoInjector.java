package org.welvitra.diary.screen.todo.view;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState;
import org.welvitra.diary.appcore.presentation.screen.todo.TodoCoordinator;
import org.welvitra.diary.appcore.presentation.screen.todo.TodoViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.TodoSectionsTimelineModule;
import org.welvitra.diary.dagger2.activity.TodoSectionsTimelineModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.TodoSectionsTimelineModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.TodoSectionsTimelineModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.screen.todoSectionsTimeline.TodoSectionsTimelineViewController;

public final class DaggerTodoInjector implements TodoInjector {
  private Provider<TodoViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<TodoSectionsTimelineViewState> viewStateProvider2;

  private Provider<TodoSectionsTimelineCoordinator> coordinatorProvider2;

  private Provider<TodoCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<TodoSectionsTimelineViewController> todoSectionsTimelineViewControllerProvider;

  private MembersInjector<TodoViewController> todoViewControllerMembersInjector;

  /**
   * Only build() calls this, after all three builder fields are checked non-null.
   */
  private DaggerTodoInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the first get() call the module and returns that same object on every
    // later get(). The raw cast only bridges generic types.
    this.viewStateProvider =
        DoubleCheck.provider((Provider) TodoModule_ViewStateFactory.create(builder.todoModule));

    this.repositoriesProvider =
            new RepositoriesProvider(builder.userScopeInjector);

    this.photoStorageProvider =
            new PhotoStorageProvider(builder.userScopeInjector);

    this.viewStateProvider2 =
        DoubleCheck.provider(
            (Provider)
                TodoSectionsTimelineModule_ViewStateFactory.create(
                    builder.todoSectionsTimelineModule));

    // Needs viewStateProvider2 and repositoriesProvider assigned above; if it were moved earlier
    // it would receive null providers.
    this.coordinatorProvider2 =
        DoubleCheck.provider(
            (Provider)
                TodoSectionsTimelineModule_CoordinatorFactory.create(
                    builder.todoSectionsTimelineModule, viewStateProvider2, repositoriesProvider));

    // Built from both screens' pieces. Asking for it the first time also builds the timeline view
    // state and coordinator if they are not yet cached.
    this.coordinatorProvider =
        DoubleCheck.provider(
            (Provider)
                TodoModule_CoordinatorFactory.create(
                    builder.todoModule,
                        viewStateProvider,
                    repositoriesProvider,
                        photoStorageProvider,
                    coordinatorProvider2));

    this.appEventProvider =
        new AppEventProvider(
            builder.userScopeInjector);

    this.preferenceEditorProvider =
            new PreferenceEditorProvider(builder.userScopeInjector);

    this.todoSectionsTimelineViewControllerProvider =
        DoubleCheck.provider(
                (Provider)
                        TodoSectionsTimelineModule_ViewControllerFactory.create(
                                builder.todoSectionsTimelineModule,
                                viewStateProvider2,
                                coordinatorProvider2));

    // Assigned last because it captures five providers from above, all of which must be non-null
    // by this point.
    this.todoViewControllerMembersInjector =
        TodoViewController_MembersInjector.create(
            (Provider) coordinatorProvider, (Provider) viewStateProvider,
                (Provider)appEventProvider, (Provider)preferenceEditorProvider,
            (Provider) todoSectionsTimelineViewControllerProvider);
  }

  @Override
  public TodoCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(TodoViewController viewControllerProvider) {
    todoViewControllerMembersInjector.injectMembers(viewControllerProvider);
  }

  public static final class Builder {
    private TodoModule todoModule;

    private TodoSectionsTimelineModule todoSectionsTimelineModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public TodoInjector build() {
      if (todoModule == null) {
        throw new IllegalStateException(TodoModule.class.getCanonicalName() + " must be set");
      }
      if (todoSectionsTimelineModule == null) {
        throw new IllegalStateException(
            TodoSectionsTimelineModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerTodoInjector(this);
    }

    public Builder todoModule(TodoModule todoModule) {
      this.todoModule = Preconditions.checkNotNull(todoModule);
      return this;
    }

    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder todoSectionsTimelineModule(
            TodoSectionsTimelineModule todoSectionsTimelineModule) {
      this.todoSectionsTimelineModule = Preconditions.checkNotNull(todoSectionsTimelineModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Calls the user-scope injector's repositoryProvider() on every get() without caching and throws
   * NullPointerException if it returns null. The three providers below do the same for the event
   * relay, the preference editor and photo storage.
   */
  private static class RepositoriesProvider  implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoriesProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
              userScopeInjector.repositoryProvider(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
              userScopeInjector.appEvent(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceEditorProvider implements Provider<PreferenceEditor>{
    private final UserScopeInjector userScopeInjector;

    PreferenceEditorProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
              userScopeInjector.preferenceEditor(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final  UserScopeInjector userScopeInjector;

    PhotoStorageProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PhotoStorage get() {
      return Preconditions.checkNotNull(
              userScopeInjector.photoStorage(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
