package com.teldatec.smh.ui.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.teldatec.smh.application.AppDeepLinkModuleLoader;

import java.util.Arrays;

/**
 * DeepLinkDelegate is the entry point for Deep Linking in our app.
 * It dispatches through the given {@link AppDeepLinkModuleLoader}.
 */
public final class DeepLinkDelegate extends BaseDeepLinkDelegate {

    public DeepLinkDelegate(final AppDeepLinkModuleLoader moduleLoader) {
        // Arrays.asList wraps the single loader in a one-element list; adding another module
        // loader here extends the set of routes the base delegate can match.
        super(Arrays.asList(moduleLoader));
    }
}
