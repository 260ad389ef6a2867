/*
 * Open base type for this screen's results, with no members of its own.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.base.architecture.Result

open class EntriesCollectionResult: Result()
