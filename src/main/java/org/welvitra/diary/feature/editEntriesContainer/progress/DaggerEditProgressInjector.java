/*
 * Builds the object graph for the progress-editing dialog. A builder collects an
 * EditProgressModule and a UserScopeInjector, and the constructor wires the providers that
 * getCoordinator and inject share. The view state and the coordinator are each wrapped in
 * DoubleCheck, so both methods hand out the same coordinator, and that coordinator and the
 * injected controller see one view-state instance. Repositories are fetched from the user-scope
 * injector only when the coordinator is first built.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressCoordinator;
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerEditProgressInjector implements EditProgressInjector {
  private Provider<EditProgressViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<EditProgressCoordinator> coordinatorProvider;

  private MembersInjector<EditProgressViewController> membersInjector;

  private DaggerEditProgressInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.viewStateProvider =
        DoubleCheck.provider(
            EditProgressModule_ViewStateFactory.create(builder.editProgressModule));
    // This provider is not cached, so each get asks the user-scope injector again. Its only caller
    // here is the coordinator factory, which is cached.
    this.repositoriesProvider = new RepositoryProvider(builder.userScopeInjector);
    // This must come after the two lines above, because create keeps the provider references as
    // they are at this moment. Built earlier, it would receive null fields.
    this.coordinatorProvider =
        DoubleCheck.provider(
            EditProgressModule_CoordinatorFactory.create(
                builder.editProgressModule, viewStateProvider, repositoriesProvider));
    this.membersInjector =
        EditProgressViewController_MembersInjector.create(coordinatorProvider, viewStateProvider);
  }

  @Override
  public EditProgressCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(EditProgressViewController target) {
    membersInjector.injectMembers(target);
  }

  public static final class Builder {
    private EditProgressModule editProgressModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * The module is checked before the injector, so if both are missing the message names
     * EditProgressModule. The setters already reject null with a NullPointerException, so only a
     * setter that was never called reaches these throws.
     */
    public EditProgressInjector build() {
      if (editProgressModule == null) {
        throw new IllegalStateException(
            EditProgressModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditProgressInjector(this);
    }

    public Builder editProgressModule(EditProgressModule editProgressModule) {
      this.editProgressModule = Preconditions.checkNotNull(editProgressModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  private static class RepositoryProvider implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoryProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    /**
     * Looks up repositories on every call and turns a null answer into a NullPointerException
     * carrying the message below.
     */
    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
