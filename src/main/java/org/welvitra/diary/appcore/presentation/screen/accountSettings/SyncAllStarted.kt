/*
 * Payload-free result reporting that a sync-all run has begun.
 */
package org.welvitra.diary.appcore.presentation.screen.accountSettings

import org.welvitra.diary.appcore.architecture.Result

object SyncAllStarted: Result()
