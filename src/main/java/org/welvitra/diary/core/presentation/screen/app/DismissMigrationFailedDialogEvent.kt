/*
 * Serializable singleton app event with no fields; only its type carries meaning.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
object DismissMigrationFailedDialogEvent: AppEvent()
