/*
 * Sealed root of account-settings events; subclasses share its package and module.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import org.welvitra.diary.core.component.architecture.Event

sealed class AccountSettingsEvent : Event()
