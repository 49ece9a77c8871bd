/*
 * Stand-in for Glide's com.bumptech.glide.request.RequestOptions: Glide's androidx dependencies are
 * not reachable here. Holds the one option the app sets on it (placeholder), which
 * RequestBuilder.apply takes over.
 */
package com.bumptech.glide.request;

public class RequestOptions {

    private int placeholderId;

    public RequestOptions placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }
}
