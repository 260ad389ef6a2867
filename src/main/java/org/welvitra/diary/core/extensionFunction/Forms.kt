package org.welvitra.diary.core.extensionFunction

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableDefer
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import java.io.File
import org.kodein.di.DirectDI
import org.welvitra.diary.core.component.MainDI

/** Builds and runs next only after this completes. */
fun Completable.andThenDefer(next: () -> Completable): Completable = andThen(completableDefer(next))

fun Completable.andThenDefer(next: Completable): Completable = andThen(next)

/** The app container while a user is signed in; null otherwise. */
val kodeinWithUserScope: DirectDI? get() = getKodeinWithUserScope()

/** The app container (with the user scope once a user is signed in); throws before the app set it up. */
val kodein: DirectDI get() = MainDI.kodein!!

@JvmName("kodeinOf")
fun getKodein(): DirectDI = kodein

/** An existing, readable, non-empty file. */
fun File?.isUsable(): Boolean = this != null && exists() && canRead() && length() > 0

@get:JvmName("isUsableFile")
val File?.isUsable: Boolean get() = isUsable()

// Function forms of the noTzMillis / withTzMillis properties in DateTime1.kt.
fun DateTime.getNoTzMillis(): Long = noTzMillis

fun DateTimeTz.getNoTzMillis(): Long = noTzMillis

@JvmName("noTzMillisOf")
fun getNoTzMillis(dateTime: DateTime): Long = dateTime.noTzMillis

fun DateTime.getWithTzMillis(): Long = withTzMillis

fun DateTimeTz.getWithTzMillis(): Long = withTzMillis

@JvmName("withTzMillisOf")
fun getWithTzMillis(dateTime: DateTime): Long = dateTime.withTzMillis
