/*
 * Builds the contact list at runtime rather than in the layout. Each array string becomes a
 * horizontal row, whose first child is the text and whose second child is a tappable 复制 view. The
 * copy view hands the number and label to CopyContactListener.
 */
package com.torvatro.ztbzmfd.ui.mine

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.mine.listener.CopyContactListener
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivityContactUsBinding

/**
 * 联系我们: one row per "label|number" of R.array.contacts, its second child the copy view.
 */
class ContactUsActivity : MvvmActivity<ActivityContactUsBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_contact_us
    }

    override fun initView() {
        mViewDataBinding.titleBar.tvTitle.text = "联系我们"
        for (contact in resources.getStringArray(R.array.contacts)) {
            // Each entry needs at least one "|": "A|1" gives label A and number 1. Parts after the
            // second are ignored. An entry with no "|" makes the destructuring throw.
            val (label, number) = contact.split("|")
            val row = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL }
            row.addView(TextView(this).apply {
                text = "$label：$number"
                textSize = 15f
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(TextView(this).apply {
                text = "复制"
                // Padding is in raw pixels, not dp, so its size varies with screen density.
                setPadding(24, 24, 24, 24)
                setTextColor(Color.parseColor("#3A7AFE"))
                // The listener receives the activity together with this row's number and label.
                setOnClickListener(CopyContactListener(this@ContactUsActivity, number, label))
            })
            mViewDataBinding.llContacts.addView(row)
        }
    }
}
