/*
 * A bare Throwable subclass with no message or fields, identifiable only by its type.
 */
package org.welvitra.diary.appcore.data.userInfo

class ChallengeAlreadyExistException: Throwable()
