/*
 * Two states a front-page button can show: close or done.
 */
package org.welvitra.diary.appcore.presentation.screen.frontPage

enum class ButtonState {CLOSE, DONE}
