/*
 * Template event with no state; its single object instance can be matched by identity.
 */
package org.welvitra.diary.core.presentation.screen.template

object NewEntryEvent : TemplateEvent()
