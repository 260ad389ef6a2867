/*
 * Assembles the objects behind the progress cards screen and hands them to a
 * ProgressCardsViewController. A Builder collects a ProgressCardsModule and a UserScopeInjector,
 * build refuses to continue unless both are set, and initialize wires the providers in dependency
 * order: view state, then the coordinator that consumes it, then the detail list controller and
 * the app event relay. The view state, coordinator and detail list controller are wrapped by
 * DoubleCheck, so getCoordinator and every inject call on one injector share a single instance of
 * each. The app event relay is fetched again from the user scope on every request.
 */
package org.welvitra.diary.screen.progressCards;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.entity.Progress;
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController;

public final class DaggerProgressCardsInjector implements ProgressCardsInjector {
  /**
   * The DoubleCheck-wrapped providers are what let the coordinator receive the same view state
   * object that inject later places on the controller.
   */
  private Provider<ProgressCardsViewState> viewStateProvider;
  private Provider<ProgressCardsCoordinator> coordinatorProvider;
  private Provider<DetailItemsListViewController<Progress>> detailItemsListViewControllerProvider;
  private Provider<PublishRelay<AppEvent>> appEventProvider;
  private MembersInjector<ProgressCardsViewController> progressCardsViewControllerMembersInjector;

  private DaggerProgressCardsInjector(Builder builder) {  
    // This assert is checked only when assertions are enabled; build has already rejected a
    // missing module or user scope before reaching here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Must be assigned before the coordinator factory is created on the next line, because that
    // factory stores this provider reference when it is built; if created earlier, it would hold
    // null.
    this.viewStateProvider = DoubleCheck.provider(ProgressCardsModule_ViewStateFactory.create(builder.progressCardsModule));
    this.coordinatorProvider = DoubleCheck.provider(ProgressCardsModule_CoordinatorFactory.create(builder.progressCardsModule, viewStateProvider));
    this.detailItemsListViewControllerProvider = DoubleCheck.provider(ProgressCardsModule_DetailItemsListViewControllerFactory.create(builder.progressCardsModule));
    // Not wrapped in DoubleCheck, so each get calls userScopeInjector.appEvent() again; whether
    // the same relay comes back depends on the user scope.
    this.appEventProvider = new AppEventProvider(builder.userScopeInjector);
    // Receives the same wrapped providers used above, so the coordinator set on the controller is
    // the one getCoordinator returns.
    this.progressCardsViewControllerMembersInjector = ProgressCardsViewController_MembersInjector.create(coordinatorProvider, viewStateProvider, detailItemsListViewControllerProvider, appEventProvider);
  }

  @Override
  public ProgressCardsCoordinator getCoordinator() {
    // The first call builds the coordinator, and the view state if it does not exist yet; later
    // calls return the cached coordinator.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(ProgressCardsViewController controller) {
    // A null controller raises NullPointerException from the members injector.
    progressCardsViewControllerMembersInjector.injectMembers(controller);
  }

  public static final class Builder {
    private ProgressCardsModule progressCardsModule;
    private UserScopeInjector userScopeInjector;

    private Builder() {
    }

    public ProgressCardsInjector build() {
      // Checks run in this order, so if both are missing only the module is reported.
      if (progressCardsModule == null) {
        throw new IllegalStateException(ProgressCardsModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerProgressCardsInjector(this);
    }

    public Builder progressCardsModule(ProgressCardsModule progressCardsModule) {
      // Preconditions.checkNotNull throws NullPointerException at once on null; calling this again
      // replaces the earlier module.
      this.progressCardsModule = Preconditions.checkNotNull(progressCardsModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // The argument is only null-checked and then dropped, so build never requires it.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Adapts UserScopeInjector.appEvent() to a Provider; it caches nothing and delegates on every
   * get.
   */
  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      // A null relay from the user scope becomes a NullPointerException carrying this message
      // rather than a null field on the controller.
      return Preconditions.checkNotNull(userScopeInjector.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
