/*
 * Collects feedback text and enables the submit button only when the trimmed input is longer than
 * five characters, while a live counter shows the trimmed length out of 200. Submitting shows a
 * success toast and closes the screen, and the text is neither sent nor stored here.
 */
package com.ralmeDex.milvp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralmeDex.milvp.R
import com.priroria.baselibs.ext.showToast
import com.priroria.baselibs.widget.BaseTextWatcher
import kotlinx.android.synthetic.main.activity_audit_feedback.*

class FeedbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audit_feedback)


        feedbackReturn.setOnClickListener {
            finish()
        }

        feedbackText.addTextChangedListener(object : BaseTextWatcher() {
            override fun onTextChangeds(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Six trimmed characters is the minimum, so five or fewer, including
                // whitespace-only input, keep the button disabled.
                if (feedbackText.text.toString().trim().length > 5) {
                    feedbackBtn.isEnabled = true
                } else {
                    feedbackBtn.isEnabled = false
                }


                feedbackTextCount.text = "${feedbackText.text.toString().trim().length}/200"
            }
        })
        feedbackBtn.setOnClickListener {
            showToast(this, getString(R.string.audit_feedback_feedback_succeed))
            finish()
        }
    }

}
