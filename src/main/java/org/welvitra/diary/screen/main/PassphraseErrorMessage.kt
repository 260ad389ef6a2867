/*
 * Holds the exception from fetching the passphrase and setting up encryption, and forms the error
 * text only on invocation.
 */
package org.welvitra.diary.screen.main

internal class PassphraseErrorMessage(private val exception: Exception): () -> String {
  override fun invoke(): String {
    return buildErrorMessage()
  }

  fun buildErrorMessage(): String {
    return "MainViewController getPassphraseAndSetupEncryption: exception $exception"
  }
}
