/*
 * Dagger component for the template screen, built only from TemplateModule under ScreenScope and
 * drawing user-level bindings from a UserScopeInjector dependency.
 */
package app.ixbetro.ixbetro.screen.template

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.template.TemplateCoordinator

@ScreenScope
@Component(modules = [(TemplateModule::class)], dependencies = [UserScopeInjector::class])
interface TemplateInjector: Injector<TemplateViewController, TemplateCoordinator>
