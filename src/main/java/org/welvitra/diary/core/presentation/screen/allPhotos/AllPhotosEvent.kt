/*
 * Root type for the events this screen's coordinator fires.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

import org.welvitra.diary.core.component.architecture.Event

sealed class AllPhotosEvent: Event()
