/*
 * Creates a PurchaseCoordinator by asking each of four dependency providers for a value and
 * passing them to PurchaseModule.coordinator. The factory itself caches nothing: every get() calls
 * the module again. Single-instance behavior comes only from a caching wrapper, such as the
 * DoubleCheck that DaggerPurchaseInjector puts around it.
 */
package org.welvitra.diary.feature.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseCoordinator;
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseViewState;

public final class PurchaseModule_CoordinatorFactory
    implements Factory<PurchaseCoordinator> {
  private final PurchaseModule module;

  private final Provider<PurchaseViewState> viewStateProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SubscriptionHandler> subscriptionHandlerProvider;

  /**
   * Supplies the UserDAO that is passed as the last argument of module.coordinator.
   */
  private final Provider<UserDAO> userDAOAndUserDAOProvider;

  public PurchaseModule_CoordinatorFactory(
      PurchaseModule module,
      Provider<PurchaseViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<SubscriptionHandler> subscriptionHandlerProvider,
      Provider<UserDAO> userDAOAndUserDAOProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, in get().
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert subscriptionHandlerProvider != null;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
    assert userDAOAndUserDAOProvider != null;
    this.userDAOAndUserDAOProvider = userDAOAndUserDAOProvider;
  }

  @Override
  public PurchaseCoordinator get() {
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(),
            schedulersProvider.get(),
            subscriptionHandlerProvider.get(),
            userDAOAndUserDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by DaggerPurchaseInjector.initialize; it does the same as the
   * constructor.
   */
  public static Factory<PurchaseCoordinator> create(
      PurchaseModule module,
      Provider<PurchaseViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<SubscriptionHandler> subscriptionHandlerProvider,
      Provider<UserDAO> userDAOAndUserDAOProvider) {
    return new PurchaseModule_CoordinatorFactory(
        module,
        viewStateProvider,
        schedulersProvider,
        subscriptionHandlerProvider,
        userDAOAndUserDAOProvider);
  }
}
