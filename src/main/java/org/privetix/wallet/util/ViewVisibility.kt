package org.privetix.wallet.util

import android.view.View

/** Shows the views, or hides them without leaving their space. */
fun show(visible: Boolean, vararg views: View) =
    views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
