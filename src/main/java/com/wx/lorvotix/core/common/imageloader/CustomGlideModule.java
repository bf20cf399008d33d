/*
 * Glide configuration that is applied once, when Glide initializes. It sets a disk cache under the
 * app's external image path when one exists, a 200 ms cross-fade for drawables, and avatarHolder
 * as the default request options.
 */
package com.wx.lorvotix.core.common.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.wx.lorvotix.config.ExternalPathConfig;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

@GlideModule
public class CustomGlideModule extends AppGlideModule {
    public DrawableCrossFadeFactory drawableTransform = new DrawableCrossFadeFactory.Builder(200)
            .setCrossFadeEnabled(true)
            .build();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        String imagePath = ExternalPathConfig.getExternalImagePath();
        // With a null path, Glide's default disk cache stays in place; otherwise the cache is a
        // folder named glide, capped at 524288000 bytes.
        if (imagePath != null) {
            DiskLruCacheFactory factory = new DiskLruCacheFactory(
                    imagePath,
                    "glide",
                    524288000L);
            builder.setDiskCache(factory);
        }
        // Requests that apply their own options, such as bannerHolder in SiftImageFragment,
        // replace these default placeholders.
        builder.setDefaultTransitionOptions(Drawable.class, DrawableTransitionOptions.with(drawableTransform))
                .setDefaultRequestOptions(GlideOptionsHelper.avatarHolder);
    }

}
