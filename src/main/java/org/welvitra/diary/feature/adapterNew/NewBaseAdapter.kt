/*
 * Declares an empty generic class NewBaseAdapter with type parameter R.
 */
package org.welvitra.diary.feature.adapterNew

class NewBaseAdapter<R>
