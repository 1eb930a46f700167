/*
 * Declares an empty final class with no fields or methods.
 */
package SoldaDex;

public final /* synthetic */ class SoldaDex$$ExternalSyntheticApiModelOutline0 {
}
