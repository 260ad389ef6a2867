/*
 * Event wrapping a backend update request; as a plain class, not a data class, its equality is by
 * reference.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.backend.UpdateServerDataRequest
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
class SubmitDataChangesToBackendEvent(val data: UpdateServerDataRequest) : UserEvent()
