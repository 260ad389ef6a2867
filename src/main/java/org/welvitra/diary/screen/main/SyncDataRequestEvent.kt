package org.welvitra.diary.screen.main

/**
 * Payload-free `MainEvent` singleton, so every use shares one instance.
 */
object SyncDataRequestEvent : MainEvent()
