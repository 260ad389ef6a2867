/*
 * Copies an intro item suggestion's id, title and selected flag into an RDItemSuggestion.
 */
@file:JvmName("RDItemSuggestionKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.intro.IntroViewState

fun IntroViewState.ItemSuggestion.toRD(): RDItemSuggestion {
    return RDItemSuggestion(
        id, title, selected
    )
}
