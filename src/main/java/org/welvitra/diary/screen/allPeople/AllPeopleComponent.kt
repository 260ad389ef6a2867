/*
 * Declares the activity-scoped Dagger component for the all-people screen, combining its own
 * module with the activity-scope and people-list modules and drawing the remaining bindings from
 * the user component.
 */
package org.welvitra.diary.screen.allPeople

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.PeopleListModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(
	modules = [
		AllPeopleModule::class,
		ActivityScopeModule::class,
		PeopleListModule::class
	],
	dependencies = [UserComponent::class]
)
interface AllPeopleComponent: org.welvitra.diary.base.architecture.Component<AllPeopleViewController, AllPeopleCoordinator>
