/*
 * Screen that shows the WEB_TITLE extra as its title, closes on the return button, and loads the
 * WEB_URL extra in its WebView.
 */
package com.ralmeDex.milvp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralmeDex.milvp.R
import kotlinx.android.synthetic.main.activity_web_view.*

/**
 * 显示WEB_TITLE标题并加载WEB_URL页面
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        webTitle.text = intent.getStringExtra("WEB_TITLE")
        webReturn.setOnClickListener {
            finish()
        }
        // A missing WEB_URL extra is passed as an empty string instead of null.
        webView.loadUrl(intent.getStringExtra("WEB_URL") ?: "")
    }
}
