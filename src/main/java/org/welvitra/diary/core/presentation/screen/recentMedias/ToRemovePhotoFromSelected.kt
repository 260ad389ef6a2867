/*
 * UseCaseResult implementation that only carries a device photo id string.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import component.architecture.UseCaseResult

class ToRemovePhotoFromSelected(val devicePhotoId: String): UseCaseResult
