/*
 * Open base event type for the photos feature; LoadMoreEvent extends it.
 */
package org.welvitra.diary.feature.photos

import org.welvitra.diary.appcore.architecture.Event

open class PhotosEvent : Event()
