/*
 * Dagger component interface for the map view that combines ActivityScope bindings from
 * MapViewModule with a UserScopeInjector dependency, and has one method that injects a
 * MapViewViewController.
 */
package org.welvitra.diary.dagger2;

import dagger.Component;

import org.welvitra.diary.dagger2.scope.ActivityScope;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.screen.place.mapView.MapViewViewController;

@ActivityScope
@Component(modules = MapViewModule.class, dependencies = UserScopeInjector.class)
public interface MapViewComponent {
    void inject(MapViewViewController viewController);
}
