/*
 * Shows a date picker dialog opened on today's date and, once a date is chosen, closes it and
 * passes the choice on as a year-month-day string under KEY_SELECTED through dispatchResult with
 * TAG.
 */
package com.bellanix.fragment.more;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.bellanix.fragment.BaseDialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener {
    public static final String TAG = "DatePickerFragment";

    public static final String KEY_SELECTED="selected";

    int year=1970;
    int month=0;
    int day=0;

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // These locals shadow the fields, so the dialog always opens on the current date;
        // Calendar.MONTH is zero-based, as DatePickerDialog expects.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        DatePickerFragment.this.year=year;
        // The picker reports months from zero, so one is added to give 1 to 12 in the result
        // string.
        DatePickerFragment.this.month=monthOfYear+1;
        DatePickerFragment.this.day=dayOfMonth;

        Bundle data=new Bundle();
        data.putString(KEY_SELECTED,formatDate());
        dismiss();
        dispatchResult(TAG,data);
    }

    private String formatDate() {
        // No zero padding is applied, so a single-digit month or day is written as one digit; the
        // capacity of 10 is only an initial size.
        StringBuilder builder=new StringBuilder(10);
        builder.append(year);
        builder.append("-");
        builder.append(month);
        builder.append("-");
        builder.append(day);

        return builder.toString();
    }
}
