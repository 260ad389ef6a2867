/*
 * Result type that wraps a single Progress which has been fetched.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Progress

class GetProgressSuccess(val progress: Progress) : Result()
