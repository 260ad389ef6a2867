/*
 * Assembles the object graph for the encryption screen. A Builder collects an EncryptionModule and
 * a user-scope injector, and initialize creates memoized view-state and coordinator providers,
 * pass-through providers for repositories, the app-event relay and the preference editor, and
 * finally a members injector for EncryptionViewController. getCoordinator and inject share the
 * single coordinator and view state held by DoubleCheck. Unlike the detail-items injector, no list
 * view controller is provided.
 */
package org.welvitra.diary.screen.encryption;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerEncryptionInjector implements EncryptionInjector {
    // Shared by the coordinator factory and the members injector, so both sides of the screen use
    // one view state per injector.
    private Provider<EncryptionViewState> viewStateProvider;

    // Re-fetched from the user-scope injector on each get; not memoized here.
    private Provider<Repositories> repositoriesProvider;

    private Provider<EncryptionCoordinator> coordinatorProvider;

    private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

    private Provider<PreferenceEditor> preferenceEditorProvider;

    private MembersInjector<EncryptionViewController> encryptionViewControllerMembersInjector;

    // Reachable only through Builder.build, which guarantees both required builder fields are
    // non-null.
    private DaggerEncryptionInjector(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // viewStateProvider and repositoriesProvider must be assigned before the coordinator factory
    // is created, since create captures the references passed at that moment; otherwise it would
    // capture null.
    private void initialize(final Builder builder) {
        this.viewStateProvider =
                DoubleCheck.provider(EncryptionModule_ViewStateFactory.create(builder.encryptionModule));
        this.repositoriesProvider = new EncryptionRepositoriesProvider(builder.userScopeInjector);
        this.coordinatorProvider =
                DoubleCheck.provider(
                        EncryptionModule_CoordinatorFactory.create(
                                builder.encryptionModule, viewStateProvider, repositoriesProvider));
        this.appEventRelayProvider = new EncryptionAppEventRelayProvider(builder.userScopeInjector);
        this.preferenceEditorProvider = new EncryptionPreferenceEditorProvider(builder.userScopeInjector);
        // Built last because it needs the coordinator, view state, relay and preference editor
        // providers already assigned.
        this.encryptionViewControllerMembersInjector =
                EncryptionViewController_MembersInjector.create(
                        coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceEditorProvider);
    }

    // The first call builds the coordinator through the module, and every later call, including
    // those made via injected controllers, returns that object.
    @Override
    public EncryptionCoordinator getCoordinator() {
        return coordinatorProvider.get();
    }

    // Repeated calls fill the controller again with the same memoized coordinator and view state
    // and with freshly fetched user-scope dependencies.
    @Override
    public void inject(EncryptionViewController encryptionViewController) {
        encryptionViewControllerMembersInjector.injectMembers(encryptionViewController);
    }

    // Setters reject null immediately. build requires encryptionModule and userScopeInjector and
    // throws IllegalStateException naming whichever is missing.
    public static final class Builder {
        private EncryptionModule encryptionModule;

        private UserScopeInjector userScopeInjector;

        private Builder() {}

        public EncryptionInjector build() {
            if (encryptionModule == null) {
                throw new IllegalStateException(
                        EncryptionModule.class.getCanonicalName() + " must be set");
            }
            if (userScopeInjector == null) {
                throw new IllegalStateException(
                        UserScopeInjector.class.getCanonicalName() + " must be set");
            }
            return new DaggerEncryptionInjector(this);
        }

        public Builder encryptionModule(EncryptionModule encryptionModule) {
            this.encryptionModule = Preconditions.checkNotNull(encryptionModule);
            return this;
        }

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

    // Turns userScopeInjector.repositoryProvider() into a Provider and converts a null result into
    // NullPointerException with this message.
    private static class EncryptionRepositoriesProvider implements Provider<Repositories> {
        private final UserScopeInjector userScopeInjector;

        EncryptionRepositoriesProvider(UserScopeInjector userScopeInjector) {
            this.userScopeInjector = userScopeInjector;
        }

        @Override
        public Repositories get() {
            return Preconditions.checkNotNull(
                    userScopeInjector.repositoryProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Same adapter for userScopeInjector.appEvent(), called on each get.
    private static class EncryptionAppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
        private final UserScopeInjector userScopeInjector;

        EncryptionAppEventRelayProvider(UserScopeInjector userScopeInjector) {
            this.userScopeInjector = userScopeInjector;
        }

        @Override
        public PublishRelay<AppEvent> get() {
            return Preconditions.checkNotNull(
                    userScopeInjector.appEvent(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Same adapter for userScopeInjector.preferenceEditor(), called on each get.
    private static class EncryptionPreferenceEditorProvider implements Provider<PreferenceEditor> {
        private final UserScopeInjector userScopeInjector;

        EncryptionPreferenceEditorProvider(UserScopeInjector userScopeInjector) {
            this.userScopeInjector = userScopeInjector;
        }

        @Override
        public PreferenceEditor get() {
            return Preconditions.checkNotNull(
                    userScopeInjector.preferenceEditor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
