// Stand-in for an obfuscated media3-ui internal.
package androidx.media3.ui

open class c_2 { open fun o() {}
    @JvmField var j0: androidx.media3.common.Player? = null
    @JvmField var B: android.view.View? = null
    @JvmField var h = SettingsAdapter()
    @JvmField var i: Any? = null
    @JvmField var k: Any? = null
    @JvmField var m = android.widget.PopupWindow()
    @JvmField var resources: android.content.res.Resources = android.content.res.Resources.getSystem()
    open fun e(adapter: Any?, anchor: android.view.View) {}
    class SettingsAdapter { @JvmField val j = arrayOfNulls<String>(2) }
    class f_2(view: android.view.View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) { @JvmField var `this$0` = c_2() }
    class a_2 { @JvmField var `this$0$` = c_2() }
    class i_2 { @JvmField var `this$0$` = c_2() }
    companion object { @JvmStatic fun a(view: c_2) {} } }
