/*
 * Result class with no state; each instance carries only its type.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.component.architecture.Result

class SetDateSuccess: Result()
