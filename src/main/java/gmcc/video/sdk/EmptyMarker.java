/*
 * Empty class with no fields, constructor or methods of its own.
 */
package gmcc.video.sdk;

public class EmptyMarker {
}
