package com.gs.core.provider;

/**
 * Column names and actions of the Gs media provider.
 */
public class GsMediaStore {

    public static final class FileItems {

        /**
         * Column names of file entries in the media provider.
         */
        public static final String FILE_NAME = "file_name";
        public static final String FILE_TYPE = "file_type";
    }

    /**
     * Action string for an intent that asks the media scanner to scan a directory.
     */
    public static final String ACTION_MEDIA_SCANNER_SCAN_DIR =
            "android.intent.action.MEDIA_SCANNER_SCAN_DIR";
}
