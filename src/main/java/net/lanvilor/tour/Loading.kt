/*
 * Launch activity that starts data setup, then switches top-level screens in one container from
 * the options menu. While mDataLoading is true, menu taps are swallowed; setupComplete clears it,
 * rebuilds the menu from the current app status and brings up the home fragment. Each top-level
 * fragment is created once, added to root_layout, and afterwards only hidden or shown, with
 * mCurrentFragment tracking the visible one. A location detail instead replaces the container on
 * the back stack, so it is popped before any tab switch.
 */
package net.lanvilor.tour

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import com.crashlytics.android.Crashlytics

import io.fabric.sdk.android.Fabric

import net.lanvilor.tour.DataManager.DataManager
import net.lanvilor.tour.DataManager.DataManagerError
import net.lanvilor.tour.DataManager.DataManagerSetupListener
import net.lanvilor.tour.DataManager.WTLocationPoint
import net.lanvilor.tour.Views.HomeFragment
import net.lanvilor.tour.Views.LocationFragment
import net.lanvilor.tour.Views.MapFragment
import net.lanvilor.tour.Views.MoreInfoFragment
import net.lanvilor.tour.Views.PostFragment

class Loading : AppCompatActivity(), DataManagerSetupListener {

    /**
     * True from onCreate until setupComplete runs; while set, menu selections do nothing.
     */
    private var mDataLoading: Boolean = false
    private var mLoadingSpinner: ProgressBar? = null
    private var mMapFragment: MapFragment? = null
    private var mMoreInfoFragment: MoreInfoFragment? = null
    private var mPostFragment: PostFragment? = null
    private var mHomeFragment: HomeFragment? = null
    private var mLocationFragment: LocationFragment? = null
    /**
     * Top-level fragment most recently shown; null after clearCurrentFragment, so the next switch
     * has nothing to hide.
     */
    private var mCurrentFragment: Fragment? = null
    private var mRootContainer: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Fabric.with(this, Crashlytics())
        setContentView(R.layout.activity_loading)
        // Set before startup so that a completion callback, even one delivered during startup,
        // leaves it false instead of being overwritten afterwards.
        mDataLoading = true

        // This activity is the listener, so setupComplete ends the loading state.
        DataManager.instance.startup(this.applicationContext, this)

        mLoadingSpinner = findViewById<ProgressBar>(R.id.loading_spinner)
        mRootContainer = findViewById(R.id.root_container)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Update the menu based on current app state

        val status = DataManager.instance.mCurrentAppStatus
        // Until setup has produced a status, only the default menu is offered.
        if (status == null) {
            menuInflater.inflate(R.menu.menu_default, menu)

            return true
        }

        menuInflater.inflate(R.menu.menu_loading, menu)
        menu.findItem(R.id.action_map).isVisible = status.hasMap
        menu.findItem(R.id.action_news).isVisible = status.hasNews

        // Hide the map and news items if they are not needed
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consume every tap while loading so no screen is built before data is ready.
        if (mDataLoading) {

            return true
        }

        // A location detail replaces the tab fragments on the back stack; popping it first
        // restores them before one is hidden or shown.
        if (mLocationFragment != null) {
            onBackPressed()
            mLocationFragment = null
        }



        val nextFrag: Fragment?
        var frameTitle: String? = ""
        var newFragment = false
        var addToUI = false

