/*
 * A stateless singleton Result; all uses share this one instance.
 */
package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import org.welvitra.diary.appcore.architecture.Result

object ToClear : Result()
