/*
 * Holds an injection failure and formats its error text only when invoked.
 */
package org.welvitra.diary.screen.main

internal class InjectErrorMessage(private val exception: UnsupportedOperationException) : () -> String {
  override fun invoke(): String {
    return buildErrorMessage()
  }

  fun buildErrorMessage() : String {
    // Embeds the exception's string form, so its type and message both appear.
    return "Main injectToActivity error: $exception"
  }

}
