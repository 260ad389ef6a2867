/*
 * Singleton Result, not a SettingsEvent, requesting a wait for sync to finish.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

import org.welvitra.diary.appcore.architecture.Result

object RequestWaitForSyncToFinish : Result()
