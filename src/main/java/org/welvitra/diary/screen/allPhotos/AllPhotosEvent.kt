/*
 * Common base type that the event composer filters by subtype.
 */
package org.welvitra.diary.screen.allPhotos

import org.welvitra.diary.appcore.architecture.Event

open class AllPhotosEvent: Event()
