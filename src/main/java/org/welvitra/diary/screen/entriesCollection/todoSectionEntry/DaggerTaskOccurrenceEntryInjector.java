package org.welvitra.diary.screen.entriesCollection.todoSectionEntry;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerTaskOccurrenceEntryInjector implements TaskOccurrenceEntryInjector {
  private Provider<TodoSectionEntryViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<TodoSectionEntryCoordinator> coordinatorProvider;

  private MembersInjector<TodoSectionEntryViewController> todoSectionEntryViewControllerMembersInjector;

  private DaggerTaskOccurrenceEntryInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned first because the coordinator factory and the members injector below capture this
    // provider; the DoubleCheck wrapper means module.viewState() runs once and its result is
    // reused for this injector.
    this.viewStateProvider =
        DoubleCheck.provider(TaskOccurrenceEntryModule_ViewStateFactory.create(builder.module));

    // Not memoized: every get asks the user-scope injector again, so any caching is up to that
    // injector.
    this.repositoriesProvider = new RepositoryProvider(builder.injector);

    // The coordinator's first get pulls the view state and repositories and then calls
    // module.coordinator; later calls return the cached coordinator.
    this.coordinatorProvider =
        DoubleCheck.provider(
            TaskOccurrenceEntryModule_CoordinatorFactory.create(
                builder.module, viewStateProvider, repositoriesProvider));

    this.todoSectionEntryViewControllerMembersInjector =
        TodoSectionEntryViewController_MembersInjector.create(coordinatorProvider, viewStateProvider);
  }

  @Override
  public TodoSectionEntryCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(TodoSectionEntryViewController todoSectionEntryViewController) {
    todoSectionEntryViewControllerMembersInjector.injectMembers(todoSectionEntryViewController);
  }

  public static final class Builder {
    private TaskOccurrenceEntryModule module;

    private UserScopeInjector injector;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type when either setter was skipped; the
     * deprecated activity-scope module is not required.
     */
    public TaskOccurrenceEntryInjector build() {
      if (module == null) {
        throw new IllegalStateException(TaskOccurrenceEntryModule.class.getCanonicalName() + " must be set");
      }
      if (injector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskOccurrenceEntryInjector(this);
    }

    public Builder taskOccurrenceEntryModule(TaskOccurrenceEntryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only rejects null; the module is neither stored nor used.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector injector) {
      this.injector = Preconditions.checkNotNull(injector);
      return this;
    }
  }

  private static class RepositoryProvider implements Provider<Repositories> {
    private final UserScopeInjector injector;

    RepositoryProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public Repositories get() {
      // A null from the user-scope injector becomes a NullPointerException with this message
      // rather than reaching the coordinator.
      return Preconditions.checkNotNull(
          injector.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
