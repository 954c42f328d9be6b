/*
 * Declares an empty package-private abstract base class with no members.
 */
package com.cmic.data.sdk.log;

abstract class LogBase {
}
