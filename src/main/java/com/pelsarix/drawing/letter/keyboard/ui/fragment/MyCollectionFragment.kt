/*
 * Shows the user's saved collections as a one-column list that switches to an empty-state panel
 * when nothing is saved, and lets the user pick items for deletion. onCreateView builds the
 * binding by hand, and observeData and setupSystemBars then read it through binding!!, so both
 * must run after the view exists. The adapter's two callbacks drive everything else: tapping an
 * item leads to its detail flow behind an interstitial, and toggling selection updates
 * selectedItems, the title count and the delete button. Selection mode is just which of the
 * select, create and delete buttons are visible, plus the adapter's select flag.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import androidx.viewbinding.ViewBindings

import app.adapter.CollectionAdapter
import ads.preload.interstitial.AdManager
import app.analytics.Analytics
import app.ui2.BaseBindingFragment
import app.ui2.CollectionRunnable
import app.binding.CollectionBinding
import app.dispatch.DispatchRunnable
import app.keyboard.logScreenView
import app.keyboard.onBackPressedAction
import app.keyboard.showInterstitialThen
import app.ui2.CollectionDeleteAction
import app.ui2.CreatePelsaRixFragmentArgs
import androidx.navigation.fragment.findNavController
import com.pelsarix.drawing.letter.keyboard.R
import app.customize.CollectionViewModel
import com.pelsarix.drawing.letter.keyboard.data.model.CollectionCreate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.koin.androidx.viewmodel.ext.android.viewModel

class MyCollectionFragment :
    BaseBindingFragment<CollectionBinding>() {

    /**
     * Supplied by Koin's viewModel() delegate, so it is created on first access and scoped to this
     * fragment.
     */
    val viewModel: CollectionViewModel by viewModel()

    /**
     * Lazy, so observeData and setupSystemBars share one instance, whichever touches it first.
     */
    private val adapter: CollectionAdapter by lazy {
        CollectionAdapter(
            onCollectionClick = ::onCollectionClick,
            onSelectionToggle = ::onSelectDeleteClick
        )
    }

    val collectionAdapter: CollectionAdapter get() = adapter

    /**
     * Holds the first element of each reported pair; a repeated true for the same item adds it
     * again, and a false removes only one occurrence.
     */
    val selectedItems = ArrayList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the root is later cast to ConstraintLayout, so the layout's
        // root must be one or the cast throws.
        val view = layoutInflater.inflate(R.layout.fragment_my_collection, null, false)
        var id = R.id.banner
        // Every required child is looked up in turn; on a miss, id names the missing view
        bind@ do {
            val banner = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@bind
            id = R.id.btnBack
            val btnBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@bind
            id = R.id.btnCreate
            val btnCreate = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = R.id.btnDelete
            val btnDelete = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = R.id.btnSelect
            val btnSelect = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = R.id.cstNothing
            val cstNothing = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@bind
            id = R.id.imgNothing
            // These views are only checked to exist and are not kept in the binding.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: break@bind
            id = R.id.layoutTop
            ViewBindings.findChildViewById<Toolbar>(view, id) ?: break@bind
            id = R.id.rvCollection
            val rvCollection = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: break@bind
            id = R.id.toolbar
            val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@bind
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = R.id.tvNothing
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = R.id.tvNothingTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            val root = view as ConstraintLayout
            binding = CollectionBinding(
                root,
                banner,
                btnBack,
                btnCreate,
                btnDelete,
                btnSelect,
                cstNothing,
                rvCollection,
                frameContainer,
                tvTitle
            )
            return root
        } while (false)
        // id still holds the last lookup tried, so if btnDelete is absent the message names
        // btnDelete's resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the create or detail screen logs the view
        // again.
        logScreenView("MyCollection_List")
    }

    override fun observeData() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.collectionsView.observe(viewLifecycleOwner) { collections ->
            val b = binding!!
            adapter.submitList(collections)
            // INVISIBLE keeps the list's layout space while GONE removes the empty panel entirely.
            if (collections.isEmpty()) {
                b.cstNothing.visibility = View.VISIBLE
                b.rvCollection.visibility = View.INVISIBLE
            } else {
                b.cstNothing.visibility = View.GONE
                b.rvCollection.visibility = View.VISIBLE
            }
        }
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
        onBackPressedAction {
            onBackClick()
        }
        val b = binding!!
        b.btnBack.setOnClickListener {
            onBackClick()
        }
        b.tvTitle.text = getString(
            R.string.title_collection
        )
        b.rvCollection.adapter = adapter
        b.rvCollection.layoutManager = GridLayoutManager(requireContext(), 1)
        // Starts in the empty state until the first list arrives from observeData.
        b.rvCollection.visibility = View.INVISIBLE
        b.cstNothing.visibility = View.VISIBLE

        b.btnCreate.setOnClickListener {
            findNavController().navigate(R.id.createPelsaRixFragment, CreatePelsaRixFragmentArgs("My Collection", "", null, null).toBundle())
        }

        // Enters selection mode; btnDelete is shown at once even with nothing selected, and
        // onSelectDeleteClick hides it again if the count drops to zero.
        b.btnSelect.setOnClickListener {
            b.btnSelect.visibility = View.GONE
            adapter.setEnableSelect(true)
            b.btnDelete.visibility = View.VISIBLE
            b.btnCreate.visibility = View.GONE
        }

        b.btnDelete.setOnClickListener {
            onActionClick()
        }

        val activity = requireActivity()
        val bannerView = binding!!.banner
        // One shared AdManager is created on first use with this activity and reused afterwards.
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val adManager = AdManager.instance!!
        adManager.showBanner(activity, bannerView, "banner_collection", null)
        Analytics.logEvent(requireContext(), "osv_list_collections")
    }

    /**
     * Used by both the system back action and btnBack; it logs, then passes the placement key and
     * a CollectionRunnable to showInterstitialThen.
     */
    fun onBackClick() {
        Analytics.logEvent(requireContext(), "click_back_list_collection")
        showInterstitialThen(
            "full_back_home",
            CollectionRunnable(this@MyCollectionFragment, 1)
        )
    }

    /** Delete: after confirming, the selected items go and the screen leaves selection mode. */
    fun onActionClick() {
        // Captured before the dialog so the positive-button callback can restore the buttons.
        val b = binding!!
        AlertDialog.Builder(requireContext()).apply {
            setTitle(
                R.string.delete_title
            )
            setMessage(
                R.message.delete_message
            )
            setPositiveButton(
                R.string.delete
            ) { dialog, which ->
                // Each selected item is deleted from Room and from disk.
                CollectionDeleteAction(this@MyCollectionFragment, 1).invoke()
                // Leaves selection mode: select and create come back and the adapter stops
                // offering selection.
                b.btnSelect.visibility = View.VISIBLE
                adapter.setEnableSelect(false)
                b.btnDelete.visibility = View.GONE
                b.btnCreate.visibility = View.VISIBLE
                // No negative button is set, so closing without deleting relies on cancelling the
                // dialog, which leaves selection mode on.
                dialog.dismiss()
            }
        }.show()
    }

    fun onCollectionClick(collection: CollectionCreate) {
        Analytics.logEvent(requireContext(), "click_detail_1collection")
        // The tapped collection goes into a DispatchRunnable that showInterstitialThen receives
        // under the "full_other" key.
        showInterstitialThen("full_other", DispatchRunnable(28, this, collection))
    }

    fun onSelectDeleteClick(selected: Pair<Any, Boolean>) {
        val list = selectedItems
        if (selected.second) {
            list.add(selected.first)
        } else {
            list.remove(selected.first)
        }
        // Only counts above one use the plural string: 3 selected gives items_selected with 3,
        // while 1 or 0 give item_selected.
        val text = if (list.size > 1) {
            getString(R.string.items_selected, list.size)
        } else {
            getString(R.string.item_selected, list.size)
        }
        binding!!.tvTitle.text = text
        // Delete stays visible only while something is selected, so deselecting the last item
        // hides it.
        binding!!.btnDelete.visibility = if (list.size != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
