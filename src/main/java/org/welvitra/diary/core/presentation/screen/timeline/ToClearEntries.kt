/*
 * A Result subclass with no fields, so it carries only its type.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.component.architecture.Result

class ToClearEntries : Result()
