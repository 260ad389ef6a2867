/*
 * Enumerates the two button states, CLOSE and DONE, for the front page.
 */
package org.welvitra.diary.screen.frontPage

enum class ButtonState {
    CLOSE, DONE
}
