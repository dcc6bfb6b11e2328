// Stand-in for Groupie's com.xwray.groupie.kotlinandroidextensions.Item (Groupie is not served
// here).
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

abstract class Item : com.xwray.groupie.Item<GroupieViewHolder>() {

    override fun createViewHolder(itemView: View): GroupieViewHolder = GroupieViewHolder(itemView)
}
