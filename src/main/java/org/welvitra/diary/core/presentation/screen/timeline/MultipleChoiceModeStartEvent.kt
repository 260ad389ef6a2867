/*
 * Timeline event holding one start entry string; a plain class with identity equality.
 */
package org.welvitra.diary.core.presentation.screen.timeline

class MultipleChoiceModeStartEvent(val startEntry: String) : TimelineEvent()
