/*
 * Payload-free singleton event; one shared instance serves every firing.
 */
package org.welvitra.diary.feature.setMood

object ClearEvent : SetMoodEvent()
