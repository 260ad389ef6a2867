/*
 * Swallows any Throwable, null included, so the error callback does nothing.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import io.reactivex.functions.Consumer

object ErrorIgnoringConsumer: Consumer<Throwable?> {
    override fun accept(t: Throwable?) = ignore(t)

    fun ignore(e: Throwable?) {}
}
