/*
 * Result with no data; as a plain class, separate instances compare unequal by identity.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.component.architecture.Result

class ToTakePhoto: Result()
