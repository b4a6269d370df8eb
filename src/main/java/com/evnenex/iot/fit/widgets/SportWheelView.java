/*
 * Turns a ScrollView holding one vertical LinearLayout of TextViews into a picker. setItems pads
 * the list with offset blank rows on each side and rebuilds the column. onMeasure makes the view
 * exactly 2*offset+1 rows tall. When the finger lifts, settle snaps the scroll to a row, stores it
 * in selectedIndex, recolours the rows and calls the listener. setOffset must come before
 * setItems, since the padding is built from offset when the items are set.
 */
package com.evnenex.iot.fit.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items. offset blank rows stand above and below the items, so the row in
 * the middle is the selection; a selection index counts those blank rows too.
 */
public class SportWheelView extends ScrollView {

    /** Told the selection when a scroll comes to rest. */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    public final LinearLayout column;
    public final List<String> items = new ArrayList<>();
    public int offset = 1;
    public int selectedIndex = 1;
    public int itemHeight = SizeUtils.dp2px(40);
    public OnWheelViewListener listener;

    public SportWheelView(Context context) {
        this(context, null);
    }

    public SportWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        // Leading blanks let the first real item sit in the middle row when the scroll is at 0.
        for (int i = 0; i < offset; i++) items.add("");
        items.addAll(list);
        for (int i = 0; i < offset; i++) items.add("");
        column.removeAllViews();
        for (String item : items) {
            TextView textView = new TextView(getContext());
            textView.setText(item);
            textView.setGravity(Gravity.CENTER);
            column.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        refreshItems();
    }

    /** position counts the items only; the wheel scrolls there without telling the listener. */
    public void setSeletion(int position) {
        selectedIndex = position + offset;
        // Posted so the scroll happens after layout. Scrolling to position*itemHeight brings that
        // item to the middle row because of the leading blanks: with offset 1 and position 2 it
        // scrolls 80dp and selectedIndex becomes 3.
        post(() -> scrollTo(0, position * itemHeight));
        refreshItems();
    }

    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    public void setOnSportWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced regardless of the parent: offset 1 gives 3 rows of 40dp, that is 120dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // Posted so settle runs after this touch event has been fully handled.
        if (event.getAction() == MotionEvent.ACTION_UP) post(this::settle);
        return handled;
    }

    /** Snaps to the row nearest the middle and reports it. */
    public void settle() {
        int count = items.size() - offset * 2;
        if (count <= 0) return;
        // Rounds to the nearest row and clamps to the real items: a scroll of 100px with 40px rows
        // gives 2.5, which rounds to 3.
        int position = Math.max(0, Math.min(count - 1, Math.round(getScrollY() / (float) itemHeight)));
        smoothScrollTo(0, position * itemHeight);
        selectedIndex = position + offset;
        refreshItems();
        // The listener gets the padded index, not the index that getSeletedIndex returns, together
        // with the label at that index.
        if (listener != null) listener.onSelected(selectedIndex, items.get(selectedIndex));
    }

    public void refreshItems() {
        // Child i is row i, blanks included, so comparing it with the padded selectedIndex picks
        // out the middle row.
        for (int i = 0; i < column.getChildCount(); i++) {
            ((TextView) column.getChildAt(i)).setTextColor(i == selectedIndex ? Color.BLACK : Color.GRAY);
        }
    }
}
