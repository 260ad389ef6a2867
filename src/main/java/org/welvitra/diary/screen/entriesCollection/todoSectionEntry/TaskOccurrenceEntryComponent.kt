package org.welvitra.diary.screen.entriesCollection.todoSectionEntry

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

/**
 * Dagger component that can only be built with a UserComponent supplied, and its ActivityScope
 * bindings live as long as this component.
 */
@ActivityScope
@Component (
        dependencies = [UserComponent::class],
        modules = [TaskOccurrenceEntryModule::class,
            ActivityScopeModule::class]
)
interface TaskOccurrenceEntryComponent: org.welvitra.diary.base.architecture.Component<TodoSectionEntryViewController, TodoSectionEntryCoordinator>
