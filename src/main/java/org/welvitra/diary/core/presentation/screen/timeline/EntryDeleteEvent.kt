/*
 * Timeline event holding one entry string; a plain class, so instances compare by identity.
 */
package org.welvitra.diary.core.presentation.screen.timeline

class EntryDeleteEvent(val entry: String) : TimelineEvent()
