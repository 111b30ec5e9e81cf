package com.teldatec.smh.application;

import com.airbnb.deeplinkdispatch.DeepLinkModule;

/**
 * Declared with no members, so the class adds no behaviour of its own. DeepLinkDispatch's
 * annotation processor makes AppDeepLinkModuleLoader from it, with the app's routes.
 */
@DeepLinkModule
public class AppDeepLinkModule {
}
