/*
 * Empty UseCaseResult class; unlike the events, it is a class that is not marked Serializable.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import component.architecture.UseCaseResult

class DismissResult : UseCaseResult
