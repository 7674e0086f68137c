// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.http.imageloader.glide;

/**
 * The image-loading strategy that the configuration names; the app loads its images with Glide
 * directly, so nothing more is asked of it.
 */
public class GlideImageLoaderStrategy {
}
