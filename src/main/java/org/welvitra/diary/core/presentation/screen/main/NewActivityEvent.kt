/*
 * MainEvent carrying a title; as a data class, events with equal titles compare equal.
 */
package org.welvitra.diary.core.presentation.screen.main

data class NewActivityEvent(val title: String) : MainEvent()
