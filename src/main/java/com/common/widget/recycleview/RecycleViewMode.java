/*
 * Six distinct int codes, 0 through 5, naming the kinds of row a list can show.
 */
package com.common.widget.recycleview;

public class RecycleViewMode {

    public static final int MODE_DATA=0;
    public static final int MODE_LOADING=1;
    public static final int MODE_ERROR=2;
    public static final int MODE_EMPTY=3;
    public static final int MODE_HEADER_VIEW=4;
    public static final int MODE_FOOTER_VIEW=5;
}
