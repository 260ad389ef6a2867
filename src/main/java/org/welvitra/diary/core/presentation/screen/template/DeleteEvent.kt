/*
 * Template event with no data; because it is an object, every dispatch shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.template

object DeleteEvent : TemplateEvent()
