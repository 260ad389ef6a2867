package org.welvitra.diary.screen.main

/**
 * Payload-free `MainEvent` class; instances are separate objects, not one singleton.
 */
class SyncingEvent: MainEvent()
