/*
 * Combines HasSwatches and PhotoContainer into one type that declares no members of its own.
 */
package org.welvitra.diary.appcore.entity

interface HasCover: HasSwatches, PhotoContainer
