/*
 * Models a member offer with its company, stores, categories and activation history, or a header
 * row that carries only a month and year. A header comes from Offer(int, int); a real offer is
 * rebuilt from a Parcel, which reads fields in exactly the order writeToParcel writes them.
 * Activation times live in userOffers with the newest at index 0, an order that addLastActivated
 * keeps and getLastActivatedTime relies on.
 */
package is.dorrezo.einkaklubburinn.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("PMD")
public class Offer implements Parcelable {
    private long           id;
    private String         title;
    private String         description;
    private String         picture;
    private String         offerLine;
    private boolean        singleUse;
    private long           validFrom;
    private long           validTo;
    private int            usageTime;
    private String         address;
    private Double         latitude;
    private Double         longitude;
    private Company        offerCompany;
    private ArrayList<Store>offerStores;
    private long           usedDate;
    private List<LastActivated> userOffers;
    private List<Category> offerCategories;

    /** ------------------------------------------------------------------------------------------
                                          Principal methods
    --------------------------------------------------------------------------------------------- */
    private boolean isHeader = false;
    public final boolean isHeader() {
        return isHeader;
    }

    /**
     * Meaningful only on a header, and set only by the header constructor.
     */
    private int year, month;
    public final int getYear() {
        return year;
    }
    public final int getMonth() {
        return month;
    }
    /**
     * Leaves every other field at its default, so userOffers is null: callers must not call
     * activation methods on a header, which would throw NullPointerException.
     */
    public Offer(int month, int year) {
        this.isHeader = true;
        this.year = year;
        this.month = month;
    }

    /**
     * Adds a new activation entry at the front of the activation list
     * @param lastActivated Time the offer was activated
     */
    public final void addLastActivated(long lastActivated) {
        // Inserting at index 0 shifts older entries back, e.g. [500] becomes [900, 500] after
        // adding 900, so getLastActivatedTime returns 900.
        userOffers.add(0, new LastActivated(lastActivated));
    }

    public final String getAddress() {
        return address;
    }
    public final List getOfferCategories() {
        return offerCategories;
    }
    public final String getDescription() {
        return description;
    }
    public final long getId() {
        return id;
    }
    /**
     * Returns the most recent activation time
     * @return Last time the offer was activated, or -1 if it has never been activated
     */
    public final long getLastActivatedTime() {
        if (userOffers.isEmpty()) {
            return -1;
        }

        // Correct only while index 0 is the newest entry, which holds for entries added through
        // addLastActivated; parcelling keeps the list order.
        return userOffers.get(0).getLastActivated();
    }
    public final Double getLatitude() {
        return latitude;
    }
    public final Double getLongitude() {
        return longitude;
    }
    public final Company getOfferCompany() {
        return offerCompany;
    }
    public final String getOfferLine() {
        return offerLine;
    }
    public final ArrayList getOfferStores() {
        return offerStores;
    }
    public final String getPicture() {
        return picture;
    }
    public final String getTitle() {
        return title;
    }
    public final int getUsageTime() {
        return usageTime;
    }
    public final long getUsedDate() {
        return usedDate;
    }
    /**
     * An offer is old once its validity has ended.
     */
    public final boolean isOld() {
        // Compared against System.currentTimeMillis, so here validTo counts epoch milliseconds; a
        // validTo equal to now is not yet old, and the answer changes over time with no field
        // changing.
        return validTo < System.currentTimeMillis();
    }
    public final long getValidTo() {
        return validTo;
    }
    public final boolean isCanBeUsedToday() {
        return canBeUsedToday;
    }
    public final boolean isFavorite() {
        return isFavorite;
    }
    public final boolean isSingleUse() {
        return singleUse;
    }
    public final void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
    private boolean canBeUsedToday;
    private boolean isFavorite;
    private Statistics statistics;

    /**
     * The offer's use so far; an offer the server sends without statistics gives empty ones.
     */
    public final Statistics getStatistics() {
        // Returns a fresh Statistics on each call when none is stored, so changes to the returned
        // object are not kept and two calls give different objects.
        return statistics != null ? statistics : new Statistics();
    }

    /**
     * Whether an activation ends the offer for this member (a single-use offer): the detail
     * screen then shows it as used once the countdown is over.
     */
    public final boolean hasResult() {
        return singleUse;
    }

    /**
     * The time of the activation that used the offer: its last activation.
     */
    public final long getResult() {
        // Gives the same value as getLastActivatedTime, so -1 for an offer that was never
        // activated.
        return getLastActivatedTime();
    }


    /** ------------------------------------------------------------------------------------------
                                    Parcelable implementation
    --------------------------------------------------------------------------------------------- */
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the Company data, which is why
        // readParcelable below needs Company's class loader; a null company comes back null.
        dest.writeParcelable(offerCompany, 0);
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeByte((byte) (singleUse ? 1 : 0));
        dest.writeString(offerLine);
        dest.writeString(picture);
        dest.writeLong(validFrom);
        dest.writeLong(validTo);
        dest.writeLong(usedDate);
        dest.writeString(address);
        // Written as values, so an offer without coordinates keeps them null.
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeInt(usageTime);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeByte((byte) (canBeUsedToday ? 1 : 0));
        // isHeader, year, month and statistics are not written, so an offer rebuilt from a Parcel
        // has isHeader false, year and month 0 and statistics null.
        dest.writeTypedList(offerStores);
        dest.writeTypedList(userOffers);
        dest.writeTypedList(offerCategories);
    }

    /*********************************************************/
    /**                    Parcelable                       **/
    /*********************************************************/
    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {
        @Override
        public final Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }
        @Override
        public final Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    public Offer(Parcel parcel) {
        // Set explicitly, since a parcelled offer is never a header, even if the one written was.
        isHeader = false;
        offerCompany    = parcel.readParcelable(Company.class.getClassLoader());
        id              = parcel.readLong();
        title           = parcel.readString();
        description     = parcel.readString();
        singleUse       = parcel.readByte()  != 0;
        offerLine       = parcel.readString();
        picture         = parcel.readString();
        validFrom       = parcel.readLong();
        validTo         = parcel.readLong();
        usedDate         = parcel.readLong();
        address         = parcel.readString();
        // readValue returns Object; the cast keeps a null coordinate null instead of unboxing it.
        latitude        = (Double) parcel.readValue(Double.class.getClassLoader());
        longitude       = (Double) parcel.readValue(Double.class.getClassLoader());
        usageTime       = parcel.readInt();
        isFavorite      = parcel.readByte() != 0;
        canBeUsedToday  = parcel.readByte() != 0;
        // Each list is rebuilt in the order written, using its element type's CREATOR;
        // createTypedArrayList returns an ArrayList, which matches the declared type of
        // offerStores.
        offerStores     = parcel.createTypedArrayList(Store.CREATOR);
        userOffers      = parcel.createTypedArrayList(LastActivated.CREATOR);
        offerCategories = parcel.createTypedArrayList(Category.CREATOR);
    }
}
