/*
 * Holder type pairing the settings coordinator with its settings Dagger component.
 */
package org.welvitra.diary.screen.settings

import org.welvitra.diary.base.architecture.ComponentHolder

class SettingsComponentHolder : ComponentHolder<SettingsCoordinator, SettingsComponent>()
