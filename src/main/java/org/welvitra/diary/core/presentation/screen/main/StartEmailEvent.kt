/*
 * Main-screen event with no data, declared as a singleton object.
 */
package org.welvitra.diary.core.presentation.screen.main

object StartEmailEvent: MainEvent()
