/*
 * Stateless event asking for the entries query limit raised by 50.
 */
package org.welvitra.diary.appcore.presentation.feature.photos

object LoadMoreEvent : PhotosEvent()
