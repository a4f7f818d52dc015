/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.quaviren.InstaGangstaPhoto.app;

class EmptyPlaceholder {
}
