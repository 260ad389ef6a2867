/*
 * Parameterless all-photos event, declared as an object because it carries no data.
 */
package org.welvitra.diary.appcore.presentation.feature.allPhotos

object QueryEvent : AllPhotosEvent()
