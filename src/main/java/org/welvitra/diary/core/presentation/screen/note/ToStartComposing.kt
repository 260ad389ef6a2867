/*
 * Stateless singleton Result; all references point to one instance.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.core.component.architecture.Result

object ToStartComposing: Result()
