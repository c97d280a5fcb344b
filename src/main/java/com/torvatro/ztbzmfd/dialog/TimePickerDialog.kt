/*
 * Shows a dialog pinned to the bottom of the screen with six number pickers, for year through
 * second, plus close and confirm views. onCreateView inflates the layout and keeps it in rootView.
 * onViewCreated then finds every picker and button inside that stored view. onStart styles the
 * dialog window, which exists by that point in the lifecycle.
 */
package com.torvatro.ztbzmfd.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.shawnlin.numberpicker.NumberPicker
import com.torvatro.ztbzmfd.R

class TimePickerDialog : DialogFragment() {
    /**
     * Assigned only in onCreateView, and every lookup in onViewCreated reads from it, so it must
     * not be touched before onCreateView has run.
     */
    lateinit var rootView: View
    lateinit var yearPicker: NumberPicker
    lateinit var monthPicker: NumberPicker
    lateinit var dayPicker: NumberPicker
    lateinit var hourPicker: NumberPicker
    lateinit var minutePicker: NumberPicker
    lateinit var secondPicker: NumberPicker
    lateinit var closeButton: View
    lateinit var confirmButton: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(2131427849, container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // The safe calls skip the styling when the fragment has no dialog or the dialog has no
        // window.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置背景为透明
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView has returned, so rootView is already assigned. Each lookup
        // relies on the inflated layout containing this id.
        yearPicker = rootView.findViewById(R.id.year)
        monthPicker = rootView.findViewById(R.id.month)
        dayPicker = rootView.findViewById(R.id.day)
        hourPicker = rootView.findViewById(R.id.hour)
        minutePicker = rootView.findViewById(R.id.min)
        secondPicker = rootView.findViewById(R.id.second)
        closeButton = rootView.findViewById(R.id.close)
        confirmButton = rootView.findViewById(R.id.confirm)
    }
}
