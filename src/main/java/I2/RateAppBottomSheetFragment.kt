package I2

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The rate-app sheet; its arguments carry "email" and "appName". */
class RateAppBottomSheetFragment : BottomSheetDialogFragment()
