/*
 * Sealed root of the events the entity metadata screen can fire.
 */
package org.welvitra.diary.core.presentation.screen.entityMetadata

import org.welvitra.diary.core.component.architecture.Event

sealed class EntityMetadataEvent: Event()
