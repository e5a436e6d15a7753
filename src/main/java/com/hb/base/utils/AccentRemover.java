/*
 * Builds, once when the class is first loaded, a lookup table from integer code points of accented
 * letters to one-letter strings, and hands out a lazily created single instance. The table is
 * static, so the static block fills it as soon as anything touches the class, and calling
 * getInstance is enough to pay that cost early. Only the keys put here have entries; any other
 * code point has no mapping.
 */
package com.hb.base.utils;

import androidx.collection.SparseArrayCompat;

public class AccentRemover {
    /**
     * Created on the first getInstance call and then kept for the life of the process; the
     * instance itself holds no state because the table is static.
     */
    private static AccentRemover instance;
    // Maps accented letters (by code point) to their unaccented form.
    private static final SparseArrayCompat<String> accentMap = new SparseArrayCompat<>();

    static {
        // SparseArrayCompat keeps int keys in a sorted array, so each put inserts in key order and
        // a later lookup is a binary search; putting a key that is already present replaces its
        // value, so the last put wins.
        accentMap.put(225, "a");
        accentMap.put(224, "a");
        accentMap.put(7843, "a");
        accentMap.put(227, "a");
        accentMap.put(7841, "a");
        accentMap.put(226, "a");
        accentMap.put(259, "a");
        accentMap.put(7855, "a");
        accentMap.put(7857, "a");
        accentMap.put(7859, "a");
        accentMap.put(7861, "a");
        accentMap.put(7863, "a");
        accentMap.put(7845, "a");
        accentMap.put(7847, "a");
        accentMap.put(7849, "a");
        accentMap.put(7851, "a");
        accentMap.put(7853, "a");
        accentMap.put(233, "e");
        accentMap.put(232, "e");
        accentMap.put(7867, "e");
        accentMap.put(7869, "e");
        accentMap.put(7865, "e");
        accentMap.put(234, "e");
        accentMap.put(7871, "e");
        accentMap.put(7873, "e");
        accentMap.put(7875, "e");
        accentMap.put(7877, "e");
        accentMap.put(7879, "e");
        accentMap.put(243, "o");
        accentMap.put(242, "o");
        accentMap.put(7887, "o");
        accentMap.put(245, "o");
        accentMap.put(7885, "o");
        accentMap.put(244, "o");
        accentMap.put(7889, "o");
        accentMap.put(7891, "o");
        accentMap.put(7893, "o");
        accentMap.put(7895, "o");
        accentMap.put(7897, "o");
        accentMap.put(7899, "o");
        accentMap.put(7901, "o");
        accentMap.put(7903, "o");
        accentMap.put(7905, "o");
        accentMap.put(7907, "o");
        accentMap.put(250, "u");
        accentMap.put(249, "u");
        accentMap.put(7911, "u");
        accentMap.put(361, "u");
        accentMap.put(7909, "u");
        accentMap.put(7913, "u");
        accentMap.put(7915, "u");
        accentMap.put(7917, "u");
        accentMap.put(7919, "u");
        accentMap.put(7921, "u");
        accentMap.put(253, "y");
        accentMap.put(7923, "y");
        accentMap.put(7927, "y");
        accentMap.put(7929, "y");
        accentMap.put(7925, "y");
        accentMap.put(193, "A");
        accentMap.put(192, "A");
        accentMap.put(7842, "A");
        accentMap.put(195, "A");
        accentMap.put(7840, "A");
        accentMap.put(194, "A");
        accentMap.put(258, "A");
        accentMap.put(7854, "A");
        accentMap.put(7856, "A");
        accentMap.put(7858, "A");
        accentMap.put(7860, "A");
        accentMap.put(7862, "A");
        accentMap.put(7844, "A");
        accentMap.put(7846, "A");
        accentMap.put(7848, "A");
        accentMap.put(7850, "A");
        accentMap.put(7852, "A");
        accentMap.put(201, "E");
        accentMap.put(200, "E");
        accentMap.put(7866, "E");
        accentMap.put(7868, "E");
        accentMap.put(7864, "E");
        accentMap.put(202, "E");
        accentMap.put(7870, "E");
        accentMap.put(7872, "E");
        accentMap.put(7874, "E");
        accentMap.put(7876, "E");
        accentMap.put(7878, "E");
        accentMap.put(211, "O");
        accentMap.put(210, "O");
        accentMap.put(7886, "O");
        accentMap.put(213, "O");
        accentMap.put(7884, "O");
        accentMap.put(212, "O");
        accentMap.put(7888, "O");
        accentMap.put(7890, "O");
        accentMap.put(7892, "O");
        accentMap.put(7894, "O");
        accentMap.put(7896, "O");
        accentMap.put(7898, "O");
        accentMap.put(7900, "O");
        accentMap.put(7902, "O");
        accentMap.put(7904, "O");
        accentMap.put(7906, "O");
        accentMap.put(218, "U");
        accentMap.put(217, "U");
        accentMap.put(7910, "U");
        accentMap.put(360, "U");
        accentMap.put(7908, "U");
        accentMap.put(7912, "U");
        accentMap.put(7914, "U");
        accentMap.put(7916, "U");
        accentMap.put(7918, "U");
        accentMap.put(7920, "U");
        accentMap.put(221, "Y");
        accentMap.put(7922, "Y");
        accentMap.put(7926, "Y");
        accentMap.put(7928, "Y");
        accentMap.put(7924, "Y");
        // The keys from here on add the remaining letters, first the lowercase values and then the
        // uppercase ones; each value is still a single letter, so a lookup swaps one code point
        // for exactly one character.
        accentMap.put(273, "d");
        accentMap.put(237, "i");
        accentMap.put(236, "i");
        accentMap.put(7881, "i");
        accentMap.put(297, "i");
        accentMap.put(7883, "i");
        accentMap.put(417, "o");
        accentMap.put(432, "u");
        accentMap.put(272, "D");
        accentMap.put(205, "I");
        accentMap.put(204, "I");
        accentMap.put(7880, "I");
        accentMap.put(296, "I");
        accentMap.put(7882, "I");
        accentMap.put(416, "O");
        accentMap.put(431, "U");
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private AccentRemover() {
    }

    /**
     * Synchronized on the class, so concurrent first calls cannot create two instances; every
     * later call takes the same lock and returns the cached object.
     */
    public static synchronized AccentRemover getInstance() {
        if (instance == null) {
            instance = new AccentRemover();
        }
        return instance;
    }
}
