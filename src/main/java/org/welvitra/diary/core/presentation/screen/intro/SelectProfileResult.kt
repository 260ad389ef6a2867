/*
 * Use case result carrying the selected profile as a UserProfile.
 */
package org.welvitra.diary.core.presentation.screen.intro

import component.architecture.UseCaseResult

import entity.support.UserProfile

data class SelectProfileResult(val profile: UserProfile): UseCaseResult
