/*
 * UseCaseResult with no properties; as a plain class, two instances are never equal under equals.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import component.architecture.UseCaseResult

class DismissResult : UseCaseResult
