// Stand-in for RxCache (not served by Maven Central): only the builder option this app sets.
package io.rx_cache2.internal;

/** The app only configures the builder; it keeps no RxCache providers of its own. */
public final class RxCache {

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
