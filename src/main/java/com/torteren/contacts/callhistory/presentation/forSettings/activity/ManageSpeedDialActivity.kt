/*
 * Lets the user assign a contact's phone number to each dial-pad key (0-9, * and #), storing it in
 * the contact preferences under "speedDialPrefix_" plus the key. Tapping a key opens a dialog: an
 * empty key offers to set it, and an assigned key offers to call or edit. Setting or editing
 * records the key in selectedNumber and then opens ContactListSheet. The sheet's callback, built
 * once in bindObjects, writes the chosen number under that key, so selectedNumber must be set
 * before the sheet is shown.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.widget.Toast

import androidx.core.content.edit

import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forContacts.for_phone.PhoneNumberType
import com.torteren.contacts.callhistory.databinding.ActivityManageSpeedDialBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.bottomSheet.ContactListSheet
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.showAlertDialog
import com.torteren.contacts.callhistory.presentation.util.callUtils.makeCall

import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint(BaseActivity::class)
class ManageSpeedDialActivity : Hilt_ManageSpeedDialActivity<ActivityManageSpeedDialBinding>() {

    private lateinit var mContactListSheet: ContactListSheet
    /**
     * Key whose assignment the contact sheet will write. It is set just before the sheet is shown
     * and read in the sheet's callback.
     */
    private var selectedNumber = ""
    override fun setViewBinding(): ActivityManageSpeedDialBinding {
        return ActivityManageSpeedDialBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        mContactListSheet = ContactListSheet(mActivity){ selectedContact ->
            // Prefer the main number, otherwise fall back to the first one
            val phoneNumber = selectedContact.contactNumber.firstOrNull { it.type == PhoneNumberType.MAIN }
            // If a MAIN number is anywhere in the list it is used; otherwise the first entry is
            // taken. An empty list gives an empty string, which the blank check below rejects with
            // a toast and stores nothing.
            val number = phoneNumber?.normalizedNumber
                ?: if (selectedContact.contactNumber.isNotEmpty()) selectedContact.contactNumber[0].normalizedNumber else ""

            if (number.isNotBlank()) {
                // commit = true writes to storage synchronously, before the confirmation toast is
                // shown.
                getContactPreference().edit(commit = true) {
                    putString("speedDialPrefix_$selectedNumber", number)
                }
                Toast.makeText(mActivity, getString(R.string.speed_dial_added), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(mActivity, "Phone number not found!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun bindListener() = with(binding){
        appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                //Collapsed
                tvContactName.visible()
            } else {
                //Extended
                tvContactName.invisible()
            }
        }

        ivBack.setOnClickListener {
            ContactApp.logAppEvent("manage_speed_dial_scr_tap_back")
            finish()
        }
        btn1.setOnClickListener {
            showSpeedDialDialog("1")
        }
        btn2.setOnClickListener {
            showSpeedDialDialog("2")
        }
        btn3.setOnClickListener {
            showSpeedDialDialog("3")
        }
        btn4.setOnClickListener {
            showSpeedDialDialog("4")

        }
        btn5.setOnClickListener {
            showSpeedDialDialog("5")
        }
        btn6.setOnClickListener {
            showSpeedDialDialog("6")
        }
        btn7.setOnClickListener {
            showSpeedDialDialog("7")
        }
        btn8.setOnClickListener {
            showSpeedDialDialog("8")
        }
        btn9.setOnClickListener {
            showSpeedDialDialog("9")
        }
        btn0.setOnClickListener {
            showSpeedDialDialog("0")
        }
        btnStar.setOnClickListener {
            showSpeedDialDialog("*")
        }
        btnHash.setOnClickListener {
            showSpeedDialDialog("#")
        }
    }

    override fun bindMethod() {
        ContactApp.logAppEvent("manage_speed_dial_scr")
    }

    private fun getSpeedDial(number: String): String? {
        // A missing key returns the "" default, which every check in showSpeedDialDialog treats as
        // unassigned; tapping 5 reads "speedDialPrefix_5".
        return getContactPreference().getString("speedDialPrefix_$number", "")
    }


    private fun showSpeedDialDialog(number: String) {

        // The stored value is read again for each label and inside each action rather than cached,
        // so the actions see any change made after the dialog opened.
        val message = if(getSpeedDial(number) == ""){
            "Set speed dial number"
        } else {
            "Speed dial for ${getSpeedDial(number)!!}"
        }
        val option1 = if(getSpeedDial(number) == "") "Set" else "Call"
        val option2 = if(getSpeedDial(number) == "") getString(R.string.cencel) else "Edit"

        showAlertDialog(
            this,
            getString(R.string.speed_dial),
            message,
            option1,
            option2,
            {
                // First action: an unassigned key opens the sheet to pick a contact, and an
                // assigned one dials the stored number.
                if(getSpeedDial(number) == ""){
                    selectedNumber = number
                    // isAdded prevents a second show of the same sheet instance while it is still
                    // attached, which the fragment manager would reject with an exception.
                    if(!mContactListSheet.isAdded){
                        mContactListSheet.show(supportFragmentManager, "Contact Sheet")
                    }
                } else makeCall(getSpeedDial(number))
            },
            {
                // Second action edits only an assigned key; for an unassigned key it is the cancel
                // button and does nothing here.
                if(getSpeedDial(number) != ""){
                    selectedNumber = number
                    if(!mContactListSheet.isAdded){
                        mContactListSheet.show(supportFragmentManager, "Contact Sheet")
                    }
                }
            }
        )
    }
}
