/*
 * Declares the Dagger component for the template-picking screen. It combines PickTemplateModule
 * with TemplatesListModule and takes user-level objects from the UserScopeInjector it depends on.
 */
package app.ixbetro.ixbetro.screen.pickTemplate

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.TemplatesListModule
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateCoordinator

@ScreenScope
@Component(
        modules = [
            PickTemplateModule::class,
            TemplatesListModule::class
        ],
        dependencies = [
            UserScopeInjector::class
        ]
)
interface PickTemplateInjector: Injector<PickTemplateViewController, PickTemplateCoordinator>
