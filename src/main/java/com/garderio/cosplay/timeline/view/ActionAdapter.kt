/*
 * Binds a list of string-keyed maps to rows inflated from item_action, handing each row's map and
 * the inCollect flag to its GActionItemView. The adapter keeps the list reference it was given, so
 * the owner can change that list and then call a notify method to redraw.
 */
package com.garderio.cosplay.timeline.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garderio.cosplay.R
import com.garderio.cosplay.view.timeline.GActionItemView

class ActionAdapter(var list: List<Map<String, Any>>, var context: Context?) :
    RecyclerView.Adapter<ActionAdapter.ViewHolder>() {

    var inCollect = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var contentView = LayoutInflater.from(context).inflate(R.layout.item_action, parent, false)
        return ViewHolder(contentView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // inCollect is read at bind time, so changing it affects only rows bound later or after a
        // notify call.
        holder.contentView.makeView(list.get(position), inCollect)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentView: GActionItemView = itemView.findViewById(R.id.actionContentView)
    }
}
