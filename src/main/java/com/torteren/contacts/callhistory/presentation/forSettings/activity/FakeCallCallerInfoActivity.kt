/*
 * Lets the user set the caller name, number and photo for a fake call and stores them in the
 * contact preferences. bindMethod fills the form from stored values, falling back to defaults, and
 * the photo can then be replaced from a system image picker or from a contact picked in
 * ContactListSheet. selectedUri is the shared state: each photo source sets it, remove-photo
 * clears it, and save writes it. pickImageLauncher is lateinit, so bindObjects must run before any
 * photo click launches it.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forContacts.for_phone.PhoneNumberType
import com.torteren.contacts.callhistory.databinding.ActivityFakeCallCallerInfoBinding
import com.torteren.contacts.callhistory.presentation.bottomSheet.ContactListSheet
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.getContactPreference

import com.torteren.contacts.callhistory.presentation.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class FakeCallCallerInfoActivity : Hilt_FakeCallCallerInfoActivity<ActivityFakeCallCallerInfoBinding>() {

    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the photo URI as text; an empty string means no photo, and bindMethod reads a saved
     * empty value back the same way.
     */
    private var selectedUri: String = ""

    private lateinit var mContactListSheet: ContactListSheet

    override fun setViewBinding(): ActivityFakeCallCallerInfoBinding {
        return ActivityFakeCallCallerInfoBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // The callback acts only on RESULT_OK with non-null data, so cancelling the picker keeps
        // the current photo and selectedUri unchanged.
        pickImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    result.data?.also { data ->
                        binding.ivContactPhotoDefault.gone()
                        binding.tvRemovePhoto.visible()
                        binding.ivContactPhoto.visible()
                        selectedUri = data.data.toString()
                        Log.d(TAG, "bindObjects: $selectedUri")
                        data.data?.apply {
                            // For URIs from the media documents provider, it asks for a
                            // persistable read grant so the stored URI can be opened after this
                            // activity ends. Any exception is swallowed and the photo is still
                            // shown.
                            if (authority == "com.android.providers.media.documents") {
                                try {
                                    val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    contentResolver.takePersistableUriPermission(
                                        this,
                                        takeFlags
                                    )
                                } catch (_: Exception) {
                                }
                            }
                        }
                        Glide.with(mActivity)
                            .load(selectedUri)
                            .into(binding.ivContactPhoto)
                    }
                }
            }

        // The callback receives the chosen contact. Its number is the normalizedNumber of the MAIN
        // entry, else of the first entry, else empty. For example, entries [mobile A, MAIN B] give
        // B.
        mContactListSheet = ContactListSheet(mActivity as Activity) {
            val number =
                it.contactNumber.find { it.type == PhoneNumberType.MAIN }?.normalizedNumber
                    ?: it.contactNumber.firstOrNull()?.normalizedNumber ?: ""
            //listener to get contact callback
            binding.edtContactName.setText(it.getNameToDisplay())
            binding.edtContactNumber.setText(number)
            // If the contact has no photo, selectedUri is cleared and the placeholder restored, so
            // a photo picked earlier is not saved with this contact.
            if (!it.contactPhotoUri.isNullOrEmpty()) {
                binding.ivContactPhotoDefault.gone()
                binding.tvRemovePhoto.visible()
                selectedUri = it.contactPhotoUri!!
                binding.ivContactPhoto.visible()
                Glide.with(mActivity).load(it.contactPhotoUri).into(binding.ivContactPhoto)
            } else {
                selectedUri = ""
                binding.ivContactPhotoDefault.visible()
                binding.ivContactPhoto.gone()
                binding.tvRemovePhoto.invisible()
            }
        }
    }

    override fun bindListener() {
        binding.ivBack.setOnClickListener { finish() }

        // The same picker intent is launched from both the photo and the placeholder, so tapping
        // either replaces the image.
        binding.ivContactPhoto.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            pickImageLauncher.launch(intent)
        }
        binding.ivContactPhotoDefault.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            pickImageLauncher.launch(intent)
        }
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                binding.tvContactNameTitle.visible()
            } else {
                binding.tvContactNameTitle.invisible()
            }
        })
        binding.layoutCallInfo.setOnClickListener {
            // The isAdded check stops a second tap from showing the sheet again while it is
            // already attached.
            if (!mContactListSheet.isAdded) {
                mContactListSheet.show(supportFragmentManager, "Contact sheet")
            }
        }
        // Clearing selectedUri here makes save store an empty photo value.
        binding.tvRemovePhoto.setOnClickListener {
            selectedUri = ""
            binding.ivContactPhotoDefault.visible()
            binding.ivContactPhoto.gone()
            binding.tvRemovePhoto.invisible()
        }
        binding.tvSave.setOnClickListener {
            // The name is checked before the number, so when both are empty only the name message
            // appears. Only an exact empty string is rejected; spaces pass.
            if (binding.edtContactName.text.toString() == "") {
                Toast.makeText(
                    mActivity,
                    getString(R.string.please_add_contact_name),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (binding.edtContactNumber.text.toString() == "") {
                Toast.makeText(
                    mActivity,
                    getString(R.string.please_add_contact_number),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val name = binding.edtContactName.text.toString()
                val number = binding.edtContactNumber.text.toString()
                // Each value is committed synchronously in its own edit, and finish runs only
                // after all three writes.
                getContactPreference()
                    .edit().putString("fakeCallSelectedName", name).commit()
                getContactPreference()
                    .edit().putString("fakeCallSelectedNumber", number).commit()
                getContactPreference()
                    .edit().putString("fakeCallSelectedPhoto", selectedUri)
                    .commit()
                finish()
            }
        }
    }

    override fun bindMethod() {
        // When nothing has been saved yet, the form shows "Boss" and the default number.
        val contactName = getContactPreference().getString(
            "fakeCallSelectedName",
            "Boss"
        )
        val contactNumber = getContactPreference().getString(
            "fakeCallSelectedNumber",
            "9999999999"
        )
        val contactPhoto =
            getContactPreference().getString(
                "fakeCallSelectedPhoto",
                ""
            )
        // An empty or missing saved photo leaves the placeholder views as the layout set them and
        // selectedUri empty.
        if (!contactPhoto.isNullOrEmpty()) {
            binding.ivContactPhotoDefault.gone()
            binding.tvRemovePhoto.visible()
            selectedUri = contactPhoto
            binding.ivContactPhoto.visible()
            Glide.with(mActivity).load(selectedUri).into(binding.ivContactPhoto)
        }
        binding.edtContactName.setText(contactName)
        binding.edtContactNumber.setText(contactNumber)
    }
}
