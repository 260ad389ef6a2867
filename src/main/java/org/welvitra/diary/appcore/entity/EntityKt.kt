/*
 * Declares a top-level id constant, exposed to Java through the class name set by JvmName.
 */
@file:JvmName("EntityKt")

package org.welvitra.diary.appcore.entity

const val EMPTY_ID = "empty"
