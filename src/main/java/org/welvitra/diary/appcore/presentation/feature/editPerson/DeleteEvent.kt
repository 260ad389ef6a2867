/*
 * Marks a request to delete the person being edited, handled by EditPersonEventComposer.
 */
package org.welvitra.diary.appcore.presentation.feature.editPerson

object DeleteEvent: EditPersonEvent()
