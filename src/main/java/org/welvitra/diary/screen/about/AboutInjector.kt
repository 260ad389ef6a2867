/*
 * Dagger component for the about screen at activity scope. It takes dependencies exposed by
 * UserScopeInjector plus the AboutModule and ActivityScopeModule bindings, and injects
 * AboutViewController.
 */
package org.welvitra.diary.screen.about

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = arrayOf(UserScopeInjector::class), modules = arrayOf(AboutModule::class, ActivityScopeModule::class))
interface AboutInjector : Injector<AboutViewController, AboutCoordinator> {

}
