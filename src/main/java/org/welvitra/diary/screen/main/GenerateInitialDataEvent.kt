/*
 * Singleton event the coordinator fires when sync reports that the data is empty.
 */
package org.welvitra.diary.screen.main

object GenerateInitialDataEvent : MainEvent()
