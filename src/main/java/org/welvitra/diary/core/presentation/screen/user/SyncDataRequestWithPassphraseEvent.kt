/*
 * User event requesting data sync, carrying the passphrase the user entered.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class SyncDataRequestWithPassphraseEvent(
    val userProvidedPassphrase: String
) : UserEvent()
