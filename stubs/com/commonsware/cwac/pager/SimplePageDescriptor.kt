// Stand-in for CWAC-Pager's com.commonsware.cwac.pager.SimplePageDescriptor (the library is not served).
package com.commonsware.cwac.pager

/** A page described by its fragment tag and title. */
class SimplePageDescriptor(override val fragmentTag: String, override val title: String) : PageDescriptor
