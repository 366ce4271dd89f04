/*
 * Shows a full-screen panel after a call with the caller's name, number and status, a grid of
 * quick SMS replies and a grid of actions (call, message, WhatsApp, edit, save, block). The caller
 * arrives as a serialized DataRemoteDAO intent extra, read in bindMethod into extraRemoteContact,
 * which every action then reads. The adapters are built in bindObjects and bindListener and
 * attached in bindMethod, so those three must run in that order. Edit and save go through result
 * launchers that post DataContactUpdateEvent on success, and nearly every path ends by finishing
 * the activity.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.activity

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.events.DataContactUpdateEvent
import com.torteren.contacts.callhistory.data.forQuickResponse.DataQuickResponse
import com.torteren.contacts.callhistory.data.forRemoteContact.DataRemoteDAO
import com.torteren.contacts.callhistory.databinding.ActivityAfterCallScreenBinding
import com.torteren.contacts.callhistory.presentation.forCallerScreen.adapter.AfterCallOptionAdapter
import com.torteren.contacts.callhistory.presentation.forCallerScreen.adapter.QuickResponseAfterCallAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.createNewContact
import com.torteren.contacts.callhistory.presentation.util.makeFirstLetter
import com.torteren.contacts.callhistory.presentation.util.openEditContact
import com.torteren.contacts.callhistory.presentation.util.sendSMS
import com.torteren.contacts.callhistory.presentation.util.showAlertDialog
import com.torteren.contacts.callhistory.presentation.util.callUtils.makeCallAfterCall
import com.torteren.contacts.callhistory.presentation.util.callUtils.sendTextMessage
import com.torteren.contacts.callhistory.presentation.util.callUtils.sendWhatsAppMessage
import com.torteren.contacts.callhistory.presentation.viewmodels.CallBackViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(BaseActivityNoAds::class)
class AfterCallScreenActivity : Hilt_AfterCallScreenActivity<ActivityAfterCallScreenBinding>() {
    private val viewModel: CallBackViewModel by viewModels()
    private lateinit var mQuickResponseAdapter: QuickResponseAfterCallAdapter
    private lateinit var mAfterCallOptionAdapter: AfterCallOptionAdapter
    /**
     * Both launchers are registered in bindObjects; an ActivityResultLauncher has to be registered
     * before the activity reaches STARTED, so registration cannot wait until an option is tapped.
     */
    private lateinit var saveContactLauncher: ActivityResultLauncher<Intent>
    private lateinit var editContactLauncher: ActivityResultLauncher<Intent>

    /**
     * Null until bindMethod reads the intent extra; it stays null if the extra is absent or is not
     * a DataRemoteDAO.
     */
    private var extraRemoteContact: DataRemoteDAO? = null


    override fun setViewBinding(): ActivityAfterCallScreenBinding {
        return ActivityAfterCallScreenBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // Stretches the window to full size so the root view covers the whole screen, which lets a
        // tap outside the card close the panel.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        editContactLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // On RESULT_OK, other EventBus subscribers are told the contact changed; the
                    // screen closes whatever the result.
                    EventBus.getDefault().post(DataContactUpdateEvent())
                } else {
                    Log.d(TAG, "bindObjects: $result")
                }
                finish()

            }

        saveContactLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    EventBus.getDefault().post(DataContactUpdateEvent())
                } else {
                    Log.d(TAG, "bindObjects: $result")
                }
                finish()

            }
        // Tapping a reply sends its text by SMS to the caller's number and closes; the !! throws
        // if extraRemoteContact was never set from the intent.
        mQuickResponseAdapter = QuickResponseAfterCallAdapter(mActivity) {
            extraRemoteContact!!.number.sendSMS(it.message, mActivity)
            finish()
        }
    }

    override fun bindListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.main.setOnClickListener {
            finish()
        }
        // An empty listener still makes the card clickable, so taps on it are consumed and do not
        // reach binding.main, which would close the screen.
        binding.cardContactInfo.setOnClickListener { }

        // Built here rather than in bindObjects, yet bindMethod attaches it to the RecyclerView,
        // so bindListener must run before bindMethod or the lateinit access throws.
        mAfterCallOptionAdapter = AfterCallOptionAdapter(mActivity) {
            // Options are matched on their localized display text, so each option's name must
            // equal one of these resource strings. Each label has its own branch, Message
            // included.
            when (it.name) {
                getString(R.string.call) -> {
                    // Unlike the other branches, finishing is passed as a callback and is left to
                    // makeCallAfterCall.
                    makeCallAfterCall(extraRemoteContact?.number) {
                        finish()
                    }
                }

                getString(R.string.message) -> {
                    sendTextMessage(extraRemoteContact?.number!!)
                    finish()
                }

                getString(R.string.whatsapp) -> {
                    sendWhatsAppMessage(extraRemoteContact?.number!!)
                    finish()
                }

                getString(R.string.edit) -> {
                    // When contactId is null nothing runs and the screen stays open; finishing for
                    // a found lookup URI comes from editContactLauncher's result callback.
                    if (extraRemoteContact!!.contactId != null) {

                        val lookupUri = viewModel.getLookupUriFromContactId(
                            contentResolver,
                            extraRemoteContact!!.contactId!!
                        )

                        // A contact id that no longer resolves to a lookup URI just closes the
                        // screen without opening the editor.
                        if (lookupUri != null) {
                            editContactLauncher.openEditContact(
                                lookupUri
                            )

                        } else {
                            finish()
                        }
                    }
                }

                getString(R.string.save) -> {
                    // The screen closes only after the contacts app returns, via
                    // saveContactLauncher's callback.
                    saveContactLauncher.createNewContact(
                        extraRemoteContact!!.number,
                        extraRemoteContact!!.name
                    )
                }

                getString(R.string.block) -> {
                    if (extraRemoteContact != null) {

                        // The dialog title is the block label with the caller's name appended
                        // directly, with no separator; blocking and closing run only on the
                        // positive button.
                        showAlertDialog(
                            "${getString(R.string.block)}${extraRemoteContact?.name}",
                            getString(R.string.are_you_sure_you_want_to_bloc_this_number),
                            okPositive = {
                                viewModel.blockNumber(mActivity, extraRemoteContact!!.number)
                                finish()
                            }
                        )
                    } else {
                        showAlertDialog(
                            "${getString(R.string.block)}${extraRemoteContact?.name}",
                            getString(R.string.are_you_sure_you_want_to_bloc_this_number),
                            okPositive = {
                                extraRemoteContact?.number?.let { viewModel.blockNumber(mActivity, it) }
                                finish()
                            }
                        )
                    }
                }
            }
        }
    }

    override fun bindMethod() {
        binding.rcvQuickResponse.apply {
            adapter = mQuickResponseAdapter
            layoutManager = GridLayoutManager(mActivity, 2)
        }
        mQuickResponseAdapter.setResponse(getQuickResponse())


        val extras = intent.extras
        if (extras != null) {
            // From API 33 the typed getSerializable overload is used; older releases use the
            // deprecated form, where the as? cast turns a value of another type into null.
            extraRemoteContact = if (Build.VERSION.SDK_INT >= 33) {
                extras.getSerializable("extraRemoteContact", DataRemoteDAO::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable("extraRemoteContact") as? DataRemoteDAO
            }
            extraRemoteContact?.let {
                // A null contactId means the number is not a saved contact, so the option adapter
                // is told the save action is needed.
                if (it.contactId == null) {
                    mAfterCallOptionAdapter.setContactNeedToSave(true)
                }
                // For example, a caller with isFound false gets the private_number status text,
                // otherwise caller_found; the title and initial always come from it.name.
                val name = if (!it.isFound) {
                    getString(R.string.private_number)
                } else {
                    getString(R.string.caller_found)
                }
                binding.apply {
                    tvTitle.text = it.name
                    tvPhoneNumber.text = it.number
                    tvFirstLetter.text = it.name.makeFirstLetter()
                    tvStatus.text = name
                }

            }

            // Called again with no argument after the conditional call above, on every run where
            // the intent has extras.
            mAfterCallOptionAdapter.setContactNeedToSave()
            binding.rcvAfterCallOption.apply {
                adapter = mAfterCallOptionAdapter
                // Four action columns, against two columns for the quick-reply grid.
                layoutManager = GridLayoutManager(mActivity, 4)
                addItemDecoration(
                    AdaptiveSpacingItemDecoration(
                        resources.getDimension(com.intuit.sdp.R.dimen._15sdp).toInt(),
                        true
                    )
                )
            }
        }

    }

    /**
     * The quick replies are the two localized strings built on each call; the adapter sends only
     * the message text.
     */
    private fun getQuickResponse() = arrayListOf(
        DataQuickResponse(null, getString(R.string.i_ii_call_you_later), 1),
        DataQuickResponse(null, getString(R.string.i_am_busy), 1)
    )

}
