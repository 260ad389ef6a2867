/*
 * Payload-free MainEvent object; its single shared instance is matched by identity.
 */
package org.welvitra.diary.core.presentation.screen.main

object JustFinishedAnEntryEvent : MainEvent()
