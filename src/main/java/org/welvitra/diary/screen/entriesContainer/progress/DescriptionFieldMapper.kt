/*
 * Maps each description-field change event to a JustResult that wraps ToUpdateDescriptionField
 * with the same description text, for use as an RxJava map function.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import io.reactivex.functions.Function

import org.welvitra.diary.business.JustResult

internal object DescriptionFieldMapper : Function<DescriptionFieldChangedEvent, JustResult> {
    override fun apply(it: DescriptionFieldChangedEvent): JustResult {
        return it.mapToJustResult()
    }

    private fun DescriptionFieldChangedEvent.mapToJustResult(): JustResult {
        return JustResult(ToUpdateDescriptionField(description))
    }
}
