/*
 * Open base type for account settings screen events, subclassed per event.
 */
package org.welvitra.diary.screen.settings.account

import org.welvitra.diary.appcore.architecture.Event

open class AccountSettingsEvent : Event()
