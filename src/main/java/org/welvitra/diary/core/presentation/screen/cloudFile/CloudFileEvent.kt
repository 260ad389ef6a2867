/*
 * Sealed root for cloud file screen events, so a when over them can be checked for exhaustiveness.
 */
package org.welvitra.diary.core.presentation.screen.cloudFile

import org.welvitra.diary.core.component.architecture.Event

sealed class CloudFileEvent: Event()
