/*
 * Shows favorite photos in a two-column staggered grid. onCreate sets up the list first. It then
 * observes the view model's photoState, and only after that subscribes to the repository's
 * favorites, so the Success or Error value it posts reaches the observer. The observer rebuilds
 * the adapter on each Success, and an empty list shows the empty label instead of items.
 */
package com.bellanor.wallpaper.presentation.main

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.base.BaseActivity
import app.splash.FavoriteClickHandler
import app.ads.recycler.PhotoItem
import app.state.PhotoState
import app.viewmodel.PhotoListViewModel
import app.util.GridSpacingDecoration
import app.util.Utils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.bellanor.wallpaper.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FavoriteActivity :
    BaseActivity(){

    private val viewModel : PhotoListViewModel by lazy {
        getViewModel(PhotoListViewModel::class, null, null)
    }

    private val adapter = GroupAdapter<GroupieViewHolder>()
    private lateinit var photoList: RecyclerView

    override fun getLayoutId(): Int = R.layout.activity_favorite

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoList = findViewById(R.id.rvPhoto)
        setUpRecyclerView(photoList)
        findViewById<AppCompatImageView>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
        // Observation is tied to this activity's lifecycle; Loading and Error leave the grid
        // unchanged.
        viewModel.photoState.observe(this) {
            when (it) {
                is PhotoState.Loading -> {
                }
                is PhotoState.Success -> {
                    // Clearing first keeps each new Success from appending to items already shown.
                    adapter.clear()
                    if (it.photos.isEmpty()) {
                        Utils.show(findViewById<AppCompatTextView>(R.id.txtEmpty))
                    } else {
                        Utils.hide(findViewById<AppCompatTextView>(R.id.txtEmpty))
                        it.photos.forEach { photo ->
                            adapter.add(
                                PhotoItem(
                                    photo,
                                    FavoriteClickHandler(FavoritesObserver(this@FavoriteActivity))
                                )
                            )
                        }
                    }
                }
                is PhotoState.Error -> {
                }
            }
        }
        // The repository result is reversed before posting, so a list returned as [a, b, c] shows
        // c first; the subscription is kept in the view model's disposables.
        viewModel.disposables.add(
            Utils.applySchedulers(viewModel.repository.getFavorites(), viewModel.scheduler)
                .subscribe({ viewModel.photoState.value = PhotoState.Success(it.reversed()) },
                    { viewModel.photoState.value = PhotoState.Error(it.message) })
        )
    }

    private fun setUpRecyclerView(recyclerView: RecyclerView) {
        val mLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // Stable ids are set before the adapter is attached to the RecyclerView, which rejects the
        // change once observers are registered.
        adapter.setHasStableIds(true)
        recyclerView.apply {
            layoutManager = mLayoutManager.apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
            addItemDecoration(
                GridSpacingDecoration(
                    context,
                    R.dimen.grid_margin
                )
            )
            // With no item animator, rebuilt items appear without change animations.
            itemAnimator = null

            adapter = this@FavoriteActivity.adapter
        }
    }

    /**
     * Only carries a reference to the activity into each FavoriteClickHandler.
     */
    class FavoritesObserver(val activity: FavoriteActivity)
}
