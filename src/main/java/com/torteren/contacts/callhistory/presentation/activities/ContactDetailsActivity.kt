/*
 * Shows the details of one contact passed in as a serialized DataContact under the
 * "selectedContact" extra: name, photo or initial, phone numbers, emails, and an option list
 * (share, edit, delete, block/unblock). bindObjects must run before bindListener, because it
 * creates the adapters and result launchers that bindListener and the option callback use. Button
 * handlers pick a target number or email from selectedContact and hand it to the call, message and
 * mail helpers. Block, favorite and delete work goes through the two view models, and their
 * LiveData results come back in bindObserver. Those observers update the option label and favorite
 * tint and post EventBus events so other screens can reload. The fields selectedContact, list and
 * numberForCall are shared across handlers, observers and launcher callbacks.
 */
package com.torteren.contacts.callhistory.presentation.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.events.DataContactUpdateEvent
import com.torteren.contacts.callhistory.data.events.DataUpdateFavoriteContactEvent
import com.torteren.contacts.callhistory.data.forBlock.DataBlockedNumber
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.for_email.DataEmail
import com.torteren.contacts.callhistory.data.forContacts.for_email.EmailType
import com.torteren.contacts.callhistory.data.forContacts.for_phone.PhoneNumberType
import com.torteren.contacts.callhistory.databinding.ActivityContactDetailsBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.adapters.ContactEmailAdapter
import com.torteren.contacts.callhistory.presentation.adapters.ContactOptionAdapter
import com.torteren.contacts.callhistory.presentation.adapters.ContactPhoneNumberAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.callUtils.sendMail
import com.torteren.contacts.callhistory.presentation.util.callUtils.sendTextMessage
import com.torteren.contacts.callhistory.presentation.util.callUtils.sendWhatsAppMessage
import com.torteren.contacts.callhistory.presentation.util.callUtils.makeCall
import com.torteren.contacts.callhistory.presentation.util.callUtils.callFromOtherDefault
import com.torteren.contacts.callhistory.presentation.util.changeStatusBarColor
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.showAlertDialog
import com.torteren.contacts.callhistory.presentation.util.showAlert
import com.torteren.contacts.callhistory.presentation.util.makeFirstLetter
import com.torteren.contacts.callhistory.presentation.util.openEditContact
import com.torteren.contacts.callhistory.presentation.util.onContactChange
import com.torteren.contacts.callhistory.presentation.util.defaultAppUtil.isOurAppSetAsDefault
import com.torteren.contacts.callhistory.presentation.util.defaultAppUtil.setAsDefaultDialer
import com.torteren.contacts.callhistory.presentation.viewmodels.ContactDetailsViewModel
import com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper.BlockContactViewModel
import com.sk.Ad.ShowNativeClass
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(BaseActivity::class)
class ContactDetailsActivity : Hilt_ContactDetailsActivity<ActivityContactDetailsBinding>() {
    /**
     * Guards against overlapping favorite updates. It is set when a toggle starts and cleared only
     * in the stateOfFavoriteUnFavorite observer. Until that observer fires, further taps on the
     * star are ignored.
     */
    private var isFavoriteChangeRunning: Boolean = false
    /**
     * Filled only in bindMethod from the intent extras. It stays null when the extra is absent or
     * of another type, and the handlers that check for null then do nothing.
     */
    private var selectedContact: DataContact? = null
    private lateinit var mContactPhoneNumberAdapter: ContactPhoneNumberAdapter
    private lateinit var mContactEmailAdapter: ContactEmailAdapter
    private lateinit var mContactOptionAdapter: ContactOptionAdapter
    /**
     * registerForActivityResult must be called before the activity is started, so this launcher
     * and launcherMakeDefaultApp are registered in setup code rather than inside click handlers.
     */
    private lateinit var editContactLauncher: ActivityResultLauncher<Intent>
    private val viewModel: ContactDetailsViewModel by viewModels()
    private val viewBlockModel: BlockContactViewModel by viewModels()
    /**
     * Cached copy of the block list, replaced whenever stateOfBlockContacts emits. It stays empty
     * when that observer has not fired, which includes whenever the app is not the default dialer.
     */
    private var list: ArrayList<DataBlockedNumber> = ArrayList()
    /**
     * Last number chosen by the call button, the block/unblock options or the block-list observer.
     * The default-dialer launcher callback calls whatever value is here when the result arrives.
     */
    private var numberForCall = ""
    private lateinit var launcherMakeDefaultApp: ActivityResultLauncher<Intent>

