package org.cyvirix.lib.io;

/**
 * Where a template's files are read from: the app's assets or a folder on storage.
 */
public enum FileLocation {
    ASSERT, SDCARD
}
