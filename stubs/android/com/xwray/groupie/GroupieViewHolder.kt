// Stand-in for Groupie's com.xwray.groupie.GroupieViewHolder (Groupie is not served here).
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
