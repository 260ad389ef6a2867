/*
 * Set-mood event with no payload, so one shared singleton instance serves every use.
 */
package org.welvitra.diary.core.presentation.screen.setMood

object QueryFeelsEvent: SetMoodEvent()
