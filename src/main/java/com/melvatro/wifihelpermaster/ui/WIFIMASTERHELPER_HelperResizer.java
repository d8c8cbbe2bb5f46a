package com.melvatro.wifihelpermaster.ui;

import com.melvatro.wifihelpermaster.utils.HelperResizer;

/**
 * The screens' name for {@link HelperResizer}, with the counters of the home screen's ads.
 */
public class WIFIMASTERHELPER_HelperResizer extends HelperResizer {
    public static int cnthomesowingads;
    public static int cnthomesowingadstwo;
}
