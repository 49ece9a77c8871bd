/*
 * Shows a bottom sheet of share targets and reports which one the user tapped. Each target row
 * that exists in the layout passes a fixed type string to the private shareAction, which hands it
 * on to the public shareAction callback.
 */
package com.garderio.cosplay.timeline

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import com.garderio.cosplay.R
import com.garderio.cosplay.home.GBottomDialog

class GShareDialog(context: Context) : GBottomDialog(context, R.layout.dialog_share) {

    /**
     * Receives "friends", "timeLine", "QQ" or "Sina". The caller must assign it before a tap,
     * because taps do nothing while it is null.
     */
    var shareAction: ((type: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press or a tap outside the sheet closes the dialog.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<LinearLayout>(R.id.friendsView)?.setOnClickListener {
            shareAction("friends")
        }

        findViewById<LinearLayout>(R.id.timeLineView)?.setOnClickListener {
            shareAction("timeLine")
        }

        findViewById<LinearLayout>(R.id.qqView)?.setOnClickListener {
            shareAction("QQ")
        }

        findViewById<LinearLayout>(R.id.sinaView)?.setOnClickListener {
            shareAction("Sina")
        }
    }

    /**
     * All four click handlers route through here, so a missing callback is skipped in one place.
     */
    private fun shareAction(type: String) {
        shareAction?.invoke(type)
    }
}
