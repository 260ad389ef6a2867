/*
 * Field-less UseCaseResult class; each construction yields a distinct, identity-compared instance.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import component.architecture.UseCaseResult

class SwitchedToNewPlannerItemMode : UseCaseResult
