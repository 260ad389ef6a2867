/*
 * Builds the object graph for the purchase screen. A builder collects a PurchaseModule and a
 * UserScopeInjector, `initialize` wires the providers, and the injector then hands out the
 * coordinator or fills a PurchaseViewController. The schedulers, subscription handler, user DAO
 * and app event relay are read from the UserScopeInjector on each request, while the view state
 * and coordinator are cached per injector instance. The coordinator and the view controller
 * receive the same cached view-state provider, so both see one PurchaseViewState object.
 */
package org.welvitra.diary.feature.purchase;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseCoordinator;
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerPurchaseInjector implements PurchaseInjector {
  /**
   * Wrapped by DoubleCheck in initialize, so the first PurchaseViewState the module makes is
   * reused for every later request from this injector.
   */
  private Provider<PurchaseViewState> viewStateProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<SubscriptionHandler> subscriptionHandlerProvider;

  private Provider<UserDAO> userDAOProvider;

  private Provider<PurchaseCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private MembersInjector<PurchaseViewController> purchaseViewControllerMembersInjector;

  /**
   * Instances come only from Builder.build, which has already checked that userScopeInjector is
   * set; the assert runs only when JVM assertions are enabled.
   */
  private DaggerPurchaseInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. viewStateProvider and the user-scope providers are assigned before
   * coordinatorProvider, which captures them, and coordinatorProvider is assigned before the
   * members injector. Reordering would hand null providers to the factories.
   */
  private void initialize(final Builder builder) {

    this.viewStateProvider =
        DoubleCheck.provider(PurchaseModule_ViewStateFactory.create(builder.purchaseModule));
    // Not cached: each get() on this and the next two providers asks userScopeInjector again.
    this.schedulersProvider = new SchedulersProvider(builder.userScopeInjector);
    this.subscriptionHandlerProvider = new SubscriptionHandlerProvider(builder.userScopeInjector);
    this.userDAOProvider = new UserDaoProvider(builder.userScopeInjector);
    // DoubleCheck makes the coordinator a single instance per injector; the first get() builds it
    // from the view state, schedulers, subscription handler and user DAO.
    this.coordinatorProvider =
        DoubleCheck.provider(
            PurchaseModule_CoordinatorFactory.create(
                builder.purchaseModule,
                viewStateProvider,
                schedulersProvider,
                subscriptionHandlerProvider,
                userDAOProvider));
    this.appEventRelayProvider = new AppEventRelayProvider(builder.userScopeInjector);
    this.purchaseViewControllerMembersInjector =
        PurchaseViewController_MembersInjector.create(
            coordinatorProvider,
            viewStateProvider,
            appEventRelayProvider,
            subscriptionHandlerProvider);
  }

  @Override
  public PurchaseCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(PurchaseViewController viewController) {
    purchaseViewControllerMembersInjector.injectMembers(viewController);
  }

  public static final class Builder {
    private PurchaseModule purchaseModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * A missing PurchaseModule is replaced by a new default one, but a missing UserScopeInjector
     * fails with IllegalStateException; for example, builder().build() on its own throws.
     */
    public PurchaseInjector build() {
      if (purchaseModule == null) {
        this.purchaseModule = new PurchaseModule();
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerPurchaseInjector(this);
    }

    public Builder purchaseModule(PurchaseModule purchaseModule) {
      this.purchaseModule = Preconditions.checkNotNull(purchaseModule);
      return this;
    }

    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    /**
     * Required before build(); a null argument throws NullPointerException here rather than later.
     */
    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Reads schedulers from the user scope on every get(); a null result becomes a
   * NullPointerException with the given message instead of being passed on.
   */
  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserScopeInjector userScopeInjector;

    SchedulersProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Schedulers get() {
      return Preconditions.checkNotNull(
          userScopeInjector.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as SchedulersProvider, for the subscription handler, which goes to both the
   * coordinator and the view controller.
   */
  private static class SubscriptionHandlerProvider implements Provider<SubscriptionHandler> {
    private final UserScopeInjector userScopeInjector;

    SubscriptionHandlerProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public SubscriptionHandler get() {
      return Preconditions.checkNotNull(
          userScopeInjector.subscriptionHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserDaoProvider implements Provider<UserDAO> {
    private final UserScopeInjector userScopeInjector;

    UserDaoProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public UserDAO get() {
      return Preconditions.checkNotNull(
          userScopeInjector.userDAO(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern again, for the app event relay, which only the view controller receives.
   */
  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventRelayProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userScopeInjector.appEvent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
