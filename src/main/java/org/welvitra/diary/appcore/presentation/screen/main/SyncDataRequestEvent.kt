/*
 * Main-screen event with no data, with one instance reused on every dispatch.
 */
package org.welvitra.diary.appcore.presentation.screen.main

object SyncDataRequestEvent : MainEvent()
