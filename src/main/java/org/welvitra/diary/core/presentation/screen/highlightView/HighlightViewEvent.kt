/*
 * Sealed root of highlight-view events; Kotlin requires every direct subtype in this package and
 * module.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import org.welvitra.diary.core.component.architecture.Event

sealed class HighlightViewEvent: Event()
