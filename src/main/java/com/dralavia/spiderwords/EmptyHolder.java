/*
 * Declares a package-private class with no declared fields or methods.
 */
package com.dralavia.spiderwords;

class EmptyHolder {
}
