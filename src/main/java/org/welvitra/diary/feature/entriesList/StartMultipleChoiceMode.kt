/*
 * Result that starts multiple choice mode with one entry already selected.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Entry

class StartMultipleChoiceMode(val selectedEntry: Entry) : Result()
