/*
 * Main-screen event that holds a title taken from the "title" UI parameter.
 */
package org.welvitra.diary.appcore.presentation.screen.main

data class NewActivityEvent(val title: String): MainEvent()
