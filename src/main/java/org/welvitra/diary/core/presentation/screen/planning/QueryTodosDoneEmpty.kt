/*
 * A payload-free singleton Result; being an object, it is compared by identity.
 */
package org.welvitra.diary.core.presentation.screen.planning

import org.welvitra.diary.core.component.architecture.Result

object QueryTodosDoneEmpty: Result()
