/*
 * Sealed root for account settings events, keeping when-expressions exhaustive.
 */
package org.welvitra.diary.appcore.presentation.screen.accountSettings

import org.welvitra.diary.appcore.architecture.Event

sealed class AccountSettingsEvent : Event()
