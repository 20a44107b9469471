package com.allalin.articlelibrary.ui.activities.loading

import android.os.Bundle
import com.allalin.articlelibrary.R
import com.allalin.articlelibrary.ui.activities.base.TWXBaseActivity

/**
 * The full-screen "downloading" screen shown while a PDF that an article links to is fetched. It
 * closes once the PDF screen covers it, so going back from the PDF does not land on it.
 */
class TWXDownloadingActivity : TWXBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_downloading)
    }

    override fun onStop() {
        super.onStop()
        finish()
    }
}
