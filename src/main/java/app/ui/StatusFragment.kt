package app.ui

import app.binding.StatusBinding
import app.ui2.BaseBindingFragment

/** The keyboard set-up status screen: FragmentCallbacks 0 labels its action button by set-up progress. */
class StatusFragment : BaseBindingFragment<StatusBinding>()
