/*
 * Open base that carries only a file name, for subclasses to extend.
 */
package org.welvitra.diary.appcore.data.photo

open class FileSpec(val fileName: String)
