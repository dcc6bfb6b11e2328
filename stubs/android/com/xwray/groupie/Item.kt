// Stand-in for Groupie's com.xwray.groupie.Item (Groupie is not served here).
package com.xwray.groupie

import android.view.View
import java.util.concurrent.atomic.AtomicLong

/**
 * One row of a [GroupAdapter]: its layout, its holder and how it binds. Each item gets a unique
 * id from a counter, which the adapter reports as its stable id.
 */
abstract class Item<VH : GroupieViewHolder> {

    val id: Long = ID_COUNTER.decrementAndGet()

    abstract fun bind(viewHolder: VH, position: Int)

    abstract fun getLayout(): Int

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH

    private companion object {
        val ID_COUNTER = AtomicLong(0)
    }
}
