/*
 * Declares the screen-scoped Dagger component whose graph combines the provision methods of a
 * parent UserScopeInjector with AddToTimelineModule, exposed as an Injector over
 * AddToTimelineViewController and EntryCoordinator.
 */
package app.ixbetro.ixbetro.screen.addToTimeline

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator

@ScreenScope
@Component(dependencies = [UserScopeInjector::class], modules = [AddToTimelineModule::class])
interface AddToTimelineInjector : Injector<AddToTimelineViewController, EntryCoordinator>
