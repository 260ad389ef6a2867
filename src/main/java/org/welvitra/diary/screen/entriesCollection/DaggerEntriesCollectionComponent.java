/*
 * Assembles the entries-collection screen's object graph from an EntriesCollectionModule and a
 * UserComponent. The Builder checks that both are supplied, and then initialize() creates the
 * providers. Shared services are pulled from the UserComponent on each request, while the view
 * state and the presenter are wrapped in DoubleCheck so each is built once per component. The same
 * view state instance therefore goes both to the presenter factory and to the view controller's
 * members injector, and inject() supplies the same presenter that getPresenter() returns.
 */
package org.welvitra.diary.screen.entriesCollection;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.repository.EntryRepository;

public final class DaggerEntriesCollectionComponent implements EntriesCollectionComponent {
  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<EntriesCollectionViewState> viewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<EntriesCollectionCoordinator> presenterProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private MembersInjector<EntriesCollectionViewController> entriesCollectionViewControllerMembersInjector;

  private DaggerEntriesCollectionComponent(Builder builder) {
    // Only checked when JVM assertions are enabled; Builder.build() is the sole caller and always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before it is passed to a factory that uses it. The
   * presenter provider is therefore built after its four inputs, and the members injector is built
   * last.
   */
  private void initialize(final Builder builder) {
    this.entryRepositoryProvider = new EntryRepositoryProvider(builder.userComponent);
    // DoubleCheck caches the first value, so every get() returns the same view state for this
    // component.
    this.viewStateProvider =
        DoubleCheck.provider(
            EntriesCollectionModule_ViewStateFactory.create(builder.entriesCollectionModule));
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    // Also cached, so repeated getPresenter() calls and injection all see one
    // EntriesCollectionCoordinator.
    this.presenterProvider =
        DoubleCheck.provider(
            EntriesCollectionModule_Presenter$app_normalReleaseFactory.create(
                builder.entriesCollectionModule,
                entryRepositoryProvider,
                viewStateProvider,
                realmProvider,
                schedulersProvider));
    this.appEventRelayProvider = new AppEventRelayProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    // Supplies the presenter, view state, app-event relay and preference editor to an
    // EntriesCollectionViewController when inject() is called.
    this.entriesCollectionViewControllerMembersInjector =
        EntriesCollectionViewController_MembersInjector.create(
            presenterProvider, viewStateProvider, appEventRelayProvider, preferenceProvider);
  }

  @Override
  public EntriesCollectionCoordinator getPresenter() {
    return presenterProvider.get();
  }

  @Override
  public void inject(EntriesCollectionViewController view) {
    entriesCollectionViewControllerMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private EntriesCollectionModule entriesCollectionModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one fails here with an IllegalStateException
     * naming the class, rather than later during injection.
     */
    public EntriesCollectionComponent build() {
      if (entriesCollectionModule == null) {
        throw new IllegalStateException(
            EntriesCollectionModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntriesCollectionComponent(this);
    }

    public Builder entriesCollectionModule(EntriesCollectionModule entriesCollectionModule) {
      // A null argument is rejected immediately with a NullPointerException.
      this.entriesCollectionModule = Preconditions.checkNotNull(entriesCollectionModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * This adapter and the four below it ask the UserComponent again on every get(), with no
   * caching. Each turns a null result into a NullPointerException carrying the message shown.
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

  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventRelayProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
