/*
 * Singleton event with no data, so every dispatch uses the same instance.
 */
package org.welvitra.diary.appcore.presentation.feature.editLabels

object ExtractExistingLabelsEvent: EditLabelsEvent()
