// Stand-in for the sticky-layoutmanager library (JitPack only): com.jay.widget.StickyHeaders, which an adapter implements to mark its header items.
package com.jay.widget;

public interface StickyHeaders {

    boolean isStickyHeader(int position);
}
