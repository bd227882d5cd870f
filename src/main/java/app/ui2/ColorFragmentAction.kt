/*
 * Kind 0 builds the pattern adapter and wires a kind 1 instance as its import action. Any other
 * kind clears both selection arguments, logs the import click and returns Unit.
 */
package app.ui2

import app.adapter.CustomizeAdapter
import app.analytics.logEvent
import app.ui.FragmentCallbacks

class ColorFragmentAction(private val owner:BackgroundCustomizeFragment, private val kind:Int) : () -> Any {
    override fun invoke(): Any = when(kind){
        0->CustomizeAdapter(ColorFragmentAction(owner, 1), FragmentCallbacks(owner, 2))
        else->{
            owner.viewModel?.selectItemColor(null,null)
            owner.requireContext().logEvent("click_import_background")
            Unit
        }
    }
}
