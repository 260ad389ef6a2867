/*
 * A Result, unlike the TimelineEvent classes, that holds one selected Entry.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Entry

/**
 * This is a plain class, not a data class, so two instances are equal only if they are the same
 * object.
 */
class StartMultipleChoiceMode(val selectedEntry: Entry) : Result()
