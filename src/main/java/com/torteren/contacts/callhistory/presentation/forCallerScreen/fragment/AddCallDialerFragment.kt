/*
 * A dial pad screen that builds a number key by key in edtNumber, suggests contacts matching the
 * typed text, and starts a call before finishing the host activity. Contact lists reach it through
 * observers on a view model shared with the activity, and only the list-with-header emission fills
 * listOfContacts. Every text change runs searchContact over that list, storing the matches in
 * filteredContact for the suggestion tap to read, and then resizes the font to fit the text
 * length.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.fragment

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forContacts.CoreContact
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.DataContactHeader
import com.torteren.contacts.callhistory.databinding.DialPadFragmentBinding
import com.torteren.contacts.callhistory.presentation.BaseFragment
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.CallManager
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.setSpannableText
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.callUtils.makeCall
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadContactViewModel
import java.util.Locale

class AddCallDialerFragment : BaseFragment<DialPadFragmentBinding>() {

    /**
     * activityViewModels scopes LoadContactViewModel to the host activity, so lists already loaded
     * there by other screens are delivered to these observers too.
     */
    private val viewModel by activityViewModels<LoadContactViewModel>()
    /**
     * Stays empty until stateOfContactListWithHeader emits, so text typed before then produces no
     * suggestion.
     */
    private var listOfContacts: List<CoreContact> = emptyList()
    /**
     * Holds the result of the latest searchContact run; the suggestion tap reads its first entry,
     * which is the contact named in tvSuggestion.
     */
    private var filteredContact: List<CoreContact> = emptyList()

    override fun setViewBinding(): DialPadFragmentBinding {
        return DialPadFragmentBinding.inflate(layoutInflater)
    }

    override fun bindMethod() {
    }

    override fun bindObjects() {
    }

    override fun bindListener() {


        // Each key appends its character to the end of the text, not at the cursor; setText fires
        // the TextWatcher below, so every press reruns the search and the resize.
        binding.btn1.setOnClickListener {
            binding.edtNumber.setText(
                ("" + binding.edtNumber.text.toString() + "1"))

        }
        binding.btn2.setOnClickListener {
            binding.edtNumber.setText(
                ("" + binding.edtNumber.text.toString() + "2"))

        }
        binding.btn3.setOnClickListener {
            binding.edtNumber.setText(
                ("" + binding.edtNumber.text.toString() + "3"))

        }
        binding.btn4.setOnClickListener {
            binding.edtNumber.setText(
                ("" + binding.edtNumber.text.toString() + "4"))

        }
        binding.btn5.setOnClickListener {
            binding.edtNumber.setText(
                ("" + binding.edtNumber.text.toString() + "5"))

        }
        binding.btn6.setOnClickListener {
            binding.edtNumber.setText(
                ("" + binding.edtNumber.text.toString() + "6"))

        }
        binding.btn7.setOnClickListener {
            binding.edtNumber.setText(
                ("" + binding.edtNumber.text.toString() + "7"))

        }
        binding.btn8.setOnClickListener {
            binding.edtNumber.setText(
                ("" + binding.edtNumber.text.toString() + "8"))

        }
        binding.btn9.setOnClickListener {
            binding.edtNumber.setText(
                ("" + binding.edtNumber.text.toString() + "9"))

        }
        binding.btn0.setOnClickListener {
            binding.edtNumber.setText(
                ("" + binding.edtNumber.text.toString() + "0"))

        }
        binding.btnStar.setOnClickListener {
            binding.edtNumber.setText(
                ("" + binding.edtNumber.text.toString() + "*"))

        }
        binding.btnHash.setOnClickListener {
            binding.edtNumber.setText(
                ("" + binding.edtNumber.text.toString() + "#"))

        }

        binding.btnCall.setOnClickListener {
            // Text that is empty or only whitespace shows a toast and keeps the screen open.
            if (binding.edtNumber.text.toString().isBlank()) {
                Toast.makeText(
                    mActivity,
                    getString(R.string.please_enter_mobile_number),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The call is placed with the account handle of the current primary call, or with
                // null when there is no primary call or it has no details.
                mActivity.makeCall(
                    binding.edtNumber.text.toString(),
                    CallManager.getPrimaryCall()?.details?.accountHandle
                )
                Log.d(TAG, "bindObjects: "+CallManager.getConferenceCalls())

                // The activity is finished right after the call request, so this pad serves a
                // single added call.
                mActivity.finish()

            }
        }
        binding.btnErase.setOnClickListener {
            // The length check means an empty field is not rewritten, so the TextWatcher is not
            // triggered for nothing.
            if (binding.edtNumber.text.toString().length > 0) {
                binding.edtNumber.setText(
                    binding.edtNumber.text.toString().removeLastChar())
            }
        }


        binding.tvSuggestion.setOnClickListener {

            if (filteredContact.isNotEmpty()) {
                // List entries are either DataContact itself or a DataContactHeader wrapping one,
                // so the first match is unwrapped before its numbers are read.
                val mContact: DataContact = if (filteredContact[0] is DataContactHeader) {
                    (filteredContact[0] as DataContactHeader).mContact
                } else {
                    filteredContact[0] as DataContact
                }
                // Uses the first stored number of the first match; a match without numbers leaves
                // the entered text as it is.
                mContact.contactNumber.firstOrNull()?.let {
                    binding.edtNumber.setText(it.normalizedNumber)
                }
            }
        }

        // Returning true consumes the long press, so the whole field is cleared without a
        // single-character erase click following it.
        binding.btnErase.setOnLongClickListener {
            binding.edtNumber.setText("")
            true
        }
        binding.edtNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Also runs for programmatic setText calls, including the suggestion tap, so
                // picking a suggestion narrows the matches to contacts with that number.
                searchContact(s.toString());

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    adjustTextSize(it.toString())
                }

            }

        })
    }


    override fun bindObserver() {
        super.bindObserver()
        // Each limited-list emission asks for the full contact load, and both lists feed
        // generateHasMapWithKey.
        viewModel.stateOfLimitedContact.observe(this) {
            Log.d(TAG, "Database: Limited :: " + it.size)
            viewModel.loadAllContacts(mActivity, true)
            viewModel.generateHasMapWithKey(mActivity, it)
            manageDataVisibility(it)
        }

        viewModel.stateOfAllContacts.observe(this) {
            Log.d(TAG, "Database: " + it.size)
            viewModel.generateHasMapWithKey(mActivity, it)

        }

        viewModel.stateOfSyncContacts.observe(this) {
            // commit writes the is_synced flag synchronously on the main thread whenever sync
            // results arrive.
            mActivity.getContactPreference().edit().putBoolean("is_synced", true).commit()
            Log.i(TAG, "Synced :: " + it.size)

            viewModel.generateHasMapWithKey(mActivity, it)
            manageDataVisibility(it)
        }

        // The only observer that changes listOfContacts, so search results follow this list alone.
        viewModel.stateOfContactListWithHeader.observe(this) {
            Log.d(TAG, "stateOfContactListWithHeader :: " + it.size)
            listOfContacts = it
            manageDataVisibility(it)
        }

    }

    private fun manageDataVisibility(it: List<*>) {
        binding.run {
            if (it.isEmpty()) {

            } else {

            }
        }
    }

    /**
     * An empty text matches every contact, because contains("") is always true, so clearing the
     * field shows the first contact plus a count of all others. firstName is lowercased before the
     * check, while the typed text and the other name fields are compared as they are. Numbers
     * match on either normalizedNumber or the raw value, so typing 12 finds any contact whose
     * stored number contains 12 in either form.
     */
    fun searchContact(text: String) {
        val filteredList =
            mutableListOf<CoreContact>()
        for (item in listOfContacts) {
            // Entries of type 1 are taken as DataContact; every other entry must be a
            // DataContactHeader, or the cast throws.
            val itemNumber: DataContact = if (item.type == 1) {
                item as DataContact
            } else {
                (item as DataContactHeader).mContact
            }
            if (itemNumber.firstName.lowercase(Locale.ROOT)
                    .contains(text) || itemNumber.surName.contains(text) || itemNumber.middleName.contains(
                    text
                ) || itemNumber.middleName.contains(text) || itemNumber.middleName.contains(text) ||
                itemNumber.contactNumber.any { number ->
                    number.normalizedNumber.contains(text)
                } || itemNumber.contactNumber.any { number ->
                    number.value.contains(text)
                }
            ) {
                filteredList.add(item)
            }
        }

        // Replaced on each run, so an earlier result never lingers after the text changes.
        this.filteredContact = filteredList

        binding.run {
            if (filteredList.isNotEmpty()) {
                tvSuggestion.visible()
                // For three matches whose first contact is Ann, the text becomes Ann + 2 More,
                // with + 2 More coloured in app_color.
                if (filteredList.size > 1) {
                    val mContact: DataContact = if (filteredList[0] is DataContactHeader) {
                        (filteredList[0] as DataContactHeader).mContact
                    } else {
                        filteredList[0] as DataContact
                    }
                    val suggest =
                        mContact.firstNameOriginal.toString() + " + " + (filteredList.size - 1) + " More"

                    tvSuggestion.setSpannableText(
                        suggest,
                        "+ " + (filteredList.size - 1) + " More",
                        R.color.app_color
                    ) {

                    }
                } else {

                    // Always true on this branch, since the list is non-empty and not larger than
                    // one.
                    if (filteredList.size == 1) {
                        val mContact: DataContact = if (filteredList[0] is DataContactHeader) {
                            (filteredList[0] as DataContactHeader).mContact
                        } else {
                            filteredList[0] as DataContact
                        }
                        tvSuggestion.text = mContact.firstNameOriginal.toString()

                    }
                }
            } else {
                // With no matches filteredContact is empty too, so tapping the hidden suggestion
                // does nothing.
                tvSuggestion.invisible()
            }
        }
    }

    private fun adjustTextSize(text: String) {
        val length = text.length
        val maxTextSize = 60f
        val minTextSize = 20f
        val maxLength = 20

        // Sizes fall linearly from 60sp for an empty field to 20sp at 20 characters; 10 characters
        // give 60 - 40 × 0.5 = 40sp, and anything longer stays at 20sp.
        val size = if (length <= maxLength) {
            // Linear interpolation between maxTextSize and minTextSize
            maxTextSize - ((maxTextSize - minTextSize) * (length.toFloat() / maxLength))
        } else {
            minTextSize
        }

        // COMPLEX_UNIT_SP makes the size follow the user's font scale setting.
        binding.edtNumber.setTextSize(COMPLEX_UNIT_SP, size)
    }

    /**
     * Declared inside the fragment, so this extension is only visible to code in this class. It
     * drops the last UTF-16 char, so erasing "12#" gives "12".
     */
    fun String.removeLastChar(): String {
        return if (isNotEmpty()) {
            substring(0, length - 1) // Remove the last character
        } else {
            this // Return the original string if it's empty
        }
    }

}
