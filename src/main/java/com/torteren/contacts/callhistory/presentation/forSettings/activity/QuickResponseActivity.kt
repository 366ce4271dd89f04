/*
 * Shows the saved quick-response messages in a single-column list and lets the user add new ones
 * through a dialog or delete them through the adapter's callback. Add and delete requests go to
 * the view model, and each of their results triggers a full reload. The reloaded list replaces the
 * adapter's contents. The adapter and dialog are created in bindObjects, so it must run before the
 * other bind methods touch them.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.data.forQuickResponse.DataQuickResponse
import com.torteren.contacts.callhistory.databinding.ActivityQuickResponseBinding
import com.torteren.contacts.callhistory.presentation.dialog.DialogAddQuickResponse
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.QuickResponseAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.viewmodels.QuickResponseViewModel
import com.torteren.contacts.callhistory.presentation.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint(BaseActivity::class)
class QuickResponseActivity : Hilt_QuickResponseActivity<ActivityQuickResponseBinding>() {
  /**
   * Both lateinit fields throw UninitializedPropertyAccessException if a listener or observer
   * reaches them before bindObjects has assigned them.
   */
  private lateinit var mQuickResponseAdapter: QuickResponseAdapter
  private lateinit var mDialogAddQuickResponse: DialogAddQuickResponse
  private val viewModel: QuickResponseViewModel by viewModels()

  override fun setViewBinding(): ActivityQuickResponseBinding {
    return ActivityQuickResponseBinding.inflate(layoutInflater)
  }

  override fun bindObjects() {
    mQuickResponseAdapter =
      QuickResponseAdapter(mActivity) {
        viewModel.deleteQuickResponse(it)
      }
    mDialogAddQuickResponse =
      DialogAddQuickResponse(mActivity) {
        // Every new entry takes the dialog's text as its message and is always saved with type 0.
        viewModel.addQuickResponse(DataQuickResponse(message = it, type = 0))
      }
  }

  override fun bindListener() {
    binding.apply {
      ivBack.setOnClickListener {
        ContactApp.logAppEvent("call_quick_response_scr_tap_back")
        finish()
      }
      // Show the toolbar title only once the app bar is fully collapsed
      appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
          visible(tvContactName)
        } else {
          invisible(tvContactName)
        }
      }
      ivAddBlock.setOnClickListener {
        mDialogAddQuickResponse.show()
      }
    }
  }

  override fun bindMethod() {
    ContactApp.logAppEvent("call_quick_response_scr")
    // rcvBlockList
    binding.rcvBlockList.apply {
      adapter = mQuickResponseAdapter
      // A span count of 1 makes the grid lay out like a plain vertical list.
      layoutManager = GridLayoutManager(mActivity, 1)
      addItemDecoration(
        AdaptiveSpacingItemDecoration(
          resources.getDimension(R.dimen._15sdp).toInt(),
          isVerticalSpacing = true
        )
      )
    }

    viewModel.getAllQuickResponse()
  }

  override fun bindObserver() {
    super.bindObserver()
    viewModel.stateOfQuickResponse.observe(this) {
      // The non-null assertion throws if the state ever emits null.
      mQuickResponseAdapter.setResponse(it!!)
    }
    viewModel.stateOfAddQuickResponse.observe(this) {
      // The emitted value is ignored; any add or delete result simply reloads the whole list.
      viewModel.getAllQuickResponse()
    }
    viewModel.stateOfDeleteQuickResponse.observe(this) {
      viewModel.getAllQuickResponse()
    }
  }
}
