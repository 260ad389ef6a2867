/*
 * Open base Result that entries-collection results can subclass.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import org.welvitra.diary.appcore.architecture.Result

open class EntriesCollectionResult : Result()
