package org.welvitra.diary.screen.main

/**
 * Payload-free `MainEvent` declared as a class, so each instance is distinct.
 */
class SyncFinishedEvent: MainEvent()
