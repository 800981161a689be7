/*
 * Enumerates tab styles, each pairing a title string resource with a layout resource that the
 * SmartTabLayout screens use. INDICATOR_TRICK is its only constant.
 */
package com.galtetor.sportstacticboard.ui;

import com.galtetor.sportstacticboard.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public enum TabStyle {
    INDICATOR_TRICK(R.string.tab_view_pager_title_indicator_trick,
            R.layout.tab_view_pager_indicator_trick);

    public final int titleResId;
    public final int layoutResId;

    TabStyle(int titleResId, int layoutResId) {
        this.titleResId = titleResId;
        this.layoutResId = layoutResId;
    }

    public void setup(SmartTabLayout tabs) {
    }

}
