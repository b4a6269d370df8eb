/*
 * Callback that receives the picked java.util.Date.
 */
package app.picker;

import java.util.Date;

/** Told the date a date picker settles on. */
public interface OnDateSelectedListener {
    void onDateSelected(Date date);
}
