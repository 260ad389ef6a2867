/*
 * Enum with exactly two values for a front-page button's state.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

enum class ButtonState {
    CLOSE, DONE
}
