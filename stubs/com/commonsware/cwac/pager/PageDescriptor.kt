// Stand-in for CWAC-Pager's com.commonsware.cwac.pager.PageDescriptor (the library is not served).
package com.commonsware.cwac.pager

/** Names one page of an ArrayPagerAdapter: the tag of its fragment and its title. */
interface PageDescriptor {
    val fragmentTag: String
    val title: String
}
