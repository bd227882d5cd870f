/*
 * Runs one of two actions for a MyCollectionFragment when invoked as a no-argument function. Type
 * 0 builds a CollectionAdapter wired to the fragment's click handlers. Any other type deletes
 * every selected collection: each item gets a background database delete that reloads the
 * collections when it succeeds, and its file is removed. After that the selection is emptied and
 * the delete button and title are reset.
 */
package app.ui2

import android.net.Uri
import android.view.View
import androidx.core.net.toFile
import app.adapter.CollectionAdapter
import app.binding.CollectionBinding
import app.rx.addTo
import com.pelsarix.drawing.letter.keyboard.data.model.CollectionCreate
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.ui.fragment.MyCollectionFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class CollectionDeleteAction(
    private val fragment: MyCollectionFragment,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                CollectionAdapter(
                    fragment::onCollectionClick,
                    fragment::onSelectDeleteClick
                )
            }
            else -> {
                val selectedItems = fragment.selectedItems
                selectedItems.forEach { item ->
                    // Removes the stored collection in the background, then deletes its file
                    val viewModel = fragment.viewModel
                    val dataSource = viewModel.repository.collectionDao
                    // The delete runs on the io scheduler and its result arrives on the main
                    // thread, where loadCollections refreshes the list; addTo ties the
                    // subscription to the view model.
                    Completable.fromCallable { dataSource.delete(item as CollectionCreate) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ viewModel.loadCollections() }, { error -> error.printStackTrace() })
                        .addTo(viewModel)
                    // This runs at once on the calling thread, without waiting for the database
                    // delete; toFile accepts only a file-scheme URI.
                    val file = Uri.parse((item as CollectionCreate).path).toFile()
                    if (file.exists()) {
                        file.delete()
                    }
                }
                // Clearing after the loop keeps the list unchanged while forEach walks it.
                selectedItems.clear()

                val btnDelete =
                    (fragment.binding as app.binding.CollectionBinding).btnDelete
                btnDelete.visibility = View.GONE
                val tvTitle =
                    (fragment.binding as app.binding.CollectionBinding).tvTitle
                // The title is set to a count of zero to match the emptied selection.
                tvTitle.text = fragment.getString(R.string.selected_items, 0)
                Unit
            }
        }
    }
}
