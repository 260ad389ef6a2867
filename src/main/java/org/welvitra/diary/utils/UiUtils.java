/*
 * Shows an epoch-millisecond timestamp in a TextView, formatted with pattern "MMM d yyyy" in the
 * default locale and time zone.
 */
package org.welvitra.diary.utils;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UiUtils {
    public static void displayDate(TextView textView, long date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d yyyy");
        textView.setText(simpleDateFormat.format(new Date(date)));
    }
}
