// Stand-in for Play services Places' com.google.android.gms.location.places.PlacesOptions (the Places API on Play services is not served).
package com.google.android.gms.location.places

import com.google.android.gms.common.api.Api

/** Options of the Places Apis; the callers pass none (null), so it has no members here. */
class PlacesOptions private constructor() : Api.ApiOptions.Optional
