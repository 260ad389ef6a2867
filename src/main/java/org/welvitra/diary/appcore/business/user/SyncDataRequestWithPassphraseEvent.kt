/*
 * UserEvent carrying a passphrase string; data-class equality and toString both use it.
 */
package org.welvitra.diary.appcore.business.user

data class SyncDataRequestWithPassphraseEvent(val userProvidedPassphrase: String) : UserEvent()
