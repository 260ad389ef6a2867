/*
 * Converts LabelSuggestions into RDLabelSuggestions by mapping each of the five groups through
 * toRDUIDetailItem; element order is kept, and an empty group stays empty.
 */
@file:JvmName("RDLabelSuggestionsKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.LabelSuggestions

fun LabelSuggestions.toRD(): RDLabelSuggestions {
    // The groups are passed by position, so their order must match the RDLabelSuggestions
    // constructor.
    return RDLabelSuggestions(
            categories.map { it.toRDUIDetailItem() },
            progresses.map { it.toRDUIDetailItem() },
            activities.map { it.toRDUIDetailItem() },
            people.map { it.toRDUIDetailItem() },
            tags.map { it.toRDUIDetailItem() }
    )
}
