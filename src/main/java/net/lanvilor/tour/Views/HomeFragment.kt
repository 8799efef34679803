/*
 * Shows the home screen by inflating a data-bound layout and giving it a HomeViewModel, from which
 * the layout reads the greeting. The companion exposes the fixed tag string for this fragment.
 */
package net.lanvilor.tour.Views

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.lanvilor.tour.R
import net.lanvilor.tour.databinding.FragmentHomeBinding

class HomeFragment : Fragment() {

    /**
     * Created when the fragment object is constructed, so the greeting is read at that time and
     * not again on each onCreateView.
     */
    private val viewModel = HomeViewModel()
    private var mBinding: FragmentHomeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentHomeBinding>(inflater, R.layout.fragment_home, container, false)
        binding.viewModel = viewModel
        val view = binding.root
        mBinding = binding
        return view
    }

    companion object {
        private val tag = "Home"

        fun getTag() : String {
            return tag
        }
    }
}
