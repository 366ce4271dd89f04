/*
 * A dial pad screen where digit, star and hash keys append to a number field. A long press on a
 * key replaces the field with that key's speed-dial number from the contact preferences. The call
 * button dials the entered text. Every text change searches the contact list that the view model
 * last published, updates a suggestion line and builds a bottom sheet of the matches; it also
 * shrinks the font as the number grows. Observers keep listOfContacts filled, and bindObjects
 * starts a contact sync and registers the save-contact result launcher.
 */
package com.torteren.contacts.callhistory.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.google.android.gms.ads.LoadAdError
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.ads.AdaptiveBannerAdHelper
import com.torteren.contacts.callhistory.data.forContacts.CoreContact
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.DataContactHeader
import com.torteren.contacts.callhistory.databinding.DialPadFragmentBinding
import com.torteren.contacts.callhistory.presentation.BaseFragment
import com.torteren.contacts.callhistory.presentation.bottomSheet.ContactListSuggestSheet
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.setSpannableText
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.callUtils.makeCall
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadContactViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation names BaseFragment as the real base class, and Hilt_DialPadFragment sits between
 * them so Hilt can inject dependencies before the view model is used.
 */
@AndroidEntryPoint(BaseFragment::class)
class DialPadFragment :
    Hilt_DialPadFragment<DialPadFragmentBinding>() {

    /**
     * Scoped to this fragment, so it is recreated with the fragment and not shared with the
     * activity.
     */
    private val viewModel: LoadContactViewModel by viewModels()

    /**
     * Holds whatever stateOfContactListWithHeader last emitted and is empty until then;
     * searchContact filters this list and nothing else.
     */
    private var listOfContacts: List<CoreContact> = emptyList()
    /**
     * Assigned only in searchContact, which runs for non-blank input, so the suggestion tap
     * listener depends on a search having run first.
     */
    private lateinit var mContactListSuggestSheet: ContactListSuggestSheet

    override fun setViewBinding(): DialPadFragmentBinding {
        return DialPadFragmentBinding.inflate(layoutInflater)
    }

    override fun bindObjects()
    {
        // Starts a contact sync as soon as the fragment binds; its result arrives through
        // stateOfSyncContacts.
        viewModel.syncContact(mActivity)
        // registerForActivityResult has to be called while the fragment is being created, before
        // it starts, which is why the launcher is built here and not when it is needed.
        saveContactLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A successful save re-syncs, so the new contact reaches the observers and the
                    // search list.
                    viewModel.syncContact(mActivity)
                } else {
                    Log.d(TAG, "bindObjects: $result")
                }
            }
    }

    private fun getSpeedDial(number: String) : String
    {
        val sharedPreferences = mActivity.getContactPreference()
        // The key is the key label with a prefix, for example "speedDialPrefix_1". The default of
        // "" means a missing key reads as "not set" and not as null.
        return sharedPreferences.getString("speedDialPrefix_$number", "")!!
    }
    private fun checkAndSetNumberFromSpeedDial(number: String)
    {
        // Reads the preference twice, once to test it and once to use it. A set value replaces the
        // whole field and does not append to it.
        if (getSpeedDial(number).isNotEmpty())
        {
            binding.apply {
                edtNumber.setText(getSpeedDial(number))
            }
        }else{
            Toast.makeText(mActivity,getString(R.string.speed_dial_not_set_on_this_number),Toast.LENGTH_SHORT).show()
        }

    }
    override fun bindListener() {
        binding.apply {
            ivBack.setOnClickListener {
                mActivity.finish()
            }
            btn1.setOnClickListener {
                // setText replaces the full text, so each key press fires the TextWatcher below,
                // which runs a search and resizes the font every time.
                edtNumber.setText(edtNumber.text.toString() + "1")
            }
            btn1.setOnLongClickListener {
                // Returning true consumes the long press, so the normal click that would append
                // "1" does not fire as well.
                checkAndSetNumberFromSpeedDial("1")
                true
            }
            btn2.setOnClickListener {
                edtNumber.setText(edtNumber.text.toString() + "2")
            }
            btn2.setOnLongClickListener {
                checkAndSetNumberFromSpeedDial("2")
                true
            }
            btn3.setOnClickListener {
                edtNumber.setText(edtNumber.text.toString() + "3")
            }
            btn3.setOnLongClickListener {
                checkAndSetNumberFromSpeedDial("3")
                true
            }
            btn4.setOnClickListener {
                edtNumber.setText(edtNumber.text.toString() + "4")
            }
            btn4.setOnLongClickListener {
                checkAndSetNumberFromSpeedDial("4")
                true
            }
            btn5.setOnClickListener {
                edtNumber.setText(edtNumber.text.toString() + "5")
            }
            btn5.setOnLongClickListener {
                checkAndSetNumberFromSpeedDial("5")
                true
            }
            btn6.setOnClickListener {
                edtNumber.setText(edtNumber.text.toString() + "6")
            }
            btn6.setOnLongClickListener {
                checkAndSetNumberFromSpeedDial("6")
                true
            }
            btn7.setOnClickListener {
                edtNumber.setText(edtNumber.text.toString() + "7")
            }
            btn7.setOnLongClickListener {
                checkAndSetNumberFromSpeedDial("7")
                true
            }
            btn8.setOnClickListener {
                edtNumber.setText(edtNumber.text.toString() + "8")
            }
            btn8.setOnLongClickListener {
                checkAndSetNumberFromSpeedDial("8")
                true
            }
            btn9.setOnClickListener {
                edtNumber.setText(edtNumber.text.toString() + "9")
            }
            btn9.setOnLongClickListener {
                checkAndSetNumberFromSpeedDial("9")
                true
            }
            btn0.setOnClickListener {
                edtNumber.setText(edtNumber.text.toString() + "0")
            }
            btn0.setOnLongClickListener {
                checkAndSetNumberFromSpeedDial("0")
                true
            }
            btnStar.setOnClickListener {
                edtNumber.setText(edtNumber.text.toString() + "*")
            }
            btnStar.setOnLongClickListener {
                checkAndSetNumberFromSpeedDial("*")
                true
            }
            btnHash.setOnClickListener {
                edtNumber.setText(edtNumber.text.toString() + "#")
            }
            btnHash.setOnLongClickListener {
                checkAndSetNumberFromSpeedDial("#")
                true
            }
            btnCall.setOnClickListener {
                // A blank or whitespace-only field shows a toast; any other text is passed to
                // makeCall unchanged, including any star or hash characters.
                if (edtNumber.text.toString().isNullOrBlank()) {
                    Toast.makeText(mActivity, getString(R.string.please_enter_mobile_number), Toast.LENGTH_SHORT).show()
                } else {
                    mActivity.makeCall(edtNumber.text.toString())
                }
            }
            btnErase.setOnClickListener {
                if (edtNumber.text.toString().length > 0) {
                    // Removes one character from the end, whatever the cursor position is.
                    edtNumber.setText(edtNumber.text.toString().removeLastChar())
                }
            }
            btnErase.setOnLongClickListener {
                // Clearing the field fires onTextChanged with blank text, which hides the
                // suggestion line.
                edtNumber.setText("")
                true
            }
            tvSuggestion.setOnClickListener {
                // Shows the sheet built by the most recent searchContact call, listing the matches
                // for the text typed last.
                mContactListSuggestSheet.show(mActivity.supportFragmentManager, "ContactListSheet")
            }
            edtNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Hide the suggestion for blank input, otherwise search the contacts
                    if(s.toString().isNullOrBlank()){
                        // Blank input skips the search, so filteredContact and the sheet keep
                        // their values from the last non-blank text.
                        invisible(tvSuggestion)
                    }else{
                        searchContact(s.toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // Adjust text size to the entered length
                    s?.let {
                        // Runs after every edit, typed or set through setText, so the size always
                        // follows the current length.
                        adjustTextSize(it.toString())
                    }
                }
            })
        }
    }

    private fun adjustTextSize(text: String) {
        val maxTextSize = 60f
        val minTextSize = 20f

        // Assuming 20 characters will need the minimum text size
        val maxLength = 20

        // Calculate dynamic text size based on text length
        val textSize = if (text.length <= maxLength) {
            // Linear shrink from 60sp to 20sp over 20 characters. For example, 10 characters give
            // 60 - (10 / 20 × 40) = 40sp; 0 characters give 60sp and 20 characters give 20sp.
            maxTextSize - ((text.length.toFloat() / maxLength.toFloat()) * (maxTextSize - minTextSize))
        } else {
            // Anything longer than 20 characters stays at the 20sp floor.
            minTextSize
        }

        // Set the new text size
        binding.edtNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * Declared as a member extension, so it is usable only inside this fragment. An empty string
     * is returned as it is.
     */
    fun String.removeLastChar(): String {
        var str = this
        if (str.length > 0) {
            str = str.substring(0, str.length - 1)
        }
        return str
    }

    override fun bindMethod() {
    }

    override fun bindAds() {
        super.bindAds()
        // Every callback is a no-op, so loading or failing has no effect on this screen's layout.
        AdaptiveBannerAdHelper(mActivity, binding.adContainer, object : AdaptiveBannerAdHelper.AdListener {
            override fun onAdLoaded() {
                // Ad loaded successfully
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Ad failed to load
            }

            override fun onAdClosed() {
                // Ad was closed (optional)
            }
        })
    }

    override fun bindObserver() {
        super.bindObserver()
        // Each limited list triggers a full load; both the limited list and the full list then go
        // through generateHasMapWithKey.
        viewModel.stateOfLimitedContact.observe(this) {
            Log.d(TAG, "Database: Limited :: ${it.size}")
            viewModel.loadAllContacts(mActivity, true)
            viewModel.generateHasMapWithKey(mActivity, it)
            manageDataVisibility(it)
        }
        viewModel.stateOfAllContacts.observe(this) {
            Log.d(TAG, "Database: ${it.size}")
            viewModel.generateHasMapWithKey(mActivity, it)
        }
        viewModel.stateOfSyncContacts.observe(this) {
            // Records that a sync has completed. commit writes synchronously on the main thread,
            // unlike apply.
            mActivity.getContactPreference().edit().apply {
                putBoolean("is_synced", true)
                commit()
            }
            Log.i(TAG, "Synced :: ${it.size}")
            viewModel.generateHasMapWithKey(mActivity, it)
            manageDataVisibility(it)
        }
        viewModel.stateOfContactListWithHeader.observe(this) {
            Log.d(TAG, "stateOfContactListWithHeader :: ${it.size}")
            // This is the only place the search source is replaced, so matches reflect the last
            // emission from this state.
            listOfContacts = it
            manageDataVisibility(it)
        }
    }

    private fun manageDataVisibility(list: List<*>) {
        binding.apply {
        }
    }

    private var filteredContact : List<CoreContact> = emptyList()
    fun searchContact(text : String?){
        filteredContact = listOfContacts.filter {
            // A type of 1 is treated as a plain contact and any other type as a header wrapping
            // one; a row of another class would fail this cast.
            val contact = if (it.type == 1){
                it as DataContact
            }else{
                (it as DataContactHeader).mContact
            }
            // Only firstName is lowercased before matching; the other names and the numbers are
            // compared with the text exactly as typed. A row matches if any name or any number
            // contains the text.
            contact.firstName.lowercase().contains(text.toString()) || contact.surName.contains(text.toString()) || contact.middleName.contains(text.toString()) || contact.middleName.contains(text.toString()) || contact.middleName.contains(text.toString()) || (contact.contactNumber.any {
                it.normalizedNumber.contains(text.toString())
            }) || contact.contactNumber.any {
                it.value.contains(text.toString())
            }
        }
        // If nothing matches, the text becomes the add-to-contact label, but that branch does not
        // change the suggestion line's visibility.
        if(filteredContact.isNotEmpty()){
            visible(binding.tvSuggestion)
            if (filteredContact.size > 1){
                val contact = if (filteredContact[0] is DataContactHeader){
                    (filteredContact[0] as DataContactHeader).mContact
                }else{
                    (filteredContact[0] as DataContact)
                }
                // For example, three matches with the first named Ann give "Ann + 2 More", and
                // setSpannableText styles the "+ 2 More" part in the app colour.
                val text = "${contact.firstNameOriginal} + ${filteredContact.size-1} More"
                binding.tvSuggestion.setSpannableText(text, "+ ${filteredContact.size-1} More", R.color.app_color){

                }
            }else if (filteredContact.size == 1){
                val contact = if (filteredContact[0] is DataContactHeader){
                    (filteredContact[0] as DataContactHeader).mContact
                }else{
                    (filteredContact[0] as DataContact)
                }
                binding.tvSuggestion.text = contact.firstNameOriginal.toString()
            }else{
                invisible(binding.tvSuggestion)
            }
        }else{
            binding.tvSuggestion.text = getString(R.string.add_to_contact)
        }
        // The sheet is rebuilt on every search, so it always holds the current matches, and this
        // callback captures this search's binding.
        mContactListSuggestSheet = ContactListSuggestSheet(mActivity, filteredContact){
            // Picking a contact replaces the entered text with the normalized form of that
            // contact's first number. A contact without numbers leaves the text as it is.
            it.contactNumber.firstOrNull()?.let { number -> binding.edtNumber.setText(number.normalizedNumber) }
        }
    }


    private lateinit var saveContactLauncher: ActivityResultLauncher<Intent>


}
