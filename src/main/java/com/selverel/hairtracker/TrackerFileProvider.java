/*
 * Adds nothing to FileProvider and only supplies a distinct provider class.
 */
package com.selverel.hairtracker;

import androidx.core.content.FileProvider;

public class TrackerFileProvider extends FileProvider {
}
