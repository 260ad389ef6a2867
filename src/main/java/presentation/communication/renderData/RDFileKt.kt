/*
 * Extension turning a java.io.File into an RDFile that carries its absolute path.
 */
@file:JvmName("RDFileKt")

package presentation.communication.renderData

import common.getAbsolutePath_
import java.io.File

fun File.toRD() = RDFile(getAbsolutePath_())
