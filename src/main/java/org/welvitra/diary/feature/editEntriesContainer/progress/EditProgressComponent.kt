/*
 * Dagger component for the edit-progress screen, scoped to ActivityScope, built from
 * EditProgressModule and ActivityScopeModule with dependencies from UserComponent, and typed by
 * EditProgressViewController and EditProgressCoordinator.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@Component(modules = [(EditProgressModule::class), (ActivityScopeModule::class)], dependencies = [(UserComponent::class)])
@ActivityScope
interface EditProgressComponent: org.welvitra.diary.base.architecture.Component<EditProgressViewController, EditProgressCoordinator>
