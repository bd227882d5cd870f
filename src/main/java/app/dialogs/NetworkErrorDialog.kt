/*
 * Blocks the screen while there is no network, offering a settings shortcut and a retry button.
 * inflateBinding requires six child views and keeps the two buttons and the progress indicator.
 * bindViews sends both buttons to onClickListener, which tells them apart by view id. Retry shows
 * the spinner, checks connectivity half a second later, then either dismisses or restores the
 * button. onResume repeats the check, so coming back from settings with a working connection
 * closes the dialog without a tap.
 */
package app.dialogs

import androidx.viewbinding.ViewBindings

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TextProgressBinding
import app.keyboard.isNetworkAvailable
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.keyboard.setOnClickAction

/**
 * NetworkErrorDialog — диалог, предупреждающий об отсутствии подключения к Интернету
 *
 * Особенности:
 * - Поддерживает возможность повторить попытку вручную и автоматическое закрытие при восстановлении сети
 * - Может отправить пользователя в системные настройки Wi-Fi
 *
 */
class NetworkErrorDialog : BaseBindingDialog<TextProgressBinding>() {
    override fun inflateBinding(): TextProgressBinding {
        val view = layoutInflater.inflate(2131558533, null, false)
        var missingId = 2131362017
        val btnSetting = ViewBindings.findChildViewById<TextView>(view, 2131362017)
        if (btnSetting != null) {
            missingId = 2131362021
            val btnTryAgain = ViewBindings.findChildViewById<TextView>(view, 2131362021)
            if (btnTryAgain != null) {
                missingId = 2131362379
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362379) != null) {
                    missingId = 2131362780
                    val progressCircular = ViewBindings.findChildViewById<CircularProgressIndicator>(view, 2131362780)
                    if (progressCircular != null) {
                        missingId = 2131362996
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362996) != null) {
                            missingId = 2131363017
                            if (ViewBindings.findChildViewById<TextView>(view, 2131363017) != null) {
                                return TextProgressBinding(view as ConstraintLayout, btnSetting, btnTryAgain, progressCircular)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindViews() {
        binding!!.btnSetting.setOnClickAction(::onClickListener)
        binding!!.btnTryAgain.setOnClickAction(::onClickListener)
        // Not cancelable, so the dialog stays until a successful network check in the retry path
        // or in onResume dismisses it.
        isCancelable = false
    }

    /**
     * The ids in the when match those looked up for btnSetting and btnTryAgain in inflateBinding.
     * Any other view falls through to the empty else branch.
     */
    private fun onClickListener(v: View) {
        when (v.id) {
            2131362017 -> {
                // If no activity is attached, the click is ignored.
                activity?.let { safeActivity ->
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Откроем системную панель подключения к Интернету на Android 10+
                            val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                            safeActivity.startActivity(panelIntent)
                        } else {
                            // Старый способ для Android 9 и ниже
                            val wifiIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                            safeActivity.startActivity(wifiIntent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            2131362021 -> {
                // INVISIBLE keeps the button's space, so the layout does not shift while the
                // spinner is showing.
                binding!!.btnTryAgain.visibility = View.INVISIBLE
                binding!!.progressCircular.visibility = View.VISIBLE
                // The check runs 500 ms later on the main looper, which is why the callback may
                // touch binding views directly.
                Handler(Looper.getMainLooper()).postDelayed({
                    // The dialog can be gone by then (rotated away); there is nothing left to update.
                    if (!isAdded) return@postDelayed
                    if (isNetworkAvailable()) {
                        dismiss()
                    } else {
                        // On failure the button comes back and the spinner goes GONE, reversing
                        // the state set before posting.
                        binding!!.btnTryAgain.visibility = View.VISIBLE
                        binding!!.progressCircular.visibility = View.GONE
                    }
                }, 500)
            }

            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs again when the settings panel or screen closes. That is how a restored
        // connection dismisses the dialog with no further tap.
        if (isNetworkAvailable()) {
            dismiss()
        }
    }
}
