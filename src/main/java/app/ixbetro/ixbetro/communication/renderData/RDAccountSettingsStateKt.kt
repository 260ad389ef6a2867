/*
 * Copies an AccountSettingsViewState field by field into RDAccountSettingsState; a null error
 * stays null.
 */
@file:JvmName("RDAccountSettingsStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsViewState

/**
 * The argument order must match the constructor, since swapping two Booleans still compiles.
 */
fun AccountSettingsViewState.toRD() = RDAccountSettingsState(setPasswordSuccess, setPasswordError, requestReauthenticate, password, email, uploadPhotoWifiOnly, notifySyncAllStarted, renderContent, finished, progressIndicatorShown, progressIndicatorVisibilityChanged, error?.toRD())
