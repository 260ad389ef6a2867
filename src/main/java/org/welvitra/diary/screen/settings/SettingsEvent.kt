/*
 * Open base type for all settings screen events, extending the shared Event.
 */
package org.welvitra.diary.screen.settings

import org.welvitra.diary.base.architecture.Event

open class SettingsEvent: Event()
