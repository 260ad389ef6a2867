/*
 * Result with no payload, declared as an object so one instance is shared.
 */
package org.welvitra.diary.feature.feedback

import org.welvitra.diary.base.architecture.Result

object ToShowRatingRequest : Result()
