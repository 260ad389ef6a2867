/*
 * Payload-free Result singleton; every reference points to the same instance.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import org.welvitra.diary.appcore.architecture.Result

object ToShowRatingRequest : Result()
