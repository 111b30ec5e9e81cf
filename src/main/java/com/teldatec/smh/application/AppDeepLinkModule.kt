package com.teldatec.smh.application

/**
 * Declared with no members, so the class adds no behaviour of its own.
 */
class AppDeepLinkModule
