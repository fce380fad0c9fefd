/*
 * Empty subclass of com.bumptech.glide.d adding no fields or behavior.
 */
package app.disk;

public final class ResourceStub extends com.bumptech.glide.d {}
