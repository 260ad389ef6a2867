/*
 * Declares the Dagger component for the color picker screen, built on a user-scope component with
 * ColorPickerModule's bindings.
 */
package app.ixbetro.ixbetro.screen.colorPicker

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerCoordinator

/**
 * ScreenScope must match the scope on ColorPickerModule's provider methods, because Dagger rejects
 * scoped bindings that the component does not declare.
 */
@ScreenScope
@Component(
    dependencies = [UserScopeInjector::class],
    modules = [ColorPickerModule::class]
)
interface ColorPickerInjector : Injector<ColorPickerViewController, ColorPickerCoordinator>
