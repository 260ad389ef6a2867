/*
 * A Result with no payload; as an object, every use shares one instance.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.architecture.Result

object ToClear: Result()
