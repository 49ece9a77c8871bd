/*
 * Stand-in for Glide's com.bumptech.glide.load.DataSource: Glide's androidx dependencies are not
 * reachable here. Tells a RequestListener where the bytes came from.
 */
package com.bumptech.glide.load;

public enum DataSource {
    /** Fetched over http(s). */
    REMOTE,
    /** Read from a file, a content Uri or a resource. */
    LOCAL
}
