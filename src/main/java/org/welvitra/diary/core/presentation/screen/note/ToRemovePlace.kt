/*
 * Singleton Result with no fields; every use shares this one instance.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.core.component.architecture.Result

object ToRemovePlace: Result()
