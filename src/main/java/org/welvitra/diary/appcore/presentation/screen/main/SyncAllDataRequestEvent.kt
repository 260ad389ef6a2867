/*
 * Main-screen event with no data, backed by one shared singleton instance.
 */
package org.welvitra.diary.appcore.presentation.screen.main

object SyncAllDataRequestEvent : MainEvent()
