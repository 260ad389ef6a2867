package org.welvitra.diary.screen.entriesCollection.todoSectionEntry;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.repository.EntryRepository;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;

/**
 * Only Builder.build() creates instances, and separate instances keep separate cached view states
 * and coordinators.
 */
public final class DaggerTaskOccurrenceEntryComponent implements TaskOccurrenceEntryComponent {
  private Provider<TodoSectionEntryViewState> viewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<TodoSectionRepository> todoSectionRepositoryProvider;

  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<TodoSectionEntryCoordinator> coordinatorProvider;

  private MembersInjector<TodoSectionEntryViewController> membersInjector;

  private DaggerTaskOccurrenceEntryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The view state needs only the module and nothing from UserComponent; DoubleCheck defers its
    // creation to the first get() and caches it.
    this.viewStateProvider =
        DoubleCheck.provider(
            TaskOccurrenceEntryModule_ViewStateFactory.create(
                builder.taskOccurrenceEntryModule));
    this.realmProvider =
        new RealmProvider(builder.userComponent);
    this.schedulersProvider =
        new SchedulersProvider(builder.userComponent);
    this.todoSectionRepositoryProvider =
        new TodoSectionRepositoryProvider(builder.userComponent);
    this.entryRepositoryProvider =
        new EntryRepositoryProvider(builder.userComponent);
    // This must come after the five providers it takes, because their field values are captured
    // here, and the argument order follows the coordinator factory's create parameters.
    this.coordinatorProvider =
        DoubleCheck.provider(
            TaskOccurrenceEntryModule_CoordinatorFactory.create(
                builder.taskOccurrenceEntryModule,
                viewStateProvider,
                realmProvider,
                schedulersProvider,
                todoSectionRepositoryProvider,
                    entryRepositoryProvider));
    // The view controller receives the same cached coordinator and view state that getPresenter
    // returns and that the coordinator was built with.
    this.membersInjector =
        TodoSectionEntryViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider);
  }

  /**
   * The first call builds the coordinator through the module factory, and later calls and
   * injections reuse it.
   */
  @Override
  public TodoSectionEntryCoordinator getPresenter() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(TodoSectionEntryViewController view) {
    membersInjector.injectMembers(view);
  }

  /**
   * The two required setters reject null immediately, and build() reports the first missing input,
   * checking the module before UserComponent.
   */
  public static final class Builder {
    private TaskOccurrenceEntryModule taskOccurrenceEntryModule;

    private UserComponent userComponent;

    private Builder() {}

    public TaskOccurrenceEntryComponent build() {
      if (taskOccurrenceEntryModule == null) {
        throw new IllegalStateException(
            TaskOccurrenceEntryModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskOccurrenceEntryComponent(this);
    }

    public Builder taskOccurrenceEntryModule(
        TaskOccurrenceEntryModule taskOccurrenceEntryModule) {
      this.taskOccurrenceEntryModule = Preconditions.checkNotNull(taskOccurrenceEntryModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Like the other nested providers here, it asks UserComponent on each get(), turns a null result
   * into NullPointerException with the fixed message, and caches nothing.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserComponent userComponent;

    SchedulersProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Schedulers get() {
      return Preconditions.checkNotNull(
          userComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TodoSectionRepositoryProvider implements Provider<TodoSectionRepository> {
    private final UserComponent userComponent;

    TodoSectionRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public TodoSectionRepository get() {
      return Preconditions.checkNotNull(
          userComponent.todoSectionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * It uses the same entryRepository() accessor as the entry screen's component, so whether both
   * screens receive one shared repository is decided by UserComponent, not here.
   */
  private static class EntryRepositoryProvider implements Provider<EntryRepository> {
    private final UserComponent userComponent;

    EntryRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public EntryRepository get() {
      return Preconditions.checkNotNull(
          userComponent.entryRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
