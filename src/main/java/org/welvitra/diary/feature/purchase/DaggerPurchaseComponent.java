/*
 * Builds the purchase screen's dependency graph, with a memoized view state and coordinator per
 * component. The coordinator gets the view state plus Realm, schedulers and the subscription
 * handler from the user component. The view controller is injected with that coordinator, the view
 * state and the app event relay. Only the UserComponent is required; a missing PurchaseModule is
 * replaced with a default one at build time.
 */
package org.welvitra.diary.feature.purchase;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.android.purchase.SubscriptionHandler;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserComponent;

public final class DaggerPurchaseComponent implements PurchaseComponent {
  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<SubscriptionHandler> subscriptionHandlerProvider;

  private Provider<PurchaseViewState> viewState;

  private Provider<PurchaseCoordinator> coordinator;

  private MembersInjector<PurchaseViewController> viewControllerMembersInjector;

  /**
   * Resolved from the user component on each get(); only the view controller injector uses it, not
   * the coordinator.
   */
  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private DaggerPurchaseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The three providers the coordinator needs are set up before its factory is created, since
    // their current field values are passed into it.
    this.realmProvider = new RealmProvider(builder.userComponent);

    this.schedulersProvider = new SchedulersProvider(builder.userComponent);

    this.subscriptionHandlerProvider = new SubscriptionHandlerProvider(builder.userComponent);

    this.viewState =
        DoubleCheck.provider(PurchaseModule_ViewStateFactory.create(builder.purchaseModule));

    // DoubleCheck gives one coordinator per component, shared by getPresenter and inject.
    this.coordinator =
        DoubleCheck.provider(
            PurchaseModule_CoordinatorFactory.create(
                builder.purchaseModule,
                viewState,
                realmProvider,
                schedulersProvider,
                subscriptionHandlerProvider));

    // Must be assigned before the injector below, which captures this field's value.
    this.appEventRelayProvider = new AppEventRelayProvider(builder.userComponent);

    // Injects the memoized coordinator and view state plus the relay provider into the view
    // controller.
    this.viewControllerMembersInjector =
        PurchaseViewController_MembersInjector.create(coordinator, viewState, appEventRelayProvider);
  }

  @Override
  public PurchaseCoordinator getPresenter() {
    return coordinator.get();
  }

  @Override
  public void inject(PurchaseViewController view) {
    viewControllerMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private PurchaseModule purchaseModule;

    private UserComponent userComponent;

    private Builder() {}

    public PurchaseComponent build() {
      // Unlike the user component, the module is optional: without it a new PurchaseModule is
      // used.
      if (purchaseModule == null) {
        this.purchaseModule = new PurchaseModule();
      }
      if (userComponent == null) {
        // A missing user component is fatal because every external dependency here comes from it.
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPurchaseComponent(this);
    }

    public Builder purchaseModule(PurchaseModule purchaseModule) {
      this.purchaseModule = Preconditions.checkNotNull(purchaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Null is still rejected even though the module is ignored.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Each provider below forwards one UserComponent method and turns a null result into a
   * NullPointerException.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserComponent userComponent;

    SchedulersProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Schedulers get() {
      return Preconditions.checkNotNull(userComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SubscriptionHandlerProvider implements Provider<SubscriptionHandler> {
    private final UserComponent userComponent;

    SubscriptionHandlerProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SubscriptionHandler get() {
      return Preconditions.checkNotNull(userComponent.subscriptionHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventRelayProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      // The relay comes from the user component's appEvent(), so sharing it with other screens
      // depends on what that method returns.
      return Preconditions.checkNotNull(userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