    override fun setViewBinding(): ActivityContactDetailsBinding =
        ActivityContactDetailsBinding.inflate(layoutInflater)

    override fun bindObjects() {
        changeStatusBarColor(this, ContextCompat.getColor(mActivity, R.color.white))

        // A successful edit only posts DataContactUpdateEvent for EventBus subscribers. This
        // screen's own views are not refreshed from the edited data, and any other result code is
        // just logged.
        editContactLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                EventBus.getDefault().post(
                    DataContactUpdateEvent()
                )
            } else {
                Log.d(TAG, "bindObjects: $result")
            }
        }

        mContactPhoneNumberAdapter = ContactPhoneNumberAdapter(mActivity)
        mContactEmailAdapter = ContactEmailAdapter(mActivity)
        // Options are dispatched by comparing the item name with localized string resources, so
        // item names must equal these strings exactly. updateBlock swaps the label between block
        // and unblock, which decides which of those two branches a tap reaches.
        mContactOptionAdapter = ContactOptionAdapter(mActivity) {
            when (it.name) {
                getString(R.string.share_contact) -> {
                    viewModel.shareContact(mActivity, selectedContact!!)
                }

                getString(R.string.edit_contact) -> {
                    // When the contact has no lookup URI, tapping Edit does nothing.
                    selectedContact!!.lookUpUri.let { it1 ->
                        if (it1 != null) {
                            editContactLauncher.openEditContact(
                                it1
                            )
                        }
                    }
                }

                getString(R.string.delete_contact) -> {
                    // The deletion runs only after the user confirms. Its outcome arrives through
                    // stateOfDeleteContact, which closes the screen on success.
                    showAlert(
                        getString(R.string.delete_contact),
                        getString(R.string.delete_confirm),
                        R.drawable.ic_delete,
                        onClickYes = {
                            viewModel.deleteContact(mActivity, selectedContact!!)
                        })
                }

                // Blocking is offered only when this app is the default dialer. The number used is
                // the MAIN entry's normalized number, else the first entry's normalized number,
                // else "". It is matched against each blocked entry's normalizedNumber or raw
                // number. A match opens the unblock dialog and no match opens the block dialog.
                // With an empty cached list the block dialog opens directly.
                getString(R.string.block) -> {
                    if (isOurAppSetAsDefault()) {
                        if (selectedContact != null) {
                            if (list.isNotEmpty()) {
                                var mainNumber =
                                    selectedContact!!.contactNumber.find { it.type == PhoneNumberType.MAIN }
                                // This single null check covers both a contact with no MAIN entry
                                // and a MAIN entry without a normalized number. For example, [HOME
                                // with normalized "+15550100", MAIN with normalized null] resolves
                                // to "+15550100".
                                if (mainNumber?.normalizedNumber == null) {
                                    numberForCall =
                                        if (selectedContact!!.contactNumber.isNotEmpty()) {
                                            selectedContact!!.contactNumber[0].normalizedNumber
                                        } else {
                                            ""
                                        }
                                } else {
                                    numberForCall = mainNumber.normalizedNumber
                                }
                                val existNumber = list.find {
                                    numberForCall == it.normalizedNumber || numberForCall == it.number
                                }
                                if (existNumber != null) {
                                    showAlertDialog(
                                        getString(R.string.unblock) + selectedContact!!.firstNameOriginal,
                                        getString(R.string.are_you_sure_you_want_to_bloc_this_number),
                                        onYesClickListener = {
                                            viewBlockModel.removeFromBlock(mActivity, existNumber)
                                        })
                                } else {
                                    showAlertDialog(
                                        getString(R.string.block) + selectedContact!!.firstNameOriginal,
                                        getString(R.string.are_you_sure_you_want_to_bloc_this_number),
                                        onYesClickListener = {
                                            viewBlockModel.blockNumber(mActivity, selectedContact!!)
                                        })
                                }
                            } else {
                                showAlertDialog(
                                    getString(R.string.block) + selectedContact!!.firstNameOriginal,
                                    getString(R.string.are_you_sure_you_want_to_bloc_this_number),
                                    onYesClickListener = {
                                        viewBlockModel.blockNumber(mActivity, selectedContact!!)
                                    })
                            }
                        }
                    } else {
                        // When the app is not the default dialer, the tap only shows this toast
                        // and no dialog opens.
                        Toast.makeText(mActivity, getString(R.string.app_default), Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                // Same logic as the block branch. The dialog shown depends on whether the number
                // is in the cached list, not on which label was tapped.
                getString(R.string.unblock) -> {
                    if (isOurAppSetAsDefault()) {
                        if (selectedContact != null) {
                            if (list.isNotEmpty()) {
                                var mainNumber =
                                    selectedContact!!.contactNumber.find { it.type == PhoneNumberType.MAIN }
                                if (mainNumber?.normalizedNumber == null) {
                                    numberForCall =
                                        if (selectedContact!!.contactNumber.isNotEmpty()) {
                                            selectedContact!!.contactNumber[0].normalizedNumber
                                        } else {
                                            ""
                                        }
                                } else {
                                    numberForCall = mainNumber.normalizedNumber
                                }
                                val existNumber = list.find {
                                    numberForCall == it.normalizedNumber || numberForCall == it.number
                                }
                                if (existNumber != null) {
                                    showAlertDialog(
                                        getString(R.string.unblock) + selectedContact!!.firstNameOriginal,
                                        getString(R.string.are_you_sure_you_want_to_bloc_this_number),
                                        onYesClickListener = {
                                            viewBlockModel.removeFromBlock(mActivity, existNumber)
                                        })
                                } else {
                                    showAlertDialog(
                                        getString(R.string.block) + selectedContact!!.firstNameOriginal,
                                        getString(R.string.are_you_sure_you_want_to_bloc_this_number),
                                        onYesClickListener = {
                                            viewBlockModel.blockNumber(mActivity, selectedContact!!)
                                        })
                                }
                            } else {
                                showAlertDialog(
                                    getString(R.string.block) + selectedContact!!.firstNameOriginal,
                                    getString(R.string.are_you_sure_you_want_to_bloc_this_number),
                                    onYesClickListener = {
                                        viewBlockModel.blockNumber(mActivity, selectedContact!!)
                                    })
                            }
                        }
                    } else {
                        Toast.makeText(mActivity, getString(R.string.app_default), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        // Receives the result of the default-dialer request started from the call button.
        // RESULT_OK places the call with numberForCall, RESULT_CANCELED hands the number to
        // callFromOtherDefault, and any other code does nothing.
        launcherMakeDefaultApp =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    mActivity.makeCall(numberForCall)
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    // User canceled setting the app as default.
                    callFromOtherDefault(numberForCall)
                }
            }
    }

    override fun bindListener() = with(binding) {
        // The small title shows only when the app bar is fully collapsed, that is when
        // |verticalOffset| equals totalScrollRange. With a range of 300, an offset of -300 gives 0
        // and shows it, while -120 hides it. invisible keeps the title's layout space.
        appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                tvContactName.visible()
            } else {
                tvContactName.invisible()
            }
        }
        ivBack.setOnClickListener {
            ContactApp.logAppEvent("contact_details_scr_tap_back")
            finish()
        }
        // Each of the three lists uses a one-column grid with nested scrolling turned off so it
        // scrolls with the parent. Item spacing comes from the _15sdp dimension, with endOffset
        // set.
        rcvPhoneNumbers.adapter = mContactPhoneNumberAdapter
        rcvPhoneNumbers.layoutManager = GridLayoutManager(mActivity, 1)
        rcvPhoneNumbers.isNestedScrollingEnabled = false
        rcvPhoneNumbers.addItemDecoration(
            AdaptiveSpacingItemDecoration(
                spacing = rcvPhoneNumbers.resources.getDimension(com.intuit.sdp.R.dimen._15sdp)
                    .toInt(),
                endOffset = true
            )
        )

        rcvEmails.adapter = mContactEmailAdapter
        rcvEmails.layoutManager = GridLayoutManager(mActivity, 1)
        rcvEmails.isNestedScrollingEnabled = false
        rcvEmails.addItemDecoration(
            AdaptiveSpacingItemDecoration(
                spacing = rcvEmails.resources.getDimension(com.intuit.sdp.R.dimen._15sdp).toInt(),
                endOffset = true
            )
        )

        rcvOptions.adapter = mContactOptionAdapter
        rcvOptions.layoutManager = GridLayoutManager(mActivity, 1)
        rcvOptions.isNestedScrollingEnabled = false
        rcvOptions.addItemDecoration(
            AdaptiveSpacingItemDecoration(
                spacing = rcvOptions.resources.getDimension(com.intuit.sdp.R.dimen._15sdp).toInt(),
                endOffset = true
            )
        )

        // Uses the same MAIN, then first, number rule and stores the result in numberForCall. If
        // makeCall asks for default-dialer status, the request goes through
        // launcherMakeDefaultApp, whose callback reads numberForCall. A contact with no numbers
        // only gets a toast.
        btnCall.setOnClickListener {
            ContactApp.logAppEvent("contact_details_scr_tap_call")
            if (selectedContact != null) {
                if (selectedContact!!.contactNumber.isNotEmpty()) {
                    var mainNumber =
                        selectedContact!!.contactNumber.find { it.type == PhoneNumberType.MAIN }
                    numberForCall = if (mainNumber?.normalizedNumber == null) {
                        if (selectedContact!!.contactNumber.isNotEmpty()) {
                            selectedContact!!.contactNumber[0].normalizedNumber
                        } else {
                            ""
                        }
                    } else {
                        mainNumber.normalizedNumber
                    }
                    this@ContactDetailsActivity.makeCall(numberForCall, needToAskForDefault = {
                        setAsDefaultDialer(launcherMakeDefaultApp)
                    })
                } else {
                    Toast.makeText(
                        mActivity,
                        getString(R.string.contact_has_no_phone_number),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
        // Picks the number by the same rule but passes it straight to sendTextMessage without
        // touching numberForCall.
        btnMessage.setOnClickListener {
            ContactApp.logAppEvent("contact_details_scr_tap_message")
            if (selectedContact != null) {
                if (selectedContact!!.contactNumber.isNotEmpty()) {
                    var mainNumber =
                        selectedContact!!.contactNumber.find { it.type == PhoneNumberType.MAIN }
                    sendTextMessage(if (mainNumber?.normalizedNumber == null) {
                        if (selectedContact!!.contactNumber.isNotEmpty()) {
                            selectedContact!!.contactNumber[0].normalizedNumber
                        } else {
                            ""
                        }
                    } else {
                        mainNumber.normalizedNumber
                    })
                } else {
                    Toast.makeText(
                        mActivity,
                        getString(R.string.contact_has_no_phone_number),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
        // The video button sends the chosen number to sendWhatsAppMessage, using the same
        // MAIN-then-first rule.
        btnVideo.setOnClickListener {
            ContactApp.logAppEvent("contact_details_scr_tap_video_call")
            if (selectedContact != null) {
                if (selectedContact!!.contactNumber.isNotEmpty()) {
                    var mainNumber =
                        selectedContact!!.contactNumber.find { it.type == PhoneNumberType.MAIN }
                    sendWhatsAppMessage(if (mainNumber?.normalizedNumber == null) {
                        if (selectedContact!!.contactNumber.isNotEmpty()) {
                            selectedContact!!.contactNumber[0].normalizedNumber
                        } else {
                            ""
                        }
                    } else {
                        mainNumber.normalizedNumber
                    })
                } else {
                    Toast.makeText(
                        mActivity,
                        getString(R.string.contact_has_no_phone_number),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
        // Uses the MAIN email's value if one exists, otherwise the first email. A contact with no
        // emails only gets a toast.
        btnEmail.setOnClickListener {
            ContactApp.logAppEvent("contact_details_scr_tap_email")
            if (selectedContact != null) {
                if (selectedContact!!.contactEmail.isNotEmpty()) {
                    val mainEmail: DataEmail? =
                        selectedContact!!.contactEmail.find { it.type == EmailType.MAIN }
                    sendMail(mainEmail?.value ?: selectedContact!!.contactEmail[0].value)
                } else {
                    Toast.makeText(
                        mActivity,
                        getString(R.string.no_email_found_in_this_contact),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
        // Requests 0 to unstar a starred contact and 1 to star an unstarred one. contactIsStared
        // itself is changed only when the result observer fires.
        ivFavorite.setOnClickListener {
            ContactApp.logAppEvent("contact_details_scr_tap_favourites")
            if (!isFavoriteChangeRunning) {
                isFavoriteChangeRunning = true
                if (selectedContact!!.contactIsStared) {
                    viewModel.updateFavorite(mActivity, listOf(selectedContact!!), 0)
                } else {
                    viewModel.updateFavorite(mActivity, listOf(selectedContact!!), 1)
                }
            }
        }
    }

    /**
     * From API 33 the typed getSerializable overload is used. Older versions use the untyped call
     * with a safe cast, so a value of the wrong type becomes null and the view is left
     * unpopulated.
     */
    override fun bindMethod() {
        ContactApp.logAppEvent("contact_details_scr")
        var bundle: Bundle? = intent.extras
        if (bundle != null) {
            selectedContact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "selectedContact",
                    DataContact::class.java
                )
            } else {
                (bundle.getSerializable("selectedContact") as? DataContact)
            }
            if (selectedContact != null) {
                setUpContactInfoView(selectedContact!!)
            }
        }
        // The block list is loaded only when this app is the default dialer. Otherwise the option
        // label keeps whatever the adapter started with.
        if (isOurAppSetAsDefault()) {
            viewBlockModel.getAllBlockContacts(mActivity)
        }
        // The change callback here only logs.
        onContactChange(onChange = {
            Log.d(TAG, "bindMethod: Contact Data Change")
        })
    }

    override fun bindObserver() {
        super.bindObserver()
        // Resolves the contact's number with the same MAIN-then-first rule and sets the option
        // label to unblock when any blocked entry matches by normalized or raw number, otherwise
        // to block. An empty list always yields block. Any exception inside the try leaves the
        // label unchanged.
        viewBlockModel.stateOfBlockContacts.observe(this@ContactDetailsActivity, { value ->
            Log.d(TAG, "bindObserver: $value")
            // The latest block list is cached here for the Block/Unblock option handler. It stays
            // empty until this observer fires.
            list = value
            if (selectedContact != null) {
                if (value.isNotEmpty()) {
                    try {
                        var mainNumber =
                            selectedContact!!.contactNumber.find { it.type == PhoneNumberType.MAIN }
                        numberForCall = if (mainNumber?.normalizedNumber != null) {
                            mainNumber.normalizedNumber
                        } else {
                            if (selectedContact!!.contactNumber.isNotEmpty()) {
                                selectedContact!!.contactNumber[0].normalizedNumber
                            } else {
                                ""
                            }
                        }
                        val existNumber =
                            value.find { it.normalizedNumber == numberForCall || it.number == numberForCall }
                        if (existNumber != null) {
                            mContactOptionAdapter.updateBlock(getString(R.string.unblock))
                        } else {
                            mContactOptionAdapter.updateBlock(getString(R.string.block))
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    mContactOptionAdapter.updateBlock(getString(R.string.block))
                }
            }
        })
        // After a successful block, the label is switched to unblock at once. The list is also
        // reloaded, and the observer above recomputes the label when the reload arrives.
        viewBlockModel.stateOfBlockNumber.observe(this@ContactDetailsActivity) {
            if (isOurAppSetAsDefault()) {
                Toast.makeText(mActivity, getString(R.string.contact_added_into_block_list), Toast.LENGTH_SHORT)
                    .show()
                viewBlockModel.getAllBlockContacts(mActivity)
                mContactOptionAdapter.updateBlock(getString(R.string.unblock))
            }
        }

        // Mirror of the block result: shows the toast, reloads the list and switches the label
        // back to block.
        viewBlockModel.stateOfUnblockContact.observe(this@ContactDetailsActivity) {
            Toast.makeText(
                mActivity,
                getString(R.string.contact_remove_from_block_list),
                Toast.LENGTH_SHORT
            ).show()
            viewBlockModel.getAllBlockContacts(mActivity)
            mContactOptionAdapter.updateBlock(getString(R.string.block))
        }

        // The stored star flag is flipped locally rather than read back, then the star is tinted
        // and the contact is persisted with updateContact. For example, an unstarred contact sends
        // 1, the flag becomes true and the star takes missed_call_color. The guard is cleared here
        // so the next tap is accepted.
        viewModel.stateOfFavoriteUnFavorite.observe(this@ContactDetailsActivity, {
            isFavoriteChangeRunning = false
            selectedContact!!.contactIsStared = !selectedContact!!.contactIsStared
            if (selectedContact!!.contactIsStared) {
                binding.ivFavorite.setColorFilter(
                    ContextCompat.getColor(
                        mActivity, R.color.missed_call_color
                    )
                )
            } else {
                binding.ivFavorite.setColorFilter(
                    ContextCompat.getColor(
                        mActivity, R.color.black
                    )
                )
            }
            viewModel.updateContact(selectedContact!!)
        })
        // After the contact update, other screens are told through DataUpdateFavoriteContactEvent
        // to reload their favorites. The value emitted here is only logged.
        viewModel.stateOfUpdateContact.observe(this@ContactDetailsActivity, { value ->
            Log.d(TAG, "number of affected :: $value")
            EventBus.getDefault().post(DataUpdateFavoriteContactEvent())
        })
        // Only a true result closes the screen. It first posts the favorites event so lists
        // elsewhere drop the deleted contact.
        viewModel.stateOfDeleteContact.observe(this@ContactDetailsActivity, { value ->
            if (value) {
                onContactChange(onChange = {
                    Log.d(TAG, "bindMethod: Contact Data Change")
                })
                EventBus.getDefault().post(DataUpdateFavoriteContactEvent())
                finish()
            }
        })
    }

    /**
     * Fills the header and lists from the given contact. When there is no photo URI the first
     * letter is shown on the contact's bgColor, which must then be non-null. An empty number or
     * email list hides its whole card instead of filling the adapter.
     */
    private fun setUpContactInfoView(selectedContact: DataContact) = with(binding) {
        tvTitle.text = selectedContact.getNameToDisplay()
        tvContactName.text = selectedContact.getNameToDisplay()
        if (selectedContact.contactPhotoUri != null) {
            Glide.with(mActivity).load(selectedContact.contactPhotoUri).into(ivThumbImage)
            tvFirstLetter.gone()
            ivThumbImage.visible()
        } else {
            tvFirstLetter.visible()
            ivThumbImage.gone()
            tvFirstLetter.text = selectedContact.getNameToDisplay().makeFirstLetter()
            ivLogo.setCardBackgroundColor(selectedContact.bgColor!!)
        }

        // Uses the same tint rule as the favorite observer: missed_call_color when starred, black
        // otherwise.
        if (selectedContact.contactIsStared) {
            binding.ivFavorite.setColorFilter(
                ContextCompat.getColor(
                    mActivity, R.color.missed_call_color
                )
            )
        } else {
            binding.ivFavorite.setColorFilter(
                ContextCompat.getColor(
                    mActivity, R.color.black
                )
            )
        }

        if (selectedContact.contactNumber.isEmpty()) {
            cardPhone.gone()
        } else {
            mContactPhoneNumberAdapter.setNumbers(selectedContact.contactNumber)
        }

        if (selectedContact.contactEmail.isEmpty()) {
            cardEmail.gone()
        } else {
            mContactEmailAdapter.setNumbers(selectedContact.contactEmail)
        }
    }

    /**
     * Asks ShowNativeClass to show the ad in flAds on every resume, not just on the first one.
     */
    override fun onResume() {
        super.onResume()
        ShowNativeClass.showContactDetailsAds(this, binding.flAds)
    }

}
