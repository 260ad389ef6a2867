/*
 * Result singleton with no data, matched by identity like other object results.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import org.welvitra.diary.appcore.architecture.Result

object ToRequestForFeedback : Result()
