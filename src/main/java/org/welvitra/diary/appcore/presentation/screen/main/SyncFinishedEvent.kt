/*
 * Main-screen event carrying a SyncDetail, and as a plain class it compares by identity.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.business.operation.SyncDetail

class SyncFinishedEvent(val syncDetail: SyncDetail) : MainEvent()
