/*
 * A serializable app event with no data that signals a retry of the local-only migration.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
object RetryLocalOnlyMigrationEvent : AppEvent()
