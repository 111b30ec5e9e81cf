package com.selverel.hairstyles

/**
 * Base application of the apps that host the hair try-on.
 */
open class Application : android.app.Application()
