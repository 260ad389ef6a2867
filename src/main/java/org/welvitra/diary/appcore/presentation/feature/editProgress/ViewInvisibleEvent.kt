/*
 * Marks, within the edit progress feature, that its view has become invisible.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

object ViewInvisibleEvent: EditProgressEvent()
