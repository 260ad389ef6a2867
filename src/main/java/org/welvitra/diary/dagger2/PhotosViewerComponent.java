/*
 * Activity-scoped component that injects a PhotosViewerView by combining bindings from
 * PhotosViewerModule with those that UserScopeInjector exposes.
 */
package org.welvitra.diary.dagger2;

import dagger.Component;

import org.welvitra.diary.dagger2.scope.ActivityScope;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.screen.photosViewer.PhotosViewerView;

@Component (dependencies = UserScopeInjector.class, modules = PhotosViewerModule.class)
@ActivityScope
public interface PhotosViewerComponent {
    void inject (PhotosViewerView view);
}
