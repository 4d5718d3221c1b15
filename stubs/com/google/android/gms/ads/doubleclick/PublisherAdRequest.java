// Stand-in for Google Mobile Ads' PublisherAdRequest: an empty request that carries nothing,
// made only through its Builder.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    /** Builds an empty request. */
    public static final class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
