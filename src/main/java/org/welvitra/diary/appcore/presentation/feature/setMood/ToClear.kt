/*
 * Singleton Result with no payload; every use shares one instance.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.architecture.Result

object ToClear: Result()
