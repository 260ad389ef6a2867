/*
 * Wires the item picker screen's objects: a module supplies the view state and the presenter,
 * while the realm and schedulers come from a parent user component. The builder checks that both
 * dependencies are set. Then initialize builds providers in dependency order, caching the view
 * state and presenter so that getPresenter and inject share one instance of each per component.
 * Injection hands that presenter and view state to a view controller through its base dialog
 * fragment fields.
 */
package org.welvitra.diary.screen.itemPicker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserComponent;

public final class DaggerItemPickerComponent implements ItemPickerComponent {
  private Provider<ItemPickerViewState> viewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<ItemPickerCoordinator> presenterProvider;

  private MembersInjector<ItemPickerViewController> membersInjector;

  private DaggerItemPickerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first view state, and this one provider feeds both the presenter and
    // the members injector, so both get the same object. It must be built before those two,
    // because they capture it.
    this.viewStateProvider = DoubleCheck.provider(ItemPickerModule_ViewStateFactory.create(builder.module));

    // Not cached: each get asks the user component for its realm again. The presenter is cached,
    // though, so it asks only once.
    this.realmProvider = new RealmProvider(builder.userComponent);

    this.schedulersProvider = new SchedulersProvider(builder.userComponent);

    this.presenterProvider =
        DoubleCheck.provider(
            ItemPickerModule_Presenter$app_normalReleaseFactory.create(
                builder.module, viewStateProvider, realmProvider, schedulersProvider));

    this.membersInjector =
        ItemPickerViewController_MembersInjector.create(presenterProvider, viewStateProvider);
  }

  @Override
  public ItemPickerCoordinator getPresenter() {
    return presenterProvider.get();
  }

  @Override
  public void inject(ItemPickerViewController view) {
    membersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ItemPickerModule module;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Both the module and the user component are required, and building without either throws
     * IllegalStateException naming the missing type. The activity scope module is optional.
     */
    public ItemPickerComponent build() {
      if (module == null) {
        throw new IllegalStateException(ItemPickerModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerItemPickerComponent(this);
    }

    public Builder itemPickerModule(ItemPickerModule itemPickerModule) {
      this.module = Preconditions.checkNotNull(itemPickerModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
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

  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      return getRealm();
    }

    public Realm getRealm() {
      // A null realm from the user component fails here with NullPointerException instead of being
      // passed into the presenter.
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
      return getSchedulers();
    }

    public Schedulers getSchedulers() {
      return Preconditions.checkNotNull(
          userComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
