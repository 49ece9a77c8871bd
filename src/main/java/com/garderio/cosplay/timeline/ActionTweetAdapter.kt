/*
 * Shows a flat list of tweet maps two per row in a RecyclerView. For row position p, the left
 * ActionTweetItemView shows item 2p and the right one shows item 2p+1. The right half is hidden on
 * a last row that has only one item.
 */
package com.garderio.cosplay.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garderio.cosplay.R
import com.garderio.cosplay.timeline.view.ActionTweetItemView

class ActionTweetAdapter(var list: List<Map<String, Any>>, var context: Context?) : RecyclerView.Adapter<ActionTweetAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.item_action_tweet, parent, false)
        return ViewHolder(root)
    }

    // 每行显示两条
    override fun getItemCount(): Int {
        // Rounds up: 5 items give 5/2 = 2, plus 1 for the remainder, for 3 rows; 4 items give 2
        // rows; an empty list gives 0.
        val i = list.size / 2
        return if (list.size.rem(2) == 1) i + 1 else i
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val i = position * 2
        val map = list[i]
        holder.left.makeView(map)

        val j = i + 1
        if (j >= list.size) {
            // A recycled holder may come from a full row, so visibility is set in both branches,
            // not only when hiding.
            holder.right.visibility = View.GONE
        }else {
            holder.right.visibility = View.VISIBLE
            val map2 = list[j]
            holder.right.makeView(map2)
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var left: ActionTweetItemView = itemView.findViewById(R.id.left)
        var right: ActionTweetItemView = itemView.findViewById(R.id.right)
    }
}
