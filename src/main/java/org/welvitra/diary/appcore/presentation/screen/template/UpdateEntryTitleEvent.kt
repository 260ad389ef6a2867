/*
 * Template event that carries a replacement entry title as a plain string.
 */
package org.welvitra.diary.appcore.presentation.screen.template

data class UpdateEntryTitleEvent(val entryTitle: String): TemplateEvent()