        // Each branch creates its fragment at most once and reuses it; newFragment records whether
        // it still has to be added to the container.
        when (item.itemId) {
            R.id.action_home -> {
                newFragment = mHomeFragment == null
                if (newFragment) {
                    mHomeFragment = HomeFragment()
                }
                nextFrag = mHomeFragment
                frameTitle = HomeFragment.getTag()
                addToUI = true
            }
            R.id.action_map -> {
                newFragment = mMapFragment == null
                if (newFragment) {
                    mMapFragment = MapFragment()
                }
                nextFrag = mMapFragment
                frameTitle = MapFragment.tag
                addToUI = true
            }
            R.id.action_news -> {
                newFragment = mPostFragment == null
                if (newFragment) {
                    mPostFragment = PostFragment()
                }
                nextFrag = mPostFragment
                frameTitle = PostFragment.tag
                addToUI = true
            }
            R.id.action_info -> {
                newFragment = mMoreInfoFragment == null
                if (newFragment) {
                    mMoreInfoFragment = MoreInfoFragment()
                }
                nextFrag = mMoreInfoFragment
                frameTitle = MoreInfoFragment.tag
                addToUI = true
            }
            else -> nextFrag = null
        }

        // Unrecognised items fall through to the superclass. A new fragment is added, which makes
        // it visible; an existing one was hidden earlier and only needs showing again.
        if (addToUI && nextFrag != null) {
            clearCurrentFragment()
            if (newFragment) {
                mCurrentFragment = nextFrag
                supportFragmentManager.beginTransaction()
                        .add(R.id.root_layout, nextFrag, frameTitle)
                        .commit()
            } else {
                displayNewFragment(nextFrag, frameTitle!!)
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Makes the fragment current and unhides it; the fragment must already have been added to the
     * container.
     */
    private fun displayNewFragment(newFragment: Fragment, fragmentTag: String) {
        mCurrentFragment = newFragment
        supportFragmentManager.beginTransaction()
                .show(newFragment)
                .commitAllowingStateLoss()
    }

    /**
     * Hides rather than removes, so the fragment keeps its view and state for the next time it is
     * shown.
     */
    private fun clearCurrentFragment() {
        if (mCurrentFragment != null) {
            supportFragmentManager.beginTransaction()
                    .hide(mCurrentFragment!!)
                    .commitAllowingStateLoss()
        }
        mCurrentFragment = null
    }

    /**
     * Called when DataManager setup ends; an error only produces a toast, and the app still
     * continues to the home screen.
     */
    override fun setupComplete(success: Boolean, error: DataManagerError?) {
        if (error != null) {
            val alertStr = error.message()
            if (alertStr != null) {
                displayToastWithMessage(alertStr)
            } else {
                displayToastWithResource(R.string.base_error)
            }
        }

        mDataLoading = false
        val root = findViewById<ConstraintLayout>(R.id.root_container)
        // The loading layout is made fully transparent rather than removed.
        root.setAlpha(0f)

        clearCurrentFragment()
        // Rebuilds the options menu now that the app status decides which items appear.
        invalidateOptionsMenu()
        // A fresh home fragment is added and then shown; the show step records it as the current
        // fragment so the next menu choice hides it.
        mHomeFragment = HomeFragment()
        supportFragmentManager.beginTransaction()
                .add(R.id.root_layout, mHomeFragment, HomeFragment.getTag())
                .commitAllowingStateLoss()
        if (mHomeFragment != null) {
            displayNewFragment(mHomeFragment!!, HomeFragment.getTag())
        }
    }

    /**
     * Shows details for one point by replacing the container and recording the change on the back
     * stack, so Back restores the previous screen.
     */
    fun displayLocation(location: WTLocationPoint) {
        val newFrag = LocationFragment()
        newFrag.setLocationPoint(location)
        mLocationFragment = newFrag
        supportFragmentManager.beginTransaction()
                .replace(R.id.root_layout, newFrag, LocationFragment.tag)
                .addToBackStack(BACK_STACK_ROOT_TAG)
                .commit()

    }

    /**
     * After the framework handles Back, no location detail remains displayed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mLocationFragment = null
    }

    fun displayToastWithMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun displayToastWithResource(resourceID: Int) {
        Toast.makeText(this, resourceID, Toast.LENGTH_SHORT).show()
    }

    companion object {

        /**
         * Name of the back-stack entry recorded for location detail transactions.
         */
        private val BACK_STACK_ROOT_TAG = "root_fragment"
    }
}
