/*
 * Main-screen event declared as a class, so every instance is a distinct object.
 */
package org.welvitra.diary.appcore.presentation.screen.main

class CheckSyncInfoEvent: MainEvent()
