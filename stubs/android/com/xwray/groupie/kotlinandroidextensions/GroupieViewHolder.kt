// Stand-in for Groupie's com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder (Groupie is
// not served here).
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import kotlinx.android.extensions.LayoutContainer

open class GroupieViewHolder(override val containerView: View) :
    com.xwray.groupie.GroupieViewHolder(containerView), LayoutContainer
