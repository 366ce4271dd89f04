/*
 * Shows a full-screen after-call panel for the contact passed in the intent extra "callContact":
 * its name, number, photo or initial, an ad slot and a five-column grid of options. bindObjects
 * builds the option adapter and its click handler, bindMethod attaches that adapter to the grid
 * and reads the intent, and bindObserver fills phoneBookContact from the view model's
 * stateOfCallContact. Because the adapter is a lateinit field, bindObjects must run before
 * bindMethod. Most options finish the activity once their action has been started.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.databinding.ActivityCallBackBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.activities.ContactDetailsActivity
import com.torteren.contacts.callhistory.presentation.forCallerScreen.adapter.CallBackOptionAdapter
import com.torteren.contacts.callhistory.presentation.forCallerScreen.data.CallContact
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.makeFirstLetter
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.showAlertDialog
import com.torteren.contacts.callhistory.presentation.util.callUtils.makeCall
import com.torteren.contacts.callhistory.presentation.util.callUtils.sendTextMessage
import com.torteren.contacts.callhistory.presentation.util.callUtils.sendWhatsAppMessage
import com.torteren.contacts.callhistory.presentation.viewmodels.CallBackViewModel
import com.sk.Ad.ShowNativeClass
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class CallBackActivity : Hilt_CallBackActivity<ActivityCallBackBinding>() {

    private val viewModel: CallBackViewModel by viewModels()
    /**
     * Created in bindObjects and attached in bindMethod. Reading it before bindObjects runs throws
     * an UninitializedPropertyAccessException.
     */
    private lateinit var mAfterCallOptionAdapter: CallBackOptionAdapter
    /**
     * Set only from the "callContact" intent extra in bindMethod. It stays null when the extra is
     * absent or is not a CallContact.
     */
    private var callContact: CallContact? = null
    /**
     * Set only by the stateOfCallContact observer. It stays null until that LiveData delivers a
     * non-empty list.
     */
    private var phoneBookContact: DataContact? = null

    override fun setViewBinding(): ActivityCallBackBinding {
        return ActivityCallBackBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // Stretches the window to the full screen width and height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Options are matched by their display label against string resources, so labels must
        // equal these strings exactly. Each label has its own branch, Message included.
        mAfterCallOptionAdapter = CallBackOptionAdapter(mActivity) { contact ->
            when (contact.name) {
                getString(R.string.info) -> {
                    // Opens the details screen only when the observer has found a saved contact.
                    // Otherwise it shows a toast and leaves this screen open.
                    phoneBookContact?.let {
                        val bundle = Bundle()
                        // ContactDetailsActivity reads the contact from the "selectedContact" key,
                        // so this key must match the one it reads.
                        bundle.putSerializable("selectedContact", it)
                        val intent = Intent(mActivity, ContactDetailsActivity::class.java)
                        intent.putExtras(bundle)
                        mActivity.startActivity(intent)
                        finish()
                    } ?: Toast.makeText(
                        mActivity,
                        getString(R.string.contact_not_saved_in_phone_book),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                getString(R.string.call) -> {
                    // Here finish runs inside makeCall's callback, not straight after the call.
                    // The Message and WhatsApp branches finish right away.
                    makeCall(callContact?.number) {
                        finish()
                    }
                }

                getString(R.string.message) -> {
                    sendTextMessage(callContact?.number!!)
                    finish()
                }

                getString(R.string.whatsapp) -> {
                    sendWhatsAppMessage(callContact?.number!!)
                    finish()
                }

                getString(R.string.block) -> {
                    // A saved contact is blocked through its DataContact. An unsaved caller is
                    // blocked by the raw number. In both paths the screen closes only after the
                    // user confirms.
                    if (phoneBookContact != null) {
                        showAlertDialog(
                            title = getString(R.string.block) + callContact?.name,
                            massage = getString(R.string.are_you_sure_you_want_to_bloc_this_number),
                            onYesClicked = {
                                viewModel.blockNumber(mActivity, phoneBookContact!!)
                                finish()
                            }
                        )
                    } else {
                        showAlertDialog(
                            title = getString(R.string.block) + callContact?.name,
                            massage = getString(R.string.are_you_sure_you_want_to_bloc_this_number),
                            onYesClicked = {
                                viewModel.blockNumber(mActivity, callContact?.number!!)
                                finish()
                            }
                        )
                    }
                }
            }
        }

    }

    override fun bindListener() {
        // A tap on the background outside the option grid closes the screen.
        binding.root.setOnClickListener {
            finish()
        }
    }

    override fun bindMethod() {
        ShowNativeClass.showCallerIdAds(this, binding.flAds)
        binding.rcvAfterCallOption.apply {
            adapter = mAfterCallOptionAdapter
            // Five columns, so five options fill one row.
            layoutManager = GridLayoutManager(mActivity, 5)
            // The spacing dimension is cut to whole pixels by toInt before it goes to the
            // decoration.
            val rec_space = resources.getDimension(com.intuit.sdp.R.dimen._2sdp).toInt()
            addItemDecoration(AdaptiveSpacingItemDecoration(rec_space, true))
        }

        intent.extras?.let { bundle ->
            callContact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("callContact", CallContact::class.java)
            } else {
                bundle.getSerializable("callContact") as? CallContact
            }

            Log.d(TAG, "bindMethod: $callContact")

            callContact?.let { contact ->
                viewModel.deleteContact(mActivity, contact)
                binding.apply {
                    // An empty name falls back to the number, so a name of "" with number "555"
                    // shows "555". A null name leaves displayName null.
                    val displayName = contact.name?.let { name ->
                        name.ifEmpty { contact.number }
                    }
                    tvTitle.text = displayName
                    tvPhoneNumber.text = contact.number
                    // A non-empty photoUri shows the image loaded by Glide. A null or empty one
                    // shows the first letter of displayName instead.
                    if (!contact.photoUri.isNullOrEmpty()) {
                        ivThumbImage.visible()
                        tvFirstLetter.gone()
                        Glide.with(mActivity)
                            .load(contact.photoUri)
                            .into(ivThumbImage)
                    } else {
                        ivThumbImage.gone()
                        tvFirstLetter.visible()
                        tvFirstLetter.text = displayName?.makeFirstLetter()
                    }
                }
            }
        }
    }

    override fun bindObserver() {
        super.bindObserver()
        viewModel.stateOfCallContact.observe(this) { stateOfListCallScreen ->
            Log.d(TAG, "bindObserver: $stateOfListCallScreen")
            // A null or empty list keeps the previous phoneBookContact. Only the first contact in
            // the list is used.
            if (!stateOfListCallScreen.isNullOrEmpty()) {
                phoneBookContact = stateOfListCallScreen.first()
            }
        }
    }

}
