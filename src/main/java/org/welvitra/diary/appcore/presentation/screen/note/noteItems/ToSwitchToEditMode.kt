/*
 * Singleton Result with no payload, so every use shares one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import org.welvitra.diary.appcore.architecture.Result

object ToSwitchToEditMode: Result()
