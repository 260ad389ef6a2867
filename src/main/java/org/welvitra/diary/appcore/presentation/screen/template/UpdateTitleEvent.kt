/*
 * Template event that carries a replacement template title as a plain string.
 */
package org.welvitra.diary.appcore.presentation.screen.template

data class UpdateTitleEvent(val title: String): TemplateEvent()
