/*
 * Stateless About event; AboutStringsHelper maps "NothingEvent" to it.
 */
package org.welvitra.diary.appcore.presentation.screen.about

object NothingEvent : AboutEvent()
