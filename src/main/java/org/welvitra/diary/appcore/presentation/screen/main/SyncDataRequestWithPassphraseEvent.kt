/*
 * Main-screen event that holds the passphrase taken from the "userProvidedPassphrase" UI
 * parameter.
 */
package org.welvitra.diary.appcore.presentation.screen.main

data class SyncDataRequestWithPassphraseEvent(val userProvidedPassphrase: String): MainEvent()
