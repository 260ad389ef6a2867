/*
 * Sealed root of edit person events, so matches are exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.editPerson

import org.welvitra.diary.core.component.architecture.Event

sealed class EditPersonEvent: Event()
