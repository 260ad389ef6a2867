/*
 * Dagger component for this screen at activity scope; bindings not provided by
 * PhotosSyncDetailModule must come from UserComponent or constructor injection.
 */
package org.welvitra.diary.screen.photosSyncDetail

import dagger.Component
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(dependencies = [(UserComponent::class)], modules = [(PhotosSyncDetailModule::class)])
interface PhotosSyncDetailComponent : org.welvitra.diary.base.architecture.Component<PhotosSyncDetailViewController, PhotosSyncDetailCoordinator> {
}
