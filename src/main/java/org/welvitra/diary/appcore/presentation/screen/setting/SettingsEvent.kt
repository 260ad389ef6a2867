/*
 * Open base for the settings events above; SettingsCoordinator is typed on it.
 */
package org.welvitra.diary.appcore.presentation.screen.setting

import org.welvitra.diary.appcore.architecture.Event

open class SettingsEvent: Event()
