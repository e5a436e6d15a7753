/*
 * Final implementation of TextNormalizer that adds no members of its own.
 */
package com.hb.base.utils;

public final class DefaultTextNormalizer implements TextNormalizer {
}
