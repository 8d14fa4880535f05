/*
 * Empty subclass through which all of GSCallLog's nested contracts are reachable.
 */
package com.gs.core.provider;

public class WPCallLog extends GSCallLog {
}
