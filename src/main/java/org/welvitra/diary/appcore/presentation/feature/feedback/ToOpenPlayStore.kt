/*
 * Payload-free Result singleton; identity and equality coincide for its one instance.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import org.welvitra.diary.appcore.architecture.Result

object ToOpenPlayStore : Result()
