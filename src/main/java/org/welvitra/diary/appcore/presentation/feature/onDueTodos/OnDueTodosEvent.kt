/*
 * Shared base type, so one stream can carry every event for this feature.
 */
package org.welvitra.diary.appcore.presentation.feature.onDueTodos

import org.welvitra.diary.appcore.architecture.Event

open class OnDueTodosEvent() : Event()
