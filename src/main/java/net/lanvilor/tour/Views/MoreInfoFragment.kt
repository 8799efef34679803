package net.lanvilor.tour.Views

import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import net.lanvilor.tour.DataManager.DataManager
import net.lanvilor.tour.R

/**
 * display text provided by the tour creators, which can include credits,
 * bios, and other information
 *
 * a text field is included that is provided by the tour-coordinator. if html is included in the
 * tour-coordinator-provided string, it will be processed.
 */
class MoreInfoFragment : Fragment() {
    private var mMoreInfoTextView: TextView? = null

    companion object {
        val tag = "MoreInfo"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_more_info, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appStatus = DataManager.instance.mCurrentAppStatus
        // Without an app status, the text view keeps whatever its layout supplies.
        if (appStatus != null) {
            // Without LinkMovementMethod, anchors from the html would be styled as links but would
            // not respond to taps.
            requireView().findViewById<TextView>(R.id.more_info_text_view).movementMethod = LinkMovementMethod.getInstance()
            // FROM_HTML_MODE_LEGACY needs API 24 (N). Older versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                requireView().findViewById<TextView>(R.id.more_info_text_view).text =
                        Html.fromHtml(appStatus.credits, Html.FROM_HTML_MODE_LEGACY)
            }
            else {
                @Suppress("DEPRECATION")
                requireView().findViewById<TextView>(R.id.more_info_text_view).text =
                        Html.fromHtml(appStatus.credits)
            }
        }
    }
}
