/*
 * A sticker editor where the user builds a flower or space picture on a sticker view, picks parts
 * on tabbed pager pages, and saves the result as a PNG before opening a result screen.
 * setupSystemBars does the view wiring: the category type picks a six-tab flower pager or an
 * eight-tab space pager, navigation arguments are copied into two activity-scoped view models, and
 * music and ads start. onContentReady subscribes to view-model events and hands each value, with
 * this fragment, to a handler object. layerList and layerAdapter mirror sticker selection through
 * the a and e overrides and onLayerClickListener, and sticker indices must line up with layer
 * indices. The music on/off flag is the activated state of secondImageView; the player lives in
 * the injected SoundPlayer and is released in onPause and recreated in onResume.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CustomizeFlowerPagerAdapter
import app.adapter.CustomizeSpacePagerAdapter
import app.adapter.LayerAdapter
import ads.preload.interstitial.AdManager
import app.analytics.logEvent
import app.binding.MainBinding
import app.config.Config
import app.customize.CustomizeViewModel
import app.customize.FlowerCustomizeViewModel
import app.dialogs.NativeAdOfferDialog
import app.keyboard.TabSelectedListener
import app.keyboard.buildDataRequest
import app.keyboard.onBackPressedAction
import app.keyboard.showNativeAdIfAllowed
import app.keyboard.logScreenView
import app.keyboard.popBackStackTo
import app.keyboard.showDialogSafely
import app.keyboard.showInterstitialThen
import app.media.SoundPlayer
import app.sticker.DrawableSticker
import app.sticker.Sticker
import app.sticker.StickerTypes
import app.sticker.TextSticker
import app.ui2.BaseBindingFragment
import app.ui2.CreatePelsaRixFragmentArgs
import app.ui2.CreateFlowerKeyboardCallback
import app.ui2.CreateFlowerSelectCallback
import app.ui2.CreatePelsaRixSelectionHandler
import app.ui2.CreatePelsaRixUpdateHandler
import app.ui2.ResultFlowerFragmentArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeSpaceLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.LayerLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.StickerFlower
import com.pelsarix.drawing.letter.keyboard.data.model.TypeCategory
import com.google.android.material.tabs.TabLayoutMediator
import com.xiaopo.flying.sticker.StickerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class CreatePelsaRixFragment : BaseBindingFragment<MainBinding>(), StickerView.a_2 {
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Forwards to the private click handler, so code outside the class can run the same click
         * dispatch as the buttons.
         */
        fun onViewClicked(fragment: CreatePelsaRixFragment, view: View?) = fragment.onViewClicked(view)
    }


    @JvmField val argsLazy = navArgs<CreatePelsaRixFragmentArgs>()
    val args get() = argsLazy
    /**
     * Arguments are read from the fragment's arguments on first access, so none of the lazy values
     * below may be touched before the fragment has its arguments.
     */
    private val safeArgs: CreatePelsaRixFragmentArgs by argsLazy

    /**
     * Null means freestyle editing; every branch below then treats the session as a flower with
     * the name "Freestyle".
     */
    val categoryLanguage: CategoryLanguage? by lazy {
        safeArgs.category
    }

    /**
     * Compared against "List Category", "Trending" and "My Collection" to pick the discard
     * destination and the result screen's arguments.
     */
    private val fromScreen: String by lazy {
        safeArgs.isFrom
    }

    private val freestyleName: String by lazy {
        "Freestyle"
    }

    private val typeName: String by lazy {
        TypeCategory.FLOWER.nameType
    }

    /**
     * Koin-injected holder whose player field this fragment replaces, stops and releases.
     */
    private val musicPlayer: SoundPlayer by inject()

    /**
     * Only one of the two pager adapters is built, chosen by the category type; the other stays
     * null.
     */
    internal var flowerPagerAdapter: CustomizeFlowerPagerAdapter? = null
    internal var spacePagerAdapter: CustomizeSpacePagerAdapter? = null

    /**
     * Layer taps are routed to onLayerClickListener, which selects the matching sticker and tab.
     */
    val layerAdapter: LayerAdapter by lazy {
        LayerAdapter().apply {
            onClick = this@CreatePelsaRixFragment::onLayerClickListener
        }
    }

    /**
     * Positions here are used as sticker indices: a() indexes it with the sticker index and
     * onLayerClickListener passes a layer's position to setHandlingSticker, so both lists must
     * keep the same order.
     */
    val layerList = mutableListOf<LayerLanguage>()


    /**
     * Both view models are scoped to the activity, so other fragments in the same activity share
     * these instances and their events.
     */
    val flowerViewModel: FlowerCustomizeViewModel by activityViewModel()

    val createViewModel: CustomizeViewModel by activityViewModel()


    /**
     * Current text sticker settings read by addTextSticker; textColor must be a string
     * Color.parseColor accepts, and a blank imageUrl means the text gets no background drawable.
     */
    var textValue: String = ""
    var textColor = "#FFFFFFFF"
    var fontResId: Int = R.font.roboto_normal
    var imageUrl: String = ""

    /**
     * Set only in onPause, so onResume restarts music after a pause but not on the first resume,
     * when setupSystemBars has already started it.
     */
    private var isResumedFromPause = false

    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires; the
     * callback ignores the result.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated from the fragment's own layoutInflater and attached to no
        // container; the many binding!! calls below rely on it being set here.
        binding = MainBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * Reads binding throughout, so it depends on onCreateView having run first.
     */
    override fun setupSystemBars() {
        super.setupSystemBars()
        binding!!.stickerView.apply {
            z = false
            invalidate()
            A = true
            postInvalidate()
            B = this@CreatePelsaRixFragment

        }

        // A flower category writes its type into flowerViewModel, a space category into
        // createViewModel; types that getByName maps elsewhere change neither.
        categoryLanguage?.let { language ->
            when (TypeCategory.getByName(language.type)) {
                TypeCategory.FLOWER -> flowerViewModel.categoryType = typeName
                TypeCategory.SPACE -> createViewModel.categoryType = TypeCategory.SPACE.nameType

            }
        }

        flowerViewModel.selectedCategoryName =
            if (categoryLanguage != null) categoryLanguage?.nameCategory else "Freestyle"
        flowerViewModel.styleName = freestyleName
        // countryCode goes to selectedKeyboardName, and themeBackground goes to both
        // selectedFontName and selectedKey.
        flowerViewModel.selectedKeyboardName = safeArgs.countryCode
        flowerViewModel.selectedFontName = safeArgs.themeBackground
        createViewModel.selectedKey = safeArgs.themeBackground


        // Back presses open the exit confirmation instead of leaving the editor directly.
        onBackPressedAction {
            showExitDialog()
        }

        binding!!.firstImageView.setOnClickListener { onViewClicked(it) }

        binding!!.titleTextView.text =
            categoryLanguage?.nameCategory ?: "Freestyle"


        // The activated state of secondImageView (the music button) is the on/off flag. It starts on, and
        // toggleMusic reads it.
        binding!!.secondImageView.isActivated = true
        // The flag was just set on, so this first call creates and starts the background music.
        toggleMusic()
        binding!!.secondImageView.setOnClickListener { onViewClicked(it) }


        binding!!
            .counterTextView
            .setOnClickListener { onViewClicked(it) }

        binding!!.apply {
            recyclerView.layoutManager =

                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            recyclerView.adapter = layerAdapter

        }

        // A null category counts as flower; a category whose type is neither flower nor space gets
        // no pager adapter, and the mediator below then adds no custom tab views.
        val type = if (categoryLanguage != null) {
            categoryLanguage?.type
        } else {
            TypeCategory.FLOWER.nameType
        }



        if (type == TypeCategory.FLOWER.nameType) {
            flowerPagerAdapter = CustomizeFlowerPagerAdapter(this)
            binding!!.viewPager.adapter = flowerPagerAdapter
            // The limit matches the number of tab labels below, so every page is kept alive once
            // created.
            binding!!.viewPager.offscreenPageLimit = 6

        } else if (type == TypeCategory.SPACE.nameType) {
            spacePagerAdapter = CustomizeSpacePagerAdapter(this)
            binding!!.viewPager.adapter = spacePagerAdapter
            binding!!.viewPager.offscreenPageLimit = 8

        }

        // Swiping is off; pages change only through the tabs, including those selected by
        // onLayerClickListener.
        binding!!.viewPager.isUserInputEnabled = false

        // The mediator builds one tab per adapter page and fills a custom view from the position;
        // positions outside the listed ones get an empty label and resource 0.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { tab, position ->
            val customView =
                layoutInflater.inflate(R.layout.custom_tab_layout, null, false)
            when (type) {
                TypeCategory.FLOWER.nameType -> {
                    binding!!.apply {
                        val (label, image) = when (position) {
                            0 -> "Box" to R.drawable.box_ic
                            1 -> "Background" to R.drawable.wrapper_ic
                            2 -> "Wrapper" to R.drawable.bow_icon
                            3 -> "Bow" to R.drawable.plant

                            4 -> "Pots" to R.drawable.pots
                            5 -> "Tag" to R.drawable.tag_icon

                            else -> "" to 0
                        }
                        customView.findViewById<ImageView>(R.id.iconImageView).setImageResource(image)
                        customView.findViewById<TextView>(R.id.nameTabTextView).text = label
                        tab.customView = customView
                    }
                }

                TypeCategory.SPACE.nameType -> {
                    binding!!.apply {
                        val (label, image) = when (position) {
                            0 -> "Keyboard" to R.drawable.box_ic
                            1 -> "Milky Way" to R.drawable.wrapper_ic
                            2 -> "Astronaut" to R.drawable.bow_icon
                            3 -> "Rocket" to R.drawable.plant

                            4 -> "Star" to R.drawable.pots
                            5 -> "UFO" to R.drawable.tag_icon
                            6 -> "Cloud" to R.drawable.wind
                            7 -> "Tag" to R.drawable.icon_textes

                            else -> "" to 0
                        }
                        customView.findViewById<ImageView>(R.id.iconImageView).setImageResource(image)
                        customView.findViewById<TextView>(R.id.nameTabTextView).text = label
                        tab.customView = customView
                    }
                }

                else -> Unit
            }
        }.attach()
        // The custom view's activated state follows tab selection, so its layout can style the
        // chosen tab.
        binding!!.tabLayout.addOnTabSelectedListener(
            TabSelectedListener(
                onTabSelected = { tab -> tab?.customView?.isActivated = true },
                onTabUnselected = { tab -> tab?.customView?.isActivated = false },
                onTabReselected = null)
        )

        // Two native ad slots, each with its own placement key.
        showNativeAdIfAllowed(binding!!.firstAdView, "native_play")

        showNativeAdIfAllowed(binding!!.secondAdView, "native_play_2")

        val banner = binding!!.frameLayout
        // The AdManager instance is created on first use and then reused for the banner in
        // frameLayout.
        activity?.let { activity ->
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(activity)
            }
            AdManager.instance!!.loadBanner(activity, banner, "banner_play", null)
        }

        // Space analytics fire only for a non-null, non-flower category; a missing category is
        // logged as flower with "Freestyle".
        if (categoryLanguage?.type != TypeCategory.FLOWER.nameType && categoryLanguage != null) {
            requireContext().logEvent(
                "osv_create_space",
                mapOf("space_name" to categoryLanguage!!.nameCategory)
            )
        } else {
            requireContext().logEvent(
                "osv_create_flower",
                mapOf("flower_cat" to (categoryLanguage?.nameCategory ?: "Freestyle"))
            )
        }
    }

    private fun onViewClicked(view: View?) {
        // A null view or any other id does nothing.
        when (view?.id) {
            R.id.secondImageView -> {
                // The flag is flipped first, so the logged mode and toggleMusic both see the new
                // state.
                binding!!.secondImageView.isActivated = !binding!!.secondImageView.isActivated
                requireContext().logEvent(
                    "click_mute_music",
                    mapOf("mode" to if (binding!!.secondImageView.isActivated) "unmute" else "mute")
                )
                toggleMusic()
            }

            R.id.counterTextView -> addPicturesToDownloadFolder()

            R.id.firstImageView -> showExitDialog()
        }
    }

    /**
     * Logs the back tap, then shows the offer dialog; confirming it discards the picture through
     * onDiscardChange.
     */
    fun showExitDialog() {
        requireContext().logEvent(
            "click_back_create_flower",
            mapOf("flower_cat" to (categoryLanguage?.nameCategory ?: "Freestyle"))
        )
        val dialog = NativeAdOfferDialog().apply {
            onConfirm = this@CreatePelsaRixFragment::onDiscardChange
        }
        showDialogSafely(dialog)
    }

    private fun onDiscardChange() {
        // From the category list, the flower/space type and the remote "enable_list_v2" flag pick
        // one of four list screens, e.g. a space category with the flag off returns to
        // listCategorySpaceLanguageFragment; any other origin pops with null.
        if (fromScreen == "List Category") {
            val categoryType = if (categoryLanguage != null) {
                categoryLanguage?.type
            } else {
                TypeCategory.FLOWER.nameType
            }
            val resId =
                if (categoryType == TypeCategory.FLOWER.nameType) if (Config.isEnabled("enable_list_v2"))
                    R.id.listCategoryPelsaRixFragmentV2
                else
                    R.id.pelsaRixCategoryFragment
                else if (Config.isEnabled("enable_list_v2")) R.id.spaceLanguageCategoryV2Fragment else R.id.listCategorySpaceLanguageFragment
            popBackStackTo(resId)
        } else if (fromScreen == "Trending") {
            popBackStackTo(R.id.trendingPreviewFragment)
        } else {
            popBackStackTo(null)
        }
    }

    fun addFlowerSticker(flower: StickerFlower) {
        // For the box, imageUrl holds a drawable resource id as text: toInt throws if it is not
        // numeric, and the !! throws if the id has no drawable. The "flower_top" flag only changes
        // the second argument passed to a, 2 instead of 1.
        if (flower.type == getString(R.string.box)) {
            if (Config.isEnabled("flower_top")) {
                binding?.stickerView?.let { stickerView ->
                    val sticker = DrawableSticker(
                        ResourcesCompat.getDrawable(resources, flower.imageUrl.toInt(), null)!!,
                        flower.type
                    )
                    stickerView.o()
                    stickerView.a(sticker, 2)
                }

            } else {
                binding?.stickerView?.let { stickerView ->
                    val sticker = DrawableSticker(
                        ResourcesCompat.getDrawable(resources, flower.imageUrl.toInt(), null)!!,
                        flower.type
                    )
                    stickerView.o()
                    stickerView.a(sticker, 1)
                }
            }
            // The box sticker is drawn from the app's own drawable; there is nothing to load.
            return
        }
        // The load can finish after the view is gone, or after the fragment has left its activity.
        // The safe calls on binding, or the isAdded check, then skip adding the sticker.
        Glide.with(requireContext()).load(buildDataRequest(flower.imageUrl))
            .into(object : CustomTarget<Drawable>() {
                // Part types are matched by comparing with string resources: tag and wrapper pass
                // 16 to a, pots goes to c without the o call, and every other type passes 1.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (!isAdded) return
                    if (flower.type == getString(CustomizePelsaRix.TAG.nameCustomize)) {
                        binding?.stickerView?.let { stickerView ->
                            val sticker = DrawableSticker(resource, flower.type)
                            stickerView.o()
                            stickerView.a(sticker, 16)
                        }
                    } else if (flower.type == getString(CustomizePelsaRix.POTS.nameCustomize)) {
                        binding?.stickerView?.c(DrawableSticker(resource, flower.type))

                    } else if (flower.type == getString(CustomizePelsaRix.WRAPPER.nameCustomize)) {
                        binding?.stickerView?.let { stickerView ->
                            val sticker = DrawableSticker(resource, flower.type)
                            stickerView.o()
                            stickerView.a(sticker, 16)
                        }

                    } else {
                        binding?.stickerView?.let { stickerView ->
                            val sticker = DrawableSticker(resource, flower.type)
                            stickerView.o()
                            stickerView.a(sticker, 1)
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun addTextSticker() {
        // A non-blank imageUrl is loaded first and becomes the text sticker's background;
        // otherwise the sticker is built with a null drawable. Both branches apply the same text,
        // color, font and sizes.
        if (imageUrl.isNotBlank()) {
            Glide.with(requireContext()).load(buildDataRequest(imageUrl))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding?.stickerView?.let { stickerView ->
                            val textSticker = TextSticker(requireContext(), resource)
                            textSticker.text = textValue
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse.
                            textSticker.textPaint.color = Color.parseColor(textColor)
                            // The minimum is 10 and the starting size 14, both passed through
                            // toScaledSize; textSize is then copied from the paint so resizeText
                            // starts from that value.
                            textSticker.minTextSize = textSticker.toScaledSize(10.0f)
                            textSticker.textPaint.textSize = textSticker.toScaledSize(14.0f)
                            textSticker.textSize = textSticker.textPaint.textSize
                            textSticker.textPaint.typeface = ResourcesCompat.getFont(requireContext(), fontResId)
                            textSticker.resizeText()
                            stickerView.c(textSticker)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } else {
            binding?.stickerView?.let { stickerView ->
                val textSticker = TextSticker(requireContext(), null)
                textSticker.text = textValue
                textSticker.textPaint.color = Color.parseColor(textColor)
                textSticker.minTextSize = textSticker.toScaledSize(10.0f)
                textSticker.textPaint.textSize = textSticker.toScaledSize(14.0f)
                textSticker.textSize = textSticker.textPaint.textSize
                textSticker.textPaint.typeface = ResourcesCompat.getFont(requireContext(), fontResId)
                textSticker.resizeText()
                stickerView.c(textSticker)
            }
        }

    }

    /**
     * Layer i is marked selected and the others are cleared. Stickers whose tag equals the tag name,
     * and text stickers, leave the layers untouched.
     */
    override fun a(sticker: Sticker, i: Int) {
        // Tracing: with layer 1 selected and i = 3, every layer is cleared, layer 3 is set, and
        // rows 3 and 1 are redrawn. With layer 2 selected and i = 2, layers 0 and 1 are cleared,
        // the index becomes 2, later layers are left as they are, and nothing is redrawn.
        if (sticker.tag != getString(CustomizePelsaRix.TAG.nameCustomize)) {
            if (sticker !is TextSticker) {
                var previousSelectedIndex = -1
                layerList.forEach { layer ->
                    if (layer.isSelect) {
                        previousSelectedIndex = layerList.indexOf(layer)
                    }
                    if (i != previousSelectedIndex) {
                        layer.isSelect = false
                    }
                }
                // An index at or beyond the list size selects nothing.
                if (i != previousSelectedIndex && i < layerList.size) {
                    layerList[i].isSelect = true
                    layerAdapter.setData(layerList)
                    layerAdapter.notifyItemChanged(i)
                    layerAdapter.notifyItemChanged(previousSelectedIndex)
                }
            }
        }
    }

    override fun b(sticker: Sticker?) {
        // No implementation
    }

    /**
     * Clears every layer's selection and redraws the row that was selected, or row 0 when none
     * was.
     */
    override fun e() {
        var previousSelectedIndex = 0
        layerList.forEach { layer ->
            if (layer.isSelect) {
                previousSelectedIndex = layerList.indexOf(layer)
            }
            layer.isSelect = false

        }

        layerAdapter.setData(layerList)
        layerAdapter.notifyItemChanged(previousSelectedIndex)
    }

    override fun f(sticker: Sticker) {
        // No implementation
    }

    override fun h(sticker: Sticker) {
        // No implementation
    }

    override fun i(sticker: Sticker) {
        // No implementation
    }

    override fun k(sticker: Sticker) {
        // No implementation
    }

    override fun m(sticker: Sticker) {
        // No implementation
    }

    override fun n(sticker: Sticker) {
        // No implementation
    }

    fun addPicturesToDownloadFolder() {
        // Ignore further taps while the picture is being saved
        binding!!.counterTextView.setOnClickListener { }
        // The event name follows the same space/flower rule as the opening analytics.
        if (categoryLanguage?.type != TypeCategory.FLOWER.nameType && categoryLanguage != null) {
            requireContext().logEvent("click_done_create_space")
        } else {
            requireContext().logEvent("click_done_create_flower")
        }
        binding!!.stickerView.apply {
            z = true
            invalidate()
        }

        // The stroke is set to zero before the container is drawn, so the capture has no stroke.
        binding!!.shapeImageView.setStrokeWidth(0.0f)

        // The whole container is drawn into a bitmap of its own size; each size falls back to 1
        // when the binding is gone.
        val bitmap = Bitmap.createBitmap(
            binding?.contentContainer?.width ?: 1,
            binding?.contentContainer?.height ?: 1,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        // The shape is centered in the container, so the crop starts at half the spare space, e.g.
        // a 1080x1500 container and a 1000x1000 shape give x = 40 and y = 250.
        val x = ((binding?.contentContainer?.width ?: 1) - (binding?.shapeImageView?.width ?: 0)) / 2
        val y = ((binding?.contentContainer?.height ?: 1) - (binding?.shapeImageView?.height ?: 0)) / 2

        binding?.contentContainer?.draw(canvas)
        val subsetBitmap = Bitmap.createBitmap(
            bitmap, x, y, binding?.shapeImageView?.width ?: 1, binding?.shapeImageView?.height ?: 1
        )

        // The crop is scaled to a width of 1600 with its height from the aspect ratio, e.g.
        // 1000x1000 gives 1600x1600 and 800x1000 gives ratio 0.8 and 1600x2000.
        val ratio = subsetBitmap.width.toFloat() / subsetBitmap.height.toFloat()
        val targetSize = 1600

        val newWidth: Int
        val newHeight: Int

        if (ratio > 0) {
            newWidth = targetSize
            newHeight = (targetSize / ratio).toInt()
        } else {
            newHeight = targetSize
            newWidth = (targetSize * ratio).toInt()
        }

        val resizedBitmap = Bitmap.createScaledBitmap(
            subsetBitmap, newWidth, newHeight, true
        )

        // The PNG goes into FL/Photo under the app's private files directory, named after the
        // current time in milliseconds; PNG is lossless, so the quality value 100 has no effect.
        val filesDirPath = requireContext().filesDir.absolutePath
        val myDir = File("$filesDirPath/FL/Photo")
        if (!myDir.exists()) myDir.mkdirs()
        val extension = "png"
        val fname = Date().time.toString() + "." + extension
        val bos = ByteArrayOutputStream()
        resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val imageFile = File(myDir, fname)
        // A failed write is printed, and the result screen is not opened with the missing file.
        try {
            FileOutputStream(imageFile).use { outStream ->
                outStream.write(bos.toByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }


        // The result screen gets the file URI as a string, "My Collection" or else "Create" as its
        // origin, the category type with flower as default, and whether the editor came from
        // Trending.
        imageFile.toUri().let { uri ->
            val path = uri.toString()
            // Navigation to the result screen waits for the interstitial callback. The result's back
            // returns to where the editor was opened from.
            showInterstitialThen("full_done") {
                findNavController().navigate(
                    R.id.resultFlowerFragment,
                    ResultFlowerFragmentArgs(
                        if (fromScreen == "My Collection") fromScreen else "Create", path, false,
                        categoryLanguage?.type ?: TypeCategory.FLOWER.nameType, fromScreen == "Trending"
                    ).toBundle()
                )
            }
        }
    }

    fun removeStickerByType(type: String) {
        // Names that match no sticker type fall back to the first one
        var stickerType = 1
        // Type names are looked up among sticker types 1 to 10; e.g. if typeName(3) equals type,
        // stickerType becomes 3.
        for (entry in 1..10) {
            if (StickerTypes.typeName(entry) == type) {
                stickerType = entry
                break
            }
        }
        // A result of -1 skips removal; the view is redrawn either way.
        val handlingStickerIndex = binding!!.stickerView.l(stickerType)
        if (handlingStickerIndex != -1) {
            binding!!.stickerView.n(binding!!.stickerView.f[handlingStickerIndex])
        }

        binding!!.stickerView.invalidate()
    }

    override fun onPause() {
        super.onPause()
        // Only a playing player is stopped and released; a muted one is kept until toggleMusic or
        // another pause releases it.
        if (musicPlayer.player?.isPlaying == true) {
            musicPlayer.player?.stop()
            musicPlayer.player?.release()
            musicPlayer.player = null
        }
        isResumedFromPause = true
        binding!!.stickerView.apply {
            z = true
            invalidate()
        }
    }

    override fun onResume() {
        super.onResume()
        binding!!.stickerView.apply {
            z = false
            invalidate()
        }
        // toggleMusic checks the flag itself, so a muted editor stays silent on resume.
        if (isResumedFromPause) {
            isResumedFromPause = false
            toggleMusic()
        }

        // The when has no else branch, so TypeCategory has only these two values and getByName
        // returns one of them even for the empty string used when there is no category.
        val screenName = when (TypeCategory.getByName(categoryLanguage?.type ?: "")) {
            TypeCategory.FLOWER -> "PelsaRix_Create"
            TypeCategory.SPACE -> "SpaceLanguage_Create"
        }
        logScreenView(screenName)

    }

    override fun onContentReady() {
        // Space categories subscribe to createViewModel events plus the shared keyboard event;
        // flower and freestyle subscribe only to flowerViewModel. Observers use
        // viewLifecycleOwner, so they are removed when the view is destroyed, and a new handler
        // object is built for each emitted value.
        if (categoryLanguage?.type != TypeCategory.FLOWER.nameType && categoryLanguage != null) {
            createViewModel.astronautSelectEvent.observe(viewLifecycleOwner) { CreateFlowerKeyboardCallback(3, this)(it) }
            createViewModel.cloudSelectEvent.observe(viewLifecycleOwner) { CreateFlowerKeyboardCallback(0, this)(it) }
            createViewModel.rocketSelectEvent.observe(viewLifecycleOwner) { CreatePelsaRixSelectionHandler(this, 4)(it) }
            createViewModel.starSelectEvent.observe(viewLifecycleOwner) { CreatePelsaRixUpdateHandler(this, 0)(it) }
            createViewModel.ufoSelectEvent.observe(viewLifecycleOwner) { CreateFlowerSelectCallback(0, this)(it) }
            createViewModel.imageTagSelectEvent.observe(viewLifecycleOwner) { CreateFlowerKeyboardCallback(2, this)(it) }
            createViewModel.fontEvent.observe(viewLifecycleOwner) { CreatePelsaRixUpdateHandler(this, 1)(it) }
            // The handler sets textColor before it rebuilds the text sticker.
            createViewModel.colorEvent.observe(viewLifecycleOwner) { CreatePelsaRixUpdateHandler(this, 3)(it) }
            createViewModel.itemColorEvent.observe(viewLifecycleOwner) { CreateFlowerSelectCallback(3, this)(it) }
            // The space keyboard tab publishes its letters on the shared flower view model too.
            flowerViewModel.keyboardSelectionView.observe(viewLifecycleOwner) { CreateFlowerKeyboardCallback(1, this)(it) }
        } else {
            flowerViewModel.keyboardSelectionView.observe(viewLifecycleOwner) { CreateFlowerKeyboardCallback(1, this)(it) }
            flowerViewModel.wrapperChangeView.observe(viewLifecycleOwner) { CreatePelsaRixSelectionHandler(this, 0)(it) }
            flowerViewModel.bowChangeView.observe(viewLifecycleOwner) { CreatePelsaRixSelectionHandler(this, 2)(it) }
            flowerViewModel.potChangeView.observe(viewLifecycleOwner) { CreatePelsaRixUpdateHandler(this, 2)(it) }
            flowerViewModel.imageTagChangeView.observe(viewLifecycleOwner) { CreatePelsaRixSelectionHandler(this, 1)(it) }
            flowerViewModel.fontChangeView.observe(viewLifecycleOwner) { CreatePelsaRixSelectionHandler(this, 3)(it) }
            flowerViewModel.colorChangeView.observe(viewLifecycleOwner) { CreatePelsaRixUpdateHandler(this, 3)(it) }
            flowerViewModel.itemColorChangeView.observe(viewLifecycleOwner) { CreateFlowerSelectCallback(2, this)(it) }
        }
        // The handlers keep layerList and layerAdapter up to date themselves.
    }

    /**
     * Each call while the flag is on releases the old player and creates a fresh one. Failures are
     * printed and leave music silent.
     */
    private fun toggleMusic() {
        // With the flag off, the player is only stopped, not released, and stays in the holder.
        if (binding!!.secondImageView.isActivated) {
            try {
                musicPlayer.player?.release()
                musicPlayer.player = null
                val player = MediaPlayer.create(musicPlayer.application, R.raw.background_music)
                player.setOnPreparedListener { it.start() }
                musicPlayer.player = player
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            musicPlayer.player?.stop()
        }

    }

    fun onLayerClickListener(layer: LayerLanguage) {
        val layers = layerList
        // indexOf compares with equals, so the clicked layer's index is its first equal entry in
        // the list.
        val clickedIndex = layers.indexOf(layer)
        var previousSelectedIndex = -1
        // Each layer is set selected only if its id matches the clicked one; once the loop reaches
        // a selected layer at the clicked index, later layers are left as they are.
        layers.forEach { selectedLayer ->
            if (selectedLayer.isSelect) {
                previousSelectedIndex = layers.indexOf(selectedLayer)
            }
            if (clickedIndex != previousSelectedIndex) {
                selectedLayer.isSelect = selectedLayer.id == layer.id
            }
        }

        // Reselecting the already selected layer does nothing; otherwise the old and new rows are
        // redrawn, the sticker at the same index becomes the handled one, and the tab for the
        // layer's part is opened.
        if (clickedIndex != previousSelectedIndex) {
            layerAdapter.setData(layers)
            layerAdapter.notifyItemChanged(layers.indexOf(layer))
            layerAdapter.notifyItemChanged(previousSelectedIndex)
            binding!!.stickerView.apply {
                setHandlingSticker(layers.indexOf(layer))
            }
            binding!!.apply {
                // Flower and space parts share tab positions 2 to 6, e.g. a bow layer or a rocket
                // layer both open tab 3, and any unmatched type opens tab 0.
                tabLayout.selectTab(
                    tabLayout.getTabAt(
                        when (layer.type) {
                            getString(CustomizePelsaRix.WRAPPER.nameCustomize) -> 2
                            getString(CustomizePelsaRix.BOW.nameCustomize) -> 3
                            getString(CustomizePelsaRix.POTS.nameCustomize) -> 4
                            getString(CustomizePelsaRix.TAG.nameCustomize) -> 5

                            getString(CustomizeSpaceLanguage.ASTRONAUT.nameCustomize) -> 2
                            getString(CustomizeSpaceLanguage.ROCKET.nameCustomize) -> 3
                            getString(CustomizeSpaceLanguage.STAR.nameCustomize) -> 4
                            getString(CustomizeSpaceLanguage.UFO.nameCustomize) -> 5
                            getString(CustomizeSpaceLanguage.CLOUD.nameCustomize) -> 6
                            else -> 0

                        }
                    ), true
                )
            }
        }
    }
}
