/*
 * Declares a screen-scoped Dagger component for label editing that combines bindings exposed by
 * UserScopeInjector with those from EditLabelsModule, typed through Injector for
 * EditLabelsViewController.
 */
package app.ixbetro.ixbetro.screen.editLabels

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsCoordinator

@ScreenScope
@Component(dependencies = [UserScopeInjector::class], modules = [EditLabelsModule::class])
interface EditLabelsInjector: Injector<EditLabelsViewController, EditLabelsCoordinator>
