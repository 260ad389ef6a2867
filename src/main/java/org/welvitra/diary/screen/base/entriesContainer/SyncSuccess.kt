/*
 * Singleton result that marks a successful sync and carries no data.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.base.architecture.Result

object SyncSuccess: Result()
