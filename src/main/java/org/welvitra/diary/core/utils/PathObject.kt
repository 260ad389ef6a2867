/*
 * Turns a File into a Path by splitting its path_ text on "/".
 */
@file:JvmName("PathKt")

package org.welvitra.diary.core.utils

import common.path_
import java.io.File

val File.pathObject: Path
    get() {
        return Path(this.path_.split("/"))
    }
