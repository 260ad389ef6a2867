/*
 * Sealed root for edit-person events, so the composer's when over them needs no else branch.
 */
package org.welvitra.diary.appcore.presentation.feature.editPerson

import org.welvitra.diary.appcore.architecture.Event

sealed class EditPersonEvent: Event()
