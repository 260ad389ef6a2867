/*
 * Dagger component that injects a MapViewViewController with a map presenter and a
 * LocationProvider. initialize() builds the model provider first and feeds it into the presenter
 * factory. It wraps the model, presenter and location provider in DoubleCheck, so each is created
 * once per component. Builder.build() requires both a MapViewModule and a UserScopeInjector before
 * it constructs the component.
 */
package org.welvitra.diary.dagger2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.screen.place.LocationProvider;
import org.welvitra.diary.screen.place.mapView.MapViewModel;
import org.welvitra.diary.screen.place.mapView.MapViewPresenter;
import org.welvitra.diary.screen.place.mapView.MapViewViewController;
import org.welvitra.diary.screen.place.mapView.MapViewViewController_MembersInjector;

public final class DaggerMapViewComponent implements MapViewComponent {
  private Provider<MapViewModel> modelProvider;

  private Provider<MapViewPresenter> presenterProvider;

  private Provider<LocationProvider> locationProvider;

  private MembersInjector<MapViewViewController> mapViewViewControllerMembersInjector;

  private DaggerMapViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The model provider is assigned first because the presenter factory below receives it.
    this.modelProvider =
        DoubleCheck.provider(MapViewModule_ModelFactory.create(builder.mapViewModule));
    this.presenterProvider =
        DoubleCheck.provider(
            MapViewModule_PresenterFactory.create(builder.mapViewModule, modelProvider));
    this.locationProvider =
        DoubleCheck.provider(MapViewModule_LocationProviderFactory.create(builder.mapViewModule));
    // The view controller receives only the presenter and location providers; within this
    // component the model is used only to build the presenter.
    this.mapViewViewControllerMembersInjector =
        MapViewViewController_MembersInjector.create(presenterProvider, locationProvider);
  }

  @Override
  public void inject(MapViewViewController mapViewViewController) {
    mapViewViewControllerMembersInjector.injectMembers(mapViewViewController);
  }

  public static final class Builder {
    private MapViewModule mapViewModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public MapViewComponent build() {
      // Each setter rejects null immediately, so these checks catch only setters that were never
      // called.
      if (mapViewModule == null) {
        throw new IllegalStateException(MapViewModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapViewComponent(this);
    }

    public Builder mapViewModule(MapViewModule mapViewModule) {
      this.mapViewModule = Preconditions.checkNotNull(mapViewModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }
}
