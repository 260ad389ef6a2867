/*
 * Result without fields whose type alone signals that entries get cleared.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Result

class ToClearEntries : Result()
