/*
 * Result object without fields, so one shared instance serves every use.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import org.welvitra.diary.appcore.architecture.Result

object ToShowStoreReviewRequest : Result()
