/*
 * A Throwable with no message or cause, told apart only by its type.
 */
package org.welvitra.diary.core.data.repository

class ChallengeAlreadyExistException: Throwable()
