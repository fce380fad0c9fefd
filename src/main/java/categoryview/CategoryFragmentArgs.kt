package categoryview

import android.os.Bundle
import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin

/**
 * The arguments of the issue category screen: where the issue report started, and the checklist
 * when one is passed in (null means it is loaded).
 */
data class CategoryFragmentArgs(val origin: ReportIssueOrigin?, val checklist: Checklist?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
            bundle.classLoader = CategoryFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return CategoryFragmentArgs(
                bundle.getSerializable(ORIGIN_KEY) as ReportIssueOrigin?,
                bundle.getParcelable(CHECKLIST_KEY)
            )
        }

        private const val ORIGIN_KEY = "origin"
        private const val CHECKLIST_KEY = "checklist"
    }
}
