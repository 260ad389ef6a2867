/*
 * Declares the Dagger component for the person-editing screen, combining EditPersonModule with the
 * UserScopeInjector dependency.
 */
package app.ixbetro.ixbetro.screen.editPerson

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonCoordinator

/**
 * Using ScreenScope here lets the module's ScreenScope providers keep one instance per component.
 */
@ScreenScope
@Component(dependencies = [(UserScopeInjector::class)], modules = [(EditPersonModule::class)])
interface EditPersonInjector: Injector<EditPersonViewController, EditPersonCoordinator>
