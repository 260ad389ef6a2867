/*
 * Holds the caught exception and builds the onDestroy log text only when the message is invoked.
 */
package org.welvitra.diary.screen.note

internal class DestroyErrorLogMessage(
        private val exception: UninitializedPropertyAccessException): () -> String {

    override fun invoke(): String = buildMessage()

    fun buildMessage(): String = "onDestroy, UninitializedPropertyAccessException: ${exception}"
}
