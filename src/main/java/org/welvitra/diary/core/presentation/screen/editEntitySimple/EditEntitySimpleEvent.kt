/*
 * Root of the closed set of events the simple entity editor handles.
 */
package org.welvitra.diary.core.presentation.screen.editEntitySimple

import org.welvitra.diary.core.component.architecture.Event

sealed class EditEntitySimpleEvent: Event()
