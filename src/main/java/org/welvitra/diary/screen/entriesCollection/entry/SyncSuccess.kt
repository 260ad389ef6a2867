/*
 * Data-less result signalling that an entry sync finished.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result

class SyncSuccess : Result()
