/*
 * Contract for importing data from a stream, plus a cleanup step.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Completable
import java.io.InputStream

interface NativeDataImporter {
    fun import(inputStream: InputStream): Completable
    fun cleanUp()
}
