/*
 * Binds InjectorHolder's type parameters to the settings coordinator and SettingsInjector; it adds
 * no members.
 */
package org.welvitra.diary.screen.settings

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsCoordinator

class SettingsInjectorHolder : InjectorHolder<SettingsCoordinator, SettingsInjector>()
