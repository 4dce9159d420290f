/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dralavia.spiderwords.solver;

class Reserved
{
}
