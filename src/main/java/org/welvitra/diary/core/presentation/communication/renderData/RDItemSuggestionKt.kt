/*
 * Copies an intro-screen item suggestion into render data, field by field.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.intro.IntroViewState

fun IntroViewState.ItemSuggestion.toRD() = RDItemSuggestion(id = id, title = title, selected = selected)
