/*
 * Singleton Result; the composer maps it to the newEntryDone state transition.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result

object NotifyNewEntryDone: Result()
