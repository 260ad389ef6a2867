/*
 * Stateless singleton Result, so every use shares one instance and always compares equal.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.component.architecture.Result

object ToStartComposing: Result()
