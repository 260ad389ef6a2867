/*
 * Template event that carries a title string, the same single field that ToUpdateTitle holds.
 */
package org.welvitra.diary.core.presentation.screen.template

data class UpdateTitleEvent(val title: String) : TemplateEvent()
