/*
 * Result carrying the single Entry that an action is chosen for.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Entry

class ToChooseActionOnSingleEntry(val entry: Entry) : Result()
