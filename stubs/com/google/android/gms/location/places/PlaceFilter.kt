// Stand-in for Play services Places' com.google.android.gms.location.places.PlaceFilter (the Places API on Play services is not served).
package com.google.android.gms.location.places

/** Narrows a current-place request; the callers pass none (null), so it has no members here. */
class PlaceFilter private constructor()
