/*
 * Single release hook for ad-layer objects tied to the lifetime of a container.
 */
package com.valvobex.ad

/** Something shown by the ad layer that must be freed when its container goes away. */
interface Destroyable {
    fun destroy()
}
