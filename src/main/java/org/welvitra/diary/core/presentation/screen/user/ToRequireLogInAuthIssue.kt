/*
 * A singleton use-case result with no payload, so any reference shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.architecture.UseCaseResult

object ToRequireLogInAuthIssue: UseCaseResult
