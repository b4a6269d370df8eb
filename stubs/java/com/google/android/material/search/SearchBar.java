// Stand-in for material's SearchBar (not in material 1.6.0, the version this build can use): a
// toolbar, as the library's is; the app only sets its View state.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class SearchBar extends Toolbar {
    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
