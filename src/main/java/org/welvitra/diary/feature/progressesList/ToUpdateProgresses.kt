/*
 * Result whose list replaces the view state's progresses and sets their updated flag.
 */
package org.welvitra.diary.feature.progressesList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Progress

class ToUpdateProgresses(val progresses: List<Progress>): Result()
