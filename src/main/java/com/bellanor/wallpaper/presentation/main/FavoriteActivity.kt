package com.bellanor.wallpaper.presentation.main

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.base.BaseActivity
import app.splash.FavoriteClickHandler
import app.ads.recycler.PhotoItem
import app.wallpaper.core.presentation.state.PhotoState
import app.wallpaper.core.presentation.viewmodel.PhotoListViewModel
import app.wallpaper.core.utils.GridSpacingItemDecoration
import b.f.d.q.e
import b.j.a.c
import com.bellanor.wallpaper.R
import g.a0.u

class FavoriteActivity :
    BaseActivity(){

    private val viewModel : PhotoListViewModel by lazy {
        e.B(this, PhotoListViewModel::class, null, null)
    }

    private val adapter = c<b.j.a.e>()
    private lateinit var photoList: RecyclerView

    override fun getLayoutId(): Int = R.layout.activity_favorite

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoList = findViewById(R.id.rvPhoto)
        setUpRecyclerView(photoList)
        findViewById<AppCompatImageView>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
        viewModel.state.observe(this) {
            when (it) {
                is PhotoState.Loading -> {
                }
                is PhotoState.Success -> {
                    // Detach every item from the adapter before dropping them
                    adapter.c.forEach { item -> item.b(adapter) }
                    adapter.c.clear()
                    adapter.notifyDataSetChanged()
                    // An empty result shows the empty-state text and adds no items.
                    if (it.photos.isEmpty()) {
                        u.q0(findViewById<AppCompatTextView>(R.id.txtEmpty))
                    } else {
                        u.I(findViewById<AppCompatTextView>(R.id.txtEmpty))
                        it.photos.forEach { photo ->
                            adapter.c(
                                PhotoItem(
                                    photo,
                                    FavoriteClickHandler(this)
                                )
                            )
                        }
                    }
                }
                is PhotoState.Error -> {
                }
            }
        }
        // The subscription is held in the view model's disposables so it can be released with that
        // model; results are reversed before being published as Success.
        viewModel.disposables.add(
            u.s0(viewModel.repository.fetchPhotos(), viewModel.scheduler)
                .subscribe({ viewModel.photoState.value = PhotoState.Success(it.reversed()) },
                    { viewModel.photoState.value = PhotoState.Error(it.message) })
        )
    }

    private fun setUpRecyclerView(recyclerView: RecyclerView) {
        val mLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // Stable ids let the adapter keep item identity across the full reload done on every
        // Success.
        adapter.setHasStableIds(true)
        recyclerView.apply {
            layoutManager = mLayoutManager.apply {
                // Lets the staggered grid move items between the two columns to close gaps left by
                // differing item heights.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
            addItemDecoration(
                GridSpacingItemDecoration(
                    context,
                    R.dimen.grid_margin
                )
            )
            // No item animator, so the clear-and-refill on each Success redraws without change
            // animations.
            itemAnimator = null

            adapter = this@FavoriteActivity.adapter
        }
    }
}
