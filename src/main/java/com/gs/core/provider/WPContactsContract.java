/*
 * Empty subclass through which GSContactsContract's nested classes are reachable.
 */
package com.gs.core.provider;

public class WPContactsContract extends GSContactsContract {
	
}
