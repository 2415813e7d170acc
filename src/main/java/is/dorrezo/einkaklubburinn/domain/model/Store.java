/*
 * Represents a store as a map marker, whose position, address and title come from the store's
 * coordinates, address and title fields. Stores travel between components through a Parcel, which
 * carries id, place, title, color and offer ids. Two stores count as the same store when they
 * share a real id.
 */
package is.dorrezo.einkaklubburinn.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import markers.MapMarker;

@SuppressWarnings("PMD")
public class Store implements Parcelable, MapMarker {
    /**
     * Stays -1 for a store built by the field constructor, which sets no id; only the Parcel
     * constructor reads a real one.
     */
    private long                id = -1;
    private String              address;
    private double              latitude;
    private double              longitude;
    private String              title;
    private String              color;
    private long                offerId;
    private ArrayList<Long>     offers;
    /**
     * companyName and companyId are set through setters but are not parcelled, so a copy rebuilt
     * from a Parcel has null and 0.
     */
    private String              companyName;
    private long                companyId;

    /*********************************************************/
    /**                      Methods                        **/
    /*********************************************************/

    public final String getAddress() {
        return address;
    }
    public final String getColor() {
        return color;
    }
    public final double getLatitude() {
        return latitude;
    }
    public final double getLongitude() {
        return longitude;
    }
    public final long getOfferId() {
        return offerId;
    }
    public final void setColor(String color) {
        this.color = color;
    }
    public final void setOfferId(long offerId) {
        this.offerId = offerId;
    }
    public final void setTitle(String title) {
        this.title = title;
    }
    /**
     * The company of the store map's location the store belongs to.
     */
    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public final void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    /**
     * Two stores are equal when their ids match
     * (a store built by the field constructor has no id, -1, and equals only itself)
     * @param store Object to compare with
     */
    @Override
    public final boolean equals(Object store){
        if(store instanceof  Store) {
            Store castedStore = (Store) store;
            // E.g. two parcelled stores with id 7 are equal even if their titles differ, while two
            // field-built stores are equal only if they are the same object.
            return castedStore.id == id && (id != -1 || castedStore == this);
        } else {
            // Object.equals compares identity, so any non-Store argument, null included, gives
            // false.
            return super.equals(store);
        }
    }
    @Override
    public final int hashCode() {
        // The hash comes from id alone, so equal stores share a hash; every store without an id
        // hashes alike, which is allowed because equals still tells them apart.
        return Long.valueOf(id).hashCode();
    }
    /*********************************************************/
    /**                    MapMarker                        **/
    /*********************************************************/
    public final LatLng getLatLng() {
        // Builds a new LatLng on each call from the current coordinates.
        return new LatLng(latitude, longitude);
    }
    public final String getFormattedAddress() {
        return address;
    }
    public final String getTitle() {
        return title;
    }

    public Store(String address, double latitude, double longitude, String title, String color, long offerId) {
        this.address    = address;
        this.latitude   = latitude;
        this.longitude  = longitude;
        this.title      = title;
        this.color      = color;
        this.offerId    = offerId;
        // offers starts with offerId as its one entry; a later setOfferId changes offerId but not
        // this list.
        this.offers     = new ArrayList<Long>();
        this.offers.add(offerId);
    }

    @Override
    public final int describeContents() {return 0;}
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(title);
        dest.writeString(color);
        dest.writeLong(offerId);
        // The ArrayList<Long> is written by Java serialization, and the Parcel constructor reads
        // it back with readSerializable.
        dest.writeSerializable(offers);
    }

    /*********************************************************/
    /**                    Parcelable                       **/
    /*********************************************************/
    public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
        @Override
        public final Store createFromParcel(Parcel in) {
            return new Store(in);
        }
        @Override
        public final Store[] newArray(int size) {
            return new Store[size];
        }
    };

    public Store(Parcel parcel) {
        id              = parcel.readLong();
        address         = parcel.readString();
        latitude        = parcel.readDouble();
        longitude       = parcel.readDouble();
        title           = parcel.readString();
        color           = parcel.readString();
        offerId         = parcel.readLong();

        // Copies element by element into a new ArrayList<Long>; each element is cast to Long, so a
        // list holding anything else throws ClassCastException.
        List offerList = ((List) parcel.readSerializable());
        int size = offerList.size();
        offers = new ArrayList<Long>();

        for(int i = 0; i < size; i++){
            offers.add((Long)offerList.get(i));
        }
    }
}
