/*
 * Empty subclass that inherits the FileItems class and the scan-directory action.
 */
package com.gs.core.provider;

public class WPMediaStore extends GsMediaStore {
}
