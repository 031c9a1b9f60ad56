/*
 * Hands out GlideRequests built on Glide's shared instance. Each one gets a lifecycle that starts
 * at once and never stops, and a tree node with no children, so its loads run whatever state any
 * activity or fragment is in.
 */
package com.quatezo.PIH.dependencies.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * Entry point for loads through GlideRequests. Each manager lives as long as the application, as
 * Glide's own application-context managers do.
 */
public final class GlideApp {

    private static final Lifecycle APPLICATION_LIFECYCLE = new Lifecycle() {
        @Override
        public void addListener(@NonNull LifecycleListener listener) {
            // Starting the listener when it registers makes requests run at once. No stop or
            // destroy event is ever sent, and removing a listener does nothing.
            listener.onStart();
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
        }
    };

    private static final RequestManagerTreeNode NO_DESCENDANTS = new RequestManagerTreeNode() {
        @NonNull
        @Override
        public Set<RequestManager> getDescendants() {
            return Collections.emptySet();
        }
    };

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // A new GlideRequests is built on every call, and passing getApplicationContext drops any
        // reference to the caller's activity.
        return new GlideRequests(Glide.get(context), APPLICATION_LIFECYCLE, NO_DESCENDANTS, context.getApplicationContext());
    }
}
