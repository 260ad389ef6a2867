/*
 * Payload-free singleton event, fired last during the coordinator's initialization.
 */
package org.welvitra.diary.feature.setMood

object CheckAndGenerateDefaultIfNeededEvent : SetMoodEvent()
