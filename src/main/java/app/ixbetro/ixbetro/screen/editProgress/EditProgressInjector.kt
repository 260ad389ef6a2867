/*
 * Declares the Dagger component for the progress-editing screen, combining EditProgressModule with
 * the UserScopeInjector dependency under ScreenScope.
 */
package app.ixbetro.ixbetro.screen.editProgress

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressCoordinator

/**
 * Scoped bindings live as long as one instance of this component, so each screen build gets fresh
 * ones.
 */
@ScreenScope
@Component(dependencies = [(UserScopeInjector::class)], modules = [(EditProgressModule::class)])
interface EditProgressInjector: Injector<EditProgressViewController, EditProgressCoordinator>
