/*
 * Sealed root for every event this entity list screen handles.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import org.welvitra.diary.core.component.architecture.Event

sealed class EntityListEvent: Event()
