/*
 * An open base for results that mark success; it holds no data.
 */
package org.welvitra.diary.base.architecture

open class SuccessResult : Result()
