/*
 * Wires the all-tags screen. The builder collects an AllTagsModule and a UserComponent, and
 * initialize turns them into a chain of providers. Repository, Realm, Schedulers, app-event relay
 * and preference editor are requested from UserComponent on every get(). The view state and
 * coordinator are built once per component and then reused. getPresenter and inject read the same
 * cached providers, so the coordinator a caller gets is the one injected into the view controller.
 */
package org.welvitra.diary.screen.allTags;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository;

public final class DaggerAllTagsComponent implements AllTagsComponent {
  /**
   * Each provider field is assigned exactly once, in initialize, and never replaced afterwards.
   */
  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<AllTagsViewState> viewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<AllTagsCoordinator> presenterProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private MembersInjector<AllTagsViewController> membersInjector;

  /**
   * Only Builder.build reaches this constructor, and only after both required inputs have been
   * checked.
   */
  private DaggerAllTagsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers backed by UserComponent do no caching; each get() repeats the user component call.
    this.tagRepositoryProvider = new TagRepositoryProvider(builder.userComponent);
    // DoubleCheck keeps the first view state it creates, so the coordinator and the view
    // controller share one instance.
    this.viewStateProvider =
        DoubleCheck.provider(AllTagsModule_ViewStateFactory.create(builder.allTagsModule));
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    // The presenter factory captures the four provider fields assigned above, so this assignment
    // must come after them or it would capture nulls.
    this.presenterProvider =
        DoubleCheck.provider(
            AllTagsModule_PresenterFactory.create(
                builder.allTagsModule,
                tagRepositoryProvider,
                viewStateProvider,
                realmProvider,
                schedulersProvider));
    this.appEventProvider = new AppEventProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    // The injector is assigned last because it captures the cached presenter and view state
    // providers together with the two user-component providers.
    this.membersInjector =
        AllTagsViewController_MembersInjector.create(
            presenterProvider, viewStateProvider, appEventProvider, preferenceProvider);
  }

  @Override
  public AllTagsCoordinator getPresenter() {
    // Returns the cached coordinator: the first call builds it and later calls return that same
    // object.
    return presenterProvider.get();
  }

  @Override
  public void inject(AllTagsViewController view) {
    membersInjector.injectMembers(view);
  }

  public static final class Builder {
    private AllTagsModule allTagsModule;

    private UserComponent userComponent;

    private Builder() {}

    public AllTagsComponent build() {
      // Unlike the templates builder, a missing AllTagsModule is not replaced by a default; both
      // inputs must be set explicitly.
      if (allTagsModule == null) {
        throw new IllegalStateException(AllTagsModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllTagsComponent(this);
    }

    public Builder allTagsModule(AllTagsModule allTagsModule) {
      this.allTagsModule = Preconditions.checkNotNull(allTagsModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // The argument is only null-checked and never stored, so calling this has no effect on the
      // built component.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Each nested provider holds the UserComponent, forwards one accessor on every get(), and turns
   * a null result into a NullPointerException.
   */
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

  /**
   * The relay is requested from the user component whenever this provider is read, such as during
   * each injection.
   */
  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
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

  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      // No caching happens here, so repeated get() calls repeat the userComponent.realm() call.
      return Preconditions.checkNotNull(
          userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TagRepositoryProvider implements Provider<TagRepository> {
    private final UserComponent userComponent;

    TagRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public TagRepository get() {
      // The coordinator factory reads this only once, because DoubleCheck caches the coordinator
      // it feeds.
      return Preconditions.checkNotNull(
          userComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
