// Stand-in for SpinKit's com.github.ybq.android.spinkit.SpinKitView (SpinKit is not served here):
// a plain indeterminate progress spinner.
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SpinKitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs)
