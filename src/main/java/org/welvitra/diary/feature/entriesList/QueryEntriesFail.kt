/*
 * Error result wrapping the Throwable of a failed entries query.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.ErrorResult

class QueryEntriesFail(error: Throwable) : ErrorResult(error)
