// Stand-in for Groupie's com.xwray.groupie.GroupAdapter (Groupie is not served here).
package com.xwray.groupie

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A flat list of [Item]s: each item's layout is its view type, the adapter inflates it and the
 * item makes and binds the holder. Stable ids are the items' ids.
 */
open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<Item<*>>()

    fun add(item: Item<*>) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun getItemViewType(position: Int): Int = items[position].getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return items.first { it.getLayout() == viewType }.createViewHolder(itemView) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        (items[position] as Item<VH>).bind(holder, position)
    }
}
