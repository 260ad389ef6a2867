/*
 * Stateless Result singleton with no data; its type alone is the signal.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.component.architecture.Result

object ToRemovePlace: Result()
