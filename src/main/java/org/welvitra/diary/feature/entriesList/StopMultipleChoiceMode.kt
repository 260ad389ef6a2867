/*
 * Result without fields whose type alone signals that multiple choice mode stops.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Result

class StopMultipleChoiceMode : Result()
