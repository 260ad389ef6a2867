/*
 * Converts an `IntroViewState.ItemSuggestion` into an `RDItemSuggestion` by passing its id, title
 * and selected values through unchanged. `JvmName` sets the Java-side class name.
 */
@file:JvmName("RDItemSuggestionKt")

package presentation.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.intro.IntroViewState

fun IntroViewState.ItemSuggestion.toRD() = RDItemSuggestion(id, title, selected)
