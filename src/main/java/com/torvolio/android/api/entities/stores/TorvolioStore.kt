/*
 * Models a store that sorts by distance, travels between Android components as a Parcelable, and
 * answers questions about today's hours. All hours come from one pipe-separated string with one
 * entry per day: the first space-separated token is the day, token 1 is the opening time and the
 * last token is the closing time. openingHours and closingHours pick today's entry by index,
 * Sunday first, in New York time. storeOpenStatus turns those two times into hours of the day to
 * choose OPEN, CLOSING_SOON or CLOSED. writeToParcel and CREATOR must keep the same field order.
 */
package com.torvolio.android.api.entities.stores

import android.os.Parcel
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import com.torvolio.android.api.StoreStatus
import com.torvolio.android.pcf.base.models.Store
import com.torvolio.android.pcf.core.models.PCFCoordinate
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * myStore and expand are mutable but are still constructor properties, so changing either one
 * changes equals and hashCode of the instance.
 */
data class TorvolioStore
constructor(
    override val address: TorvolioStoreAddress,
    override val coordinate: PCFCoordinate,
    override val description: String,
    override val hours: String?,
    override val id: String,
    override val name: String,
    val enableBOPIS: Boolean,
    val enableROPIS: Boolean,
    val productQty: Int,
    val distance: Double,
    val distanceUnit: String?,
    val storeImageURLs: List<String>?,
    var myStore: Boolean = false,
    var expand: Boolean=false
) : Parcelable, Store<TorvolioStoreAddress, PCFCoordinate>,
        Comparable<TorvolioStore> {

    /**
     * Compares the store by its distance from the vice versa store
     * @param store - Other store to be compared
     */
    override fun compareTo(store: TorvolioStore) = distance.compareTo(store.distance)

    // Read anew on each access in a fixed New York zone, not the device zone, so openingHours,
    // closingHours and storeOpenStatus each take their own reading of now.
    val currentZonedDateTime: ZonedDateTime get() = Instant.now().atZone(ZoneId.of("America/New_York"))

    // Gives "lat,lng", for example "40.75,-73.99", which addressGoogleMapsFormat puts into a geo
    // URI.
    fun prettyCoordinateFormat(): String {
        return "${coordinate.latitude},${coordinate.longitude}"
    }

    fun addressGoogleMapsFormat(): String {
        // Yields a string such as "geo:40.75,-73.99?q=" followed by the address's prettyFormat
        // text as it stands.
        return "geo:${prettyCoordinateFormat()}?q=${address.prettyFormat()}"
    }

    fun prettyAddressFormat(): String {
        return address.prettyFormat()
    }

    fun prettyAddressFormatForStoreFinder(): String {
        return address.prettyFormatForStoreFinder()
    }

    fun prettyAddressFormatForStoreSelector(): String {
        return address.prettyFormatForStoreSelector()
    }

    fun closingHours(): String? {
        // dayOfWeek.value runs from Monday 1 to Sunday 7, so % 7 gives Sunday 0 through Saturday
        // 6, the same order as dayArray.
        val dayPositionCurrent: Int = currentZonedDateTime.dayOfWeek.value % 7
        // A null hours string returns null, and storeOpenStatus then keeps OPEN.
        val hoursSplit = hours?.split("|") ?: return null
        // With fewer entries than today's index, for example two entries on a Wednesday (index 3),
        // the lookup falls back to the nearest earlier day named in hours.
        return if (hoursSplit.size > dayPositionCurrent) {
            hoursSplit[dayPositionCurrent].split(" ").last()
        } else {
            getOpenOrCloseHours(dayPositionCurrent, false, hours)
        }
    }

    fun openingHours(): String? {
        val dayPositionCurrent: Int = currentZonedDateTime.dayOfWeek.value % 7
        val hoursSplit = hours?.split("|") ?: return null
        return if (hoursSplit.size > dayPositionCurrent) {
            // getOrNull gives null when today's entry has no second token.
            hoursSplit[dayPositionCurrent].split(" ").getOrNull(1)
        } else {
            getOpenOrCloseHours(dayPositionCurrent, true, hours)
        }
    }

    /**
     * Looks back from the given day to the nearest day named in [hours] and returns its opening or closing hour.
     */
    private fun getOpenOrCloseHours(dayPositionCurrent: Int, opening : Boolean = false, hours: String): String? {
        //Sun, Mon, Tue, ...
        val dayArray = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
        // Walks back from today only as far as Sunday and never wraps round to Saturday.
        for (dayPositionLoop in dayPositionCurrent downTo 0) {
            // The day is found ignoring case, but the entry search that follows is case-sensitive.
            // When only a case-insensitive match exists, firstOrNull yields null and null is
            // returned at once, without checking earlier days.
            if (hours.contains(dayArray[dayPositionLoop], true)) {
                val openingHourThisDay = hours.split("|").firstOrNull{
                    it.contains(dayArray[dayPositionLoop])
                }
                return when {
                    opening -> {
                        // Token 1 is the opening time, as in openingHours().
                        openingHourThisDay?.split(" ")?.getOrNull(1)
                    }
                    else -> {
                        openingHourThisDay?.split(" ")?.last()
                    }
                }
            }
        }
        // Reached when no day from today back to Sunday is named in hours.
        return null
    }

    fun storeOpenStatus() : StoreStatus {
        // OPEN remains the result whenever the opening or closing time is missing.
        var storeStatus = StoreStatus.OPEN
        val opening = openingHours()
        val closing = closingHours()
        if (null != opening && null != closing) {
            val currentHour = currentZonedDateTime.hour
            val openingTimeInInt = getHourInIntFromString(opening)
            // A closing hour of 0 ("12:00am") becomes 24. With opening "10am", the range 10 until
            // 24 keeps the store open to the end of the day, and 23:xx gives CLOSING_SOON.
            val closingTimeInInt = getHourInIntFromString(closing).let { if (it == 0) 24 else it }
            // The range excludes the closing hour. With closing "9:00pm" (21), 20:xx gives
            // CLOSING_SOON and 21:xx gives CLOSED.
            val open = currentHour in openingTimeInInt until closingTimeInInt
            storeStatus = when {
                open  && currentHour+1 == closingTimeInInt -> {
                    StoreStatus.CLOSING_SOON
                }
                open -> {
                    StoreStatus.OPEN
                }
                else ->{
                    StoreStatus.CLOSED
                }
            }
        }
        return storeStatus
    }

    private fun getHourInIntFromString(hourString: String): Int {
        // The input must end in "am" or "pm". "9:00pm" gives 21 and "10am" gives 10. "12:00am"
        // gives 0. Non-numeric text throws NumberFormatException.
        var hourInt = if (hourString.contains(":")) {
            // Only the part before the colon is kept, so minutes are dropped: "9:30pm" gives 9
            // here and 21 after the pm step.
            hourString.substring(0, hourString.indexOf(":")).toInt()
        } else {
            hourString.substring(0, hourString.length - 2).toInt()
        }
        val hourAMPM =
                hourString.substring(hourString.length - 2, hourString.length)
        // Noon stays 12: "12:30pm" gives 12, while "1pm" gives 13.
        if (hourAMPM.equals("pm", true) && hourInt != 12) {
            hourInt += 12
        } else if (hourAMPM.equals("am", true) && hourInt == 12) {
            hourInt = 0
        }
        return hourInt
    }

    /**
     * Formats the pipe-separated store hours, putting consecutive days with the same hours on one line
     */
    fun formattedStoreWorkingHours(): String {
        val builder = StringBuilder("")
        // Runs are built from neighbouring entries, so only adjacent days with identical hours
        // text are merged.
        val hoursSplit = hours?.split("|")
        if (!hoursSplit.isNullOrEmpty()) {
            var day = hoursSplit[0]
            var hoursRef = day.substring(day.indexOf(" ") + 1)
            val size = hoursSplit.size
            for (i in 1..(size - 1)) {
                val value = hoursSplit[i]
                // This local hours shadows the property and holds the text after the day name.
                val hours = value.substring(value.indexOf(" ") + 1)
                // For example, with entries "Sun A", "Mon B" and "Tue B", the text changes at Mon,
                // so "Sun • A" is written and Mon starts a new run. After the loop, "Mon - Tue •
                // B" is added.
                if (hoursRef != hours) {
                    collateSameWorkingHours(builder, day.split(" ").first(), hoursSplit[i - 1])
                    day = hoursSplit[i]
                    hoursRef = day.substring(day.indexOf(" ") + 1)
                    // When the change happens at the last entry, that entry is a one-day run and
                    // is written here. The check after the loop then finds day equal to the last
                    // entry and skips it.
                    appendLastDayIfDifferent(i, hoursSplit, builder, day, hours)
                }
            }
            // Writes the run that is still open at the last entry. A single entry is always
            // written, since the loop did not run.
            if (size == 1 || day != hoursSplit[size - 1]) {
                collateSameWorkingHours(builder, day.split(" ").first(), hoursSplit[size - 1])
            }
        }
        // trim drops the trailing newline and the space that appendLastDayIfDifferent puts before
        // it.
        return builder.toString().trim()
    }

    private fun appendLastDayIfDifferent(
            i: Int,
            hoursSplit: List<String>,
            builder: StringBuilder,
            day: String,
            hours: String
    ): StringBuilder {
        // Acts only at the last index and writes "Day • hours" followed by a space and a newline.
        if (i == (hoursSplit.size - 1)) {
            builder.append(day.split(" ").first())
                    .append(" • ")
                    .append(hours + " \n")
        }
        return builder
    }

    private fun collateSameWorkingHours(
            builder: StringBuilder,
            startDay: String,
            dayEntry: String
    ): StringBuilder {
        builder.append(startDay)
        // endDay is the last day of the run, so a one-day run such as Sun to Sun prints just
        // "Sun".
        val endDay = dayEntry.split(" ").first()
        if (!startDay.equals(endDay, true)) {
            builder.append(" - ")
                    .append(endDay)
        }
        builder.append(" • ")
                .append(dayEntry.substring(dayEntry.indexOf(" "), dayEntry.length).trim())
                .append("\n")
        return builder
    }

    fun getStorePhoneNumber(): String? {
        val phoneNumberStore = address.phone
        val country = address.country
        // Formatting needs both values; country is passed to PhoneNumberUtils as the default
        // country ISO code.
        return if (phoneNumberStore != null && country != null) {
            PhoneNumberUtils.formatNumber(phoneNumberStore, country)
        } else {
            null
        }
    }

    // 0 means no file descriptors are written.
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The write order must match createFromParcel field for field. The address is written
            // inline with no type header, so it has to be read back through
            // TorvolioStoreAddress.CREATOR.
            address.writeToParcel(this, flags)
            writeParcelable(coordinate, flags)
            writeString(description)
            writeString(hours)
            writeString(id)
            writeString(name)
            // Booleans are written as 1 or 0 and read back with != 0.
            writeInt(if (enableBOPIS) 1 else 0)
            writeInt(if (enableROPIS) 1 else 0)
            writeInt(productQty)
            writeDouble(distance)
            writeString(distanceUnit)
            // A null list is written in a form that createStringArrayList reads back as null.
            writeStringList(storeImageURLs)
            writeInt(if (myStore) 1 else 0)
            writeInt(if (expand) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TorvolioStore> {
        /**
         * Reads in exactly the write order, and a single mismatched step would shift every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel) = TorvolioStore(
                TorvolioStoreAddress.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(TorvolioStore::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        /**
         * Supplies the array factory that Parcelable.Creator requires for arrays of this type.
         */
        override fun newArray(size: Int): Array<TorvolioStore?> = arrayOfNulls(size)
    }
}
