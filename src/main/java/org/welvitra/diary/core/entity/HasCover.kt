/*
 * Joins the swatch and photo contracts into one entity contract and adds no members of its own.
 */
package org.welvitra.diary.core.entity

interface HasCover: HasSwatches, PhotoContainer {
}
