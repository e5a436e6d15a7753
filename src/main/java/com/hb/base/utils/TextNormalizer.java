/*
 * Declares an interface with no methods, implemented by DefaultTextNormalizer.
 */
package com.hb.base.utils;

public interface TextNormalizer {
}
