/*
 * Field-free singleton Result; all references point to the same instance.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.architecture.Result

object ToSwitchToEditMode: Result()
