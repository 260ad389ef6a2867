/*
 * Result holding a single Boolean flag and no other state.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.core.component.architecture.Result

class ToSetWithCheckboxes(val withCheckboxes: Boolean): Result()
