package app.dialogs

import androidx.viewbinding.ViewBinding

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Subclasses supply the binding; this base class fixes the window setup, the width, the order of
 * view setup and how the dialog is shown.
 */
abstract class BaseBindingDialog<VB : ViewBinding> : DialogFragment() {

    // Публичный Binding, доступный из наших диалогов
    var binding: VB? = null

    // Метод, который мы обязаны уметь реализовывать
    abstract fun inflateBinding(): VB

    // Собираем все стандартные настройки в одном месте
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super result is discarded; the returned view is always the root of the binding
        // inflated below.
        super.onCreateView(inflater, container, savedInstanceState)

        // Инициализируем биндинг
        binding = inflateBinding()

        // 🔥 Единое место для прозрачности
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Both window calls are skipped when dialog is null, because of the safe calls.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // binding was assigned on the line above, so it is non-null here; subclasses read it later
        // with !!.
        return binding!!.root
    }

    final override fun onStart() {
        super.onStart()

        // 🔥 Единое место для размера (86%)
        val metrics = Resources.getSystem().displayMetrics
        // The Rect spans the whole display, so this is just widthPixels; e.g. 1080 px gives 1080 *
        // 0.86 = 928.8, set as 928.
        val width = Rect(0, 0, metrics.widthPixels, metrics.heightPixels).width()
        val percent = 86f / 100f
        val dialogWidth = width * percent

        // Only the width is fixed; height wraps content. onStart runs each time the dialog becomes
        // visible, so the width is set again every time.
        dialog?.window?.setLayout(dialogWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    // Настройка вьюх, реализуется в дочерних диалогах
    abstract fun bindViews()
    open fun afterViewCreated(){

    }

    // Единое место для настройки вьюх
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews always runs before afterViewCreated, so a listener set in the latter replaces
        // one set in the former.
        bindViews()
        afterViewCreated()
    }

    // Единое место для отображения по Тегу
    final override fun show(manager: FragmentManager, tag: String?) {
        // The add is committed allowing state loss, so show works after state is saved. An
        // IllegalStateException is only printed, and then the dialog is not shown.
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
