/*
 * Main-screen event with no fields, created as a new instance each time.
 */
package org.welvitra.diary.appcore.presentation.screen.main

class SyncingEvent : MainEvent()
