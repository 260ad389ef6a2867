/*
 * Activity-scoped Dagger component for the note widget config screen, built on the user scope
 * injector together with the screen module and the activity module.
 */
package org.welvitra.diary.screen.widgets.note.config

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(
        dependencies = [UserScopeInjector::class],
        modules = [NoteWidgetConfigModule::class, ActivityScopeModule::class]
)
@ActivityScope
interface NoteWidgetConfigInjector : Injector<NoteWidgetConfigViewController, NoteWidgetConfigCoordinator>
