/*
 * Stateless result that the event composer emits when a queried date is before today.
 */
package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import org.welvitra.diary.core.component.architecture.Result

object ToClear : Result()
