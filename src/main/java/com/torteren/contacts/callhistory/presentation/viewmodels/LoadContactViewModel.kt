/*
 * Loads contact rows from a DAO on raw background threads and publishes them through separate
 * LiveData streams for full, limited, filtered, synced and favorite lists, plus a sectioned list
 * with headers. Each list load keeps one row per contact id (the one with most numbers), narrows
 * to the account stored under "selected_account" unless it is "Phone storage", sorts by display
 * name, then starts a favorites load on another thread. Full loads and syncs store their
 * unfiltered rows in cacheContactList, which filterContact reuses. Failures in any loader are
 * posted as a message to one shared error stream.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.DataSources
import com.torteren.contacts.callhistory.data.forContacts.ContactNameFormatType
import com.torteren.contacts.callhistory.data.forContacts.CoreContact
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.DataContactHeader
import com.torteren.contacts.callhistory.data.forContacts.dao.ContactDAO
import com.torteren.contacts.callhistory.domain.LoadAllSourcesUseCase
import com.torteren.contacts.callhistory.domain.forContact.LoadAllContactUseCase
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import java.util.regex.Pattern
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoadContactViewModel @Inject constructor(
    private val contactDAO: ContactDAO,
) : ViewModel() {

    private val _stateOfAllContacts = MutableLiveData<List<DataContact>>()
    /**
     * The getter hands out the same MutableLiveData instance, so callers receive a mutable type;
     * the other streams below follow the same pattern.
     */
    val stateOfAllContacts: MutableLiveData<List<DataContact>> get() = _stateOfAllContacts

    private val _stateOfFilterContact = MutableLiveData<List<DataContact>>()
    val stateOfFilterContact: MutableLiveData<List<DataContact>> get() = _stateOfFilterContact

    private val _stateOfLimitedContact = MutableLiveData<List<DataContact>>()
    val stateOfLimitedContact: MutableLiveData<List<DataContact>> get() = _stateOfLimitedContact

    private val _stateOfFavoriteContacts = MutableLiveData<List<DataContact>>()
    val stateOfFavoriteContacts: MutableLiveData<List<DataContact>> get() = _stateOfFavoriteContacts

    private val _stateOfSyncContacts = MutableLiveData<List<DataContact>>()
    val stateOfSyncContacts: MutableLiveData<List<DataContact>> get() = _stateOfSyncContacts

    private val _stateOfContactListWithHeader = MutableLiveData<List<CoreContact>>()
    val stateOfContactListWithHeader: MutableLiveData<List<CoreContact>> get() = _stateOfContactListWithHeader

    private val _stateOfAllContactsError = MutableLiveData<String?>()
    /**
     * Shared by every loader, so an observer cannot tell which operation failed; the value is null
     * when the exception has no message.
     */
    val stateOfAllContactsError: MutableLiveData<String?> get() = _stateOfAllContactsError

    /**
     * Holds unfiltered rows before de-duplication and account filtering; written by a full load
     * and by syncContact, read by filterContact and cacheContact.
     */
    private var cacheContactList = emptyList<DataContact>()

    val cacheContact get() = cacheContactList

    /**
     * Returns the first source from LoadAllSourcesUseCase whose name matches; with no match it
     * builds the same "Phone storage" entry that coreFilter treats as "no account filter".
     */
    fun getContactSource(context: Context, name: String): DataSources {
        LoadAllSourcesUseCase(context).forEach {
            if (it.name == name) return it
        }
        return DataSources("Phone storage", "All contacts", context.getColor(R.color.app_color))
    }

    /**
     * The "Phone storage" entry always comes first, followed only by sources whose type is
     * "com.google", in the use case's order.
     */
    fun getAllContactSource(context: Context): ArrayList<DataSources> {
        val result = ArrayList<DataSources>()
        result.add(DataSources("Phone storage", "All contacts", context.getColor(R.color.app_color)))
        LoadAllSourcesUseCase(context).forEach {
            if (it.type == "com.google") {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Only an explicit true selects the full load; false and null both read getLimitedContacts and
     * post to the limited stream. postValue is used because the work runs off the main thread.
     */
    fun loadAllContacts(context: Context, isNeedToLoadAllContact: Boolean? = false) {
        val thread = Thread {
            try {
                val resultContactList: List<DataContact>
                if (isNeedToLoadAllContact == true) {
                    resultContactList = contactDAO.getAllContacts()
                } else {
                    resultContactList = contactDAO.getLimitedContacts()
                }
                if (isNeedToLoadAllContact == true) {
                    // The raw DAO rows of a full load are cached before de-duplication and the
                    // account filter; a limited load leaves the cache as it is.
                    cacheContactList = resultContactList
                    _stateOfAllContacts.postValue(coreFilter(context, resultContactList).sortedBy { it.getNameToDisplay() })
                } else {
                    _stateOfLimitedContact.postValue(coreFilter(context, resultContactList).sortedBy { it.getNameToDisplay() })
                }
                // Reached only after the list was posted; any exception above skips the favorites
                // refresh.
                loadAllFavoriteContacts(context)
            } catch (exception: Exception) {
                _stateOfAllContactsError.postValue(exception.message)
            }
        }
        thread.start()
    }

    fun filterContact(context: Context) {
        val thread = Thread {
            try {
                // With an empty cache (no full load or sync yet, or one that returned nothing) the
                // rows are read from the DAO but not stored, so later calls query again.
                val resultCompleteContactList = cacheContactList.ifEmpty {
                    contactDAO.getAllContacts()
                }
                // coreFilter re-reads the account preference, so calling this after the user picks
                // another account reapplies the filter to the cached rows without a full reload.
                _stateOfFilterContact.postValue(coreFilter(context, resultCompleteContactList).sortedBy { it.getNameToDisplay() })
                loadAllFavoriteContacts(context)
            } catch (exception: Exception) {
                _stateOfAllContactsError.postValue(exception.message)
            }
        }
        thread.start()
    }

    fun syncContact(context: Context) {
        val thread = Thread {
            try {
                val localContactList = LoadAllContactUseCase(context)
                // The cache is replaced before the database is touched, so if the delete or insert
                // below throws, the cache already holds the new list while the database may not.
                cacheContactList = localContactList
                // The deletion runs inside this log string; removing the log line would also
                // remove the delete, and addAllContacts would then insert on top of the old rows.
                Log.e("_MainActivity", "deleted ::>> ${contactDAO.deleteAllContact()}")
                Log.e("_MainActivity", "deleted ::>> ${localContactList.size}")
                contactDAO.addAllContacts(localContactList)
                // The posted list comes from a fresh DAO read after the insert, not from the use
                // case's list directly.
                val dbContactList = contactDAO.getAllContacts()
                _stateOfSyncContacts.postValue(coreFilter(context, dbContactList).sortedBy { it.getNameToDisplay() })
                loadAllFavoriteContacts(context)
            } catch (exception: Exception) {
                Log.e("TAG_REMOTE_CONTACT", "calling :: ${exception.message}")
                _stateOfAllContactsError.postValue(exception.message)
            }
        }
        thread.start()
    }

    /**
     * Keeps rows whose creation time is non-null and strictly greater; with timestamp 1000, a row
     * at 1001 stays while rows at 1000 or null are dropped.
     */
    private fun filterContactsByCreationTime(
        contacts: List<DataContact>,
        timestamp: Long,
    ): List<DataContact> {
        return contacts.filter {
            it.contactgCreationTime != null && it.contactgCreationTime!! > timestamp
        }
    }

    private fun coreFilter(context: Context, allContacts: List<DataContact>): List<DataContact> {
        var filteredContactList = mutableListOf<DataContact>()
        // One entry per contact id, preferring the one with the most numbers
        val contactById = allContacts.groupBy { it.contactIdSimple }
        contactById.forEach { (_, contactByGroup) ->
            if (contactByGroup.size == 1) {
                filteredContactList.add(contactByGroup.first())
            } else {
                // sortedByDescending is stable, so on a tie the earliest row wins: rows for one id
                // with 1, 3 and 3 numbers keep the first 3-number row.
                val max = contactByGroup.sortedByDescending {
                    it.contactNumber.size
                }.first()
                filteredContactList.add(max)
            }
        }

        val selectedSource =
            context.getContactPreference().getString("selected_account", "Phone storage")
        // A missing preference defaults to "Phone storage", which leaves every de-duplicated row;
        // any other value keeps only rows whose contactSource equals it exactly.
        if (selectedSource != "Phone storage") {
            filteredContactList = filteredContactList.filter {
                it.contactSource == selectedSource
            }.toMutableList()
        }
        Log.d("TAG_FILTER_NY_ACCOUNT", "syncContact: ${filteredContactList.size}")
        return filteredContactList
    }

    private fun loadAllFavoriteContacts(context: Context) {
        val thread = Thread {
            try {
                val resultFinalFavoriteList = mutableListOf<DataContact>()
                // Favorites get the same per-id reduction as coreFilter, keeping the row with the
                // most numbers.
                val allFavoriteContacts = contactDAO.getAllFavoriteContacts()
                var distinctContactList = mutableListOf<DataContact>()
                val contactById = allFavoriteContacts.groupBy { it.contactIdSimple }
                contactById.forEach { (_, contactByGroup) ->
                    if (contactByGroup.size == 1) {
                        distinctContactList.add(contactByGroup.first())
                    } else {
                        val max = contactByGroup.sortedByDescending {
                            it.contactNumber.size
                        }.first()
                        distinctContactList.add(max)
                    }
                }

                distinctContactList.forEach {
                    if (it.contactIsStared) {
                        resultFinalFavoriteList.add(it)
                    }
                }

                val selectedSource =
                    context.getContactPreference().getString("selected_account", "Phone storage")
                // Same account rule as coreFilter, read again from preferences on this thread.
                if (selectedSource != "Phone storage") {
                    distinctContactList = distinctContactList.filter {
                        it.contactSource == selectedSource
                    }.toMutableList()
                }
                Log.d("TAG_FILTER_NY_ACCOUNT", "favoriteContacts: ${distinctContactList.size}")
                _stateOfFavoriteContacts.postValue(distinctContactList.sortedBy { it.getNameToDisplay() })
            } catch (exception: Exception) {
                _stateOfAllContactsError.postValue(exception.message)
            }
        }
        thread.start()
    }

    /**
     * Groups an already loaded list by the lowercased first character of the display name and also
     * rewrites each item's firstNameOriginal. An empty input posts nothing, so the header stream
     * keeps its previous value.
     */
    fun generateHasMapWithKey(mContext: Context, resultContacts: List<DataContact>) {
        val thread = Thread {
            val groupedHashMap: MutableMap<String, MutableList<DataContact>> = mutableMapOf()
            if (resultContacts.isNotEmpty()) {
                resultContacts.forEach { item ->
                    val nameRegex: Pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
                    val nameToDisplay = item.getNameToDisplay()
                    val hashKeyFirstAlphabet =
                        if (nameToDisplay.isEmpty()) "(No Name)" else "${nameToDisplay[0]}".lowercase()

                    val feature = nameRegex.matcher(hashKeyFirstAlphabet)
                    val finalHashKeyFirstAlphabet =
                        if (feature.find() || TextUtils.isDigitsOnly(hashKeyFirstAlphabet)) "..." else hashKeyFirstAlphabet


                    val preference = mContext.getContactPreference()
                    val alignOption = preference.getInt(
                        "filter_option",
                        ContactNameFormatType.FIRST_NAME_FIRST.selectedType
                    )

                    // The preference chooses the order of the two name parts; trim drops the
                    // trailing space and the gap when a part is empty, e.g. "Ann" and "" give
                    // "Ann".
                    item.firstNameOriginal = when (alignOption) {
                        ContactNameFormatType.FIRST_NAME_FIRST.selectedType -> "${item.firstName} ${item.surName} "
                        ContactNameFormatType.SURNAME_FIRST.selectedType -> "${item.surName} ${item.firstName} "
                        else -> "${item.firstName} ${item.surName} "
                    }.trim()

                    val cleanString = nameToDisplay.filter { !it.isWhitespace() }
                    // For a blank or whitespace-only display name, the first phone number's value
                    // replaces the name, and "(No Name)" is used only when there are no numbers.
                    if (cleanString.trim() == "") {
                        item.firstNameOriginal = if (item.contactNumber.isNotEmpty()) {
                            item.contactNumber.first().value
                        } else {
                            "(No Name)"
                        }
                    }
                    if (groupedHashMap.containsKey(finalHashKeyFirstAlphabet)) {
                        groupedHashMap[finalHashKeyFirstAlphabet]?.add(item)
                    } else {
                        // The list is created on a key's first occurrence, so every stored list
                        // holds at least one contact.
                        groupedHashMap[finalHashKeyFirstAlphabet] = arrayListOf()
                        groupedHashMap[finalHashKeyFirstAlphabet]?.add(item)
                    }
                }
                // mutableMapOf keeps insertion order, so sections appear in the order their first
                // contact appears in the input; no sorting happens here.
                _stateOfContactListWithHeader.postValue(generateDisplayableList(groupedHashMap))
            }
        }
        thread.start()
    }

    /**
     * Flattens sections into one list: each section starts with a DataContactHeader built from its
     * key and first contact, followed by all its contacts. Index 0 exists because each list
     * receives a contact when created.
     */
    private fun generateDisplayableList(groupedHashMap: Map<String, List<DataContact>>): List<CoreContact> {
        val displayList: MutableList<CoreContact> = mutableListOf()
        groupedHashMap.forEach { (section, contactsOfASection) ->
            val header = DataContactHeader(section, contactsOfASection[0])
            displayList.add(header)
            displayList.addAll(contactsOfASection)
        }
        return displayList
    }
}
