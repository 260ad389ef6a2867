/*
 * Result singleton with no payload; it has one shared instance, so identity checks match it.
 */
package org.welvitra.diary.feature.feedback

import org.welvitra.diary.base.architecture.Result

object ToRequestForFeedback : Result()
